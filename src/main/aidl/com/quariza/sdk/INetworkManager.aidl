package com.quariza.sdk;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

interface INetworkManager {
    boolean setWifiCountryCode(String code);
    String getCountryCode();
    void setBlackApp(String packageName, boolean flag);
    void setWifiBand(int band);
    int getWifiBand();
    void setWifiChannel(int band, String value);
    String getWifiChannel(int band);
    void setRoamingConfig(int threshold, int diff, int powerSave);
    void resetRoamingConfig();
    void setRoamingThreshold(int rssi);
    int getRoamingThreshold();
    void setRoamingThresholdDiff(int rssi);
    int getRoamingThresholdDiff();
    void setWiFiPowerSave(int val);
    int getPowerSave();
    void connectWifi(in WifiConfig config);
    void deleteWiFiConfig(String ssid);
    void deleteAllWiFiConfig();
    void set11Dstate(boolean enable);
    boolean get11Dstate();
    void set11Rstate(boolean enable);
    boolean get11Rstate();
    void set80211KStatus(boolean enable);
    boolean is80211kDisabled();
    void setApnBean(in ApnBean bean);
    void resetApn();
    void setRoamingBandPriority(int value);
    int getRoamingBandPriority();
}
