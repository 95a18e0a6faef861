/*
 * Stand-in for the device's network policy (INetworkManager) inside MeSdkService: Wi-Fi country,
 * band, channels, roaming, saved networks and the APN, kept in memory.
 */
package com.quariza.service;

import android.text.TextUtils;

import com.quariza.sdk.INetworkManager;
import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NetworkPolicy extends INetworkManager.Stub {
    /** The stand-in device's roaming settings at start and after resetRoamingConfig. */
    public static final int ROAMING_THRESHOLD = -75;
    public static final int ROAMING_THRESHOLD_DIFF = 5;
    public static final int POWER_SAVE = 1;

    private String countryCode;
    public final Set<String> blackApps = new HashSet<>();
    private int band;
    private final Map<Integer, String> channels = new HashMap<>();
    private int roamingThreshold = ROAMING_THRESHOLD;
    private int roamingThresholdDiff = ROAMING_THRESHOLD_DIFF;
    private int powerSave = POWER_SAVE;
    /** Saved Wi-Fi networks by SSID. */
    public final Map<String, WifiConfig> wifiConfigs = new LinkedHashMap<>();
    private boolean state11D;
    private boolean state11R;
    private boolean disabled80211K;
    public ApnBean apn;
    private int roamingBandPriority;

    @Override
    public boolean setWifiCountryCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        countryCode = code;
        return true;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setBlackApp(String packageName, boolean flag) {
        if (flag) {
            blackApps.add(packageName);
        } else {
            blackApps.remove(packageName);
        }
    }

    @Override
    public void setWifiBand(int band) {
        this.band = band;
    }

    @Override
    public int getWifiBand() {
        return band;
    }

    @Override
    public void setWifiChannel(int band, String value) {
        channels.put(band, value);
    }

    @Override
    public String getWifiChannel(int band) {
        return channels.get(band);
    }

    @Override
    public void setRoamingConfig(int threshold, int diff, int powerSave) {
        roamingThreshold = threshold;
        roamingThresholdDiff = diff;
        this.powerSave = powerSave;
    }

    @Override
    public void resetRoamingConfig() {
        setRoamingConfig(ROAMING_THRESHOLD, ROAMING_THRESHOLD_DIFF, POWER_SAVE);
    }

    @Override
    public void setRoamingThreshold(int rssi) {
        roamingThreshold = rssi;
    }

    @Override
    public int getRoamingThreshold() {
        return roamingThreshold;
    }

    @Override
    public void setRoamingThresholdDiff(int rssi) {
        roamingThresholdDiff = rssi;
    }

    @Override
    public int getRoamingThresholdDiff() {
        return roamingThresholdDiff;
    }

    @Override
    public void setWiFiPowerSave(int val) {
        powerSave = val;
    }

    @Override
    public int getPowerSave() {
        return powerSave;
    }

    @Override
    public void connectWifi(WifiConfig config) {
        wifiConfigs.put(config.ssid, config);
    }

    @Override
    public void deleteWiFiConfig(String ssid) {
        wifiConfigs.remove(ssid);
    }

    @Override
    public void deleteAllWiFiConfig() {
        wifiConfigs.clear();
    }

    @Override
    public void set11Dstate(boolean enable) {
        state11D = enable;
    }

    @Override
    public boolean get11Dstate() {
        return state11D;
    }

    @Override
    public void set11Rstate(boolean enable) {
        state11R = enable;
    }

    @Override
    public boolean get11Rstate() {
        return state11R;
    }

    @Override
    public void set80211KStatus(boolean enable) {
        disabled80211K = !enable;
    }

    @Override
    public boolean is80211kDisabled() {
        return disabled80211K;
    }

    @Override
    public void setApnBean(ApnBean bean) {
        apn = bean;
    }

    @Override
    public void resetApn() {
        apn = null;
    }

    @Override
    public void setRoamingBandPriority(int value) {
        roamingBandPriority = value;
    }

    @Override
    public int getRoamingBandPriority() {
        return roamingBandPriority;
    }
}
