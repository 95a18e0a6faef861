/*
 * Integer command codes numbered 1 through 10, naming device log and I/O control operations
 * (logcat, kernel, tcpdump, log zip and clear, boot log) plus one OEM default-mode setting.
 */
package com.quariza.sdk;

public class ControlCMD {
  public static final int DEVICE_IOCONTROL_LOGCAT_CMD = 1;
  public static final int DEVICE_IOCONTROL_LOGCAT_BUF = 2;
  public static final int DEVICE_IOCONTROL_KERNEL_CMD = 3;
  public static final int DEVICE_IOCONTROL_TCPDUMP_CMD = 4;
  public static final int DEVICE_IOCONTROL_QXDM_CMD = 5;
  public static final int DEVICE_IOCONTROL_CPLOG_CMD = 6;
  public static final int DEVICE_IOCONTROL_ZIPLOG_CMD= 7;
  public static final int DEVICE_IOCONTROL_CLEAR_LOG_CMD= 8;
  public static final int OEM_CONFIG_SETDEFAULTMODE= 9;
  public static final int DEVICE_IOCONTROL_SET_BOOTLOG_CMD = 10;
}
