/*
 * Runs every LogManager command once against the registered service, then compares the full record
 * of io-control commands the device received, keyed by command, with what each call should send.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;

import com.quariza.service.MeSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @Test
    public void eachCommandReachesIoControl() throws Exception {
        MeSdkService service = MeSdkService.register();
        LogManager log = new LogManager();
        log.enableLogcat(true);
        log.setLogcatBuffType(4);
        log.enableKernelLog(false);
        log.enableNetLog(true);
        log.enableQXDMLog(true);
        log.cpWiFiLog();
        log.zipLog();
        log.clearLog();
        log.setBootLogStatus(6);
        // Switches are expected as 1 or 0, commands that take no argument as -1, and numeric
        // arguments unchanged, e.g. buffer type 4 and boot-log status 6.
        Map<Integer, Integer> expected = new HashMap<>();
        expected.put(ControlCMD.DEVICE_IOCONTROL_LOGCAT_CMD, 1);
        expected.put(ControlCMD.DEVICE_IOCONTROL_LOGCAT_BUF, 4);
        expected.put(ControlCMD.DEVICE_IOCONTROL_KERNEL_CMD, 0);
        expected.put(ControlCMD.DEVICE_IOCONTROL_TCPDUMP_CMD, 1);
        expected.put(ControlCMD.DEVICE_IOCONTROL_QXDM_CMD, 1);
        expected.put(ControlCMD.DEVICE_IOCONTROL_CPLOG_CMD, -1);
        expected.put(ControlCMD.DEVICE_IOCONTROL_ZIPLOG_CMD, -1);
        expected.put(ControlCMD.DEVICE_IOCONTROL_CLEAR_LOG_CMD, -1);
        expected.put(ControlCMD.DEVICE_IOCONTROL_SET_BOOTLOG_CMD, 6);
        // Comparing whole maps also fails when a call sends a command it should not, or sends
        // none.
        assertEquals(expected, service.deviceControl.ioControls);
    }
}
