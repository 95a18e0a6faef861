/*
 * Stand-in for the device's control policy (IDeviceControlPolicy) inside MeSdkService: the device's
 * identity, its clock, power and feature switches, kept in memory.
 */
package com.quariza.service;

import android.os.Build;

import com.quariza.sdk.IDeviceControlPolicy;
import com.quariza.sdk.bean.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class DeviceControlPolicy extends IDeviceControlPolicy.Stub {
    /** The stand-in device's identity. */
    public static final String DEVICE_ID = "QZ20260001";
    public static final String MEID = "A0000049112233";
    public static final String[] IMEI = {"860000000000011", "860000000000029"};
    public static final String WIFI_MAC = "02:00:00:11:22:33";
    public static final String BT_MAC = "02:00:00:44:55:66";
    public static final String ANDROID_ID = "9774d56d682e549c";

    public long currentTime;
    public String timeZone;
    /** null until a shutdown is asked; then whether it was a reboot. */
    public Boolean rebootAsked;
    /** The last value sent with each ioControl command. */
    public final Map<Integer, Integer> ioControls = new HashMap<>();
    public String localUpdatePath;
    public boolean localUpdateSilent;

    public boolean gloveMode;
    private boolean safeMode;
    private boolean camera;
    private int bluetoothSinglePairing;
    private Map<Integer, String> stringParameters;
    private Map<Integer, Integer> intParameters;
    private String textLockScreen;
    private Map<Integer, Integer> streamVolumes;
    private boolean dontDisturb;

    public DeviceControlPolicy() {
        resetFeatureSetting();
    }

    @Override
    public void resetFeatureSetting() {
        gloveMode = false;
        safeMode = true;
        camera = true;
        bluetoothSinglePairing = 0;
        stringParameters = new HashMap<>();
        intParameters = new HashMap<>();
        textLockScreen = null;
        streamVolumes = new HashMap<>();
        dontDisturb = false;
    }

    @Override
    public String getDeviceId() {
        return DEVICE_ID;
    }

    @Override
    public String getMEID() {
        return MEID;
    }

    @Override
    public String getImei(int slotIndex) {
        return slotIndex >= 0 && slotIndex < IMEI.length ? IMEI[slotIndex] : "";
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.deviceID = DEVICE_ID;
        info.wifiMac = WIFI_MAC;
        info.btMac = BT_MAC;
        info.imei = IMEI;
        info.manufacture = Build.MANUFACTURER;
        info.model = Build.MODEL;
        info.androidID = ANDROID_ID;
        return info;
    }

    @Override
    public void setCurrentTime(long when) {
        currentTime = when;
    }

    @Override
    public void setCurrentTimeZone(String timezone) {
        timeZone = timezone;
    }

    @Override
    public void shutdown(boolean reboot) {
        rebootAsked = reboot;
    }

    @Override
    public void setGloveMode(boolean enable) {
        gloveMode = enable;
    }

    @Override
    public void setSafeModeEnable(boolean enable) {
        safeMode = enable;
    }

    @Override
    public boolean getSafeModeEnable() {
        return safeMode;
    }

    @Override
    public void setCameraEnable(boolean enable) {
        camera = enable;
    }

    @Override
    public boolean getCameraEnable() {
        return camera;
    }

    @Override
    public void setBluetoothSinglePairing(int mode) {
        bluetoothSinglePairing = mode;
    }

    @Override
    public int getBluetoothSinglePairing() {
        return bluetoothSinglePairing;
    }

    @Override
    public boolean setParameterString(int api, String param) {
        stringParameters.put(api, param);
        return true;
    }

    @Override
    public String getParameterString(int api) {
        return stringParameters.get(api);
    }

    @Override
    public boolean setParameterInt(int api, int param) {
        intParameters.put(api, param);
        return true;
    }

    @Override
    public int getParameterInt(int api) {
        return intParameters.getOrDefault(api, -1);
    }

    @Override
    public void ioControl(int cmd, int value, String arg) {
        ioControls.put(cmd, value);
    }

    @Override
    public void startLocalupdate(String path, boolean silent) {
        localUpdatePath = path;
        localUpdateSilent = silent;
    }

    @Override
    public void setTextLockScreen(String text) {
        textLockScreen = text;
    }

    @Override
    public String getTextLockScreen() {
        return textLockScreen;
    }

    @Override
    public void setStreamVolume(int streamType, int val) {
        streamVolumes.put(streamType, val);
    }

    @Override
    public int getStreamVolume(int streamType) {
        return streamVolumes.getOrDefault(streamType, 0);
    }

    @Override
    public void setDontDisturbEnable(boolean enable) {
        dontDisturb = enable;
    }

    @Override
    public boolean getDontDisturbEnable() {
        return dontDisturb;
    }
}
