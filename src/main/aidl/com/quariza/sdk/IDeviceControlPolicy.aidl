package com.quariza.sdk;

import com.quariza.sdk.bean.DeviceInfo;

interface IDeviceControlPolicy {
    String getDeviceId();
    String getMEID();
    String getImei(int slotIndex);
    DeviceInfo getDeviceInfo();
    void setCurrentTime(long when);
    void setCurrentTimeZone(String timezone);
    void shutdown(boolean reboot);
    void setGloveMode(boolean enable);
    void resetFeatureSetting();
    void setSafeModeEnable(boolean enable);
    boolean getSafeModeEnable();
    void setCameraEnable(boolean enable);
    boolean getCameraEnable();
    void setBluetoothSinglePairing(int mode);
    int getBluetoothSinglePairing();
    boolean setParameterString(int api, String param);
    String getParameterString(int api);
    boolean setParameterInt(int api, int param);
    int getParameterInt(int api);
    void ioControl(int cmd, int value, String arg);
    void startLocalupdate(String path, boolean silent);
    void setTextLockScreen(String text);
    String getTextLockScreen();
    void setStreamVolume(int streamType, int val);
    int getStreamVolume(int streamType);
    void setDontDisturbEnable(boolean enable);
    boolean getDontDisturbEnable();
}
