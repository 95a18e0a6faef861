/*
 * Forwards Wi-Fi, roaming, country-code, APN and related settings to a system service looked up by
 * name through ServiceManager. Every public method first calls checkServiceAlive, which repeats
 * the service lookup when the cached binder is missing or dead, then fetches two sub-interfaces
 * from it. Most methods use the network interface, while the sleep-policy and scan-throttle
 * settings go through the restriction interface as string properties. Each method returns a fixed
 * default or does nothing when its interface is null, and catches RemoteException, so a failure
 * shows up only as that default or as no effect.
 */
package com.quariza.sdk;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

public class NetworkManager {
    private String TAG = NetworkManager.class.getSimpleName();
    private Context mContext;
    private IProfileManager mIProfileManager;
    /**
     * Cached raw service binder; its null or dead state is the only thing that makes
     * checkServiceAlive repeat the name lookup.
     */
    private IBinder mIProfileBinder;
    /**
     * This and mRestrictionPolicy are re-fetched from the profile manager on every
     * checkServiceAlive call; a null result from the service leaves the earlier value in place.
     */
    private INetworkManager mINetworkManager;
    private IRestrictionPolicy mRestrictionPolicy;

    /**
     * When the lookup or asInterface yields null, the method returns without touching the two
     * sub-interface fields, so they keep their earlier values; on first use they are still null
     * and every caller falls back to its default.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager SdkService is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }
        // The two fetches sit in separate try blocks so a RemoteException from the network one
        // does not stop the restriction one from being fetched.
        try {
            IBinder binderNet = mIProfileManager.getNetworkPolicyIBinder();
            // A null binder is skipped rather than clearing the field, so an older proxy stays in
            // use.
            if (binderNet != null) {
                mINetworkManager = INetworkManager.Stub.asInterface(binderNet);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "INetworkManager::init", e);
        }
        try {
            IBinder binderRes = mIProfileManager.getRestrictionIBinder();
            Log.e(TAG, "binderRes===" + binderRes);
            if (binderRes != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(binderRes);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
    }

    /**
     * Wi-Fi休眠策略
     *
     * @param val 取值 0、1、2，其他值忽略
     * @throws RemoteException
     */
    public void setWifiSleepPolicy(int val) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        // The range check runs after checkServiceAlive, so a value such as 3 still triggers the
        // service lookup but sends nothing.
        if (val != 0 && val != 1 && val != 2)
            return;
        try {
            // The value is stored as its decimal string under a global settings key, so 2 is sent
            // as "2".
            mRestrictionPolicy.setSettingProperty("Global-wifi_sleep_policy", String.valueOf(val));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get Wi-Fi休眠策略
     */
    public int getWifiSleepPolicy() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return -1;
        }
        try {
            // Integer.valueOf throws NumberFormatException for a null property as well, so an
            // unset key or a non-numeric value gives -1, the same as a missing service or a
            // RemoteException.
            return Integer
                    .valueOf(mRestrictionPolicy.getSettingProperty("Global-wifi_sleep_policy"));
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // 未设置或非数字
            return -1;
        }
        return -1;
    }

    /**
     * get wifi扫描控制
     *
     * @return
     */
    public boolean getWifiScanThrottle() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            String str_val = mRestrictionPolicy
                    .getSettingProperty("Global-wifi_scan_throttle_enabled");
            // An unset property counts as enabled: null becomes "1" and the method returns true,
            // while "0" or any other number returns false.
            if (str_val == null) {
                str_val = "1";
            }
            int val = Integer.valueOf(str_val);
            return val == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * wifi扫描控制 设置 是否控制后台扫描速率 （1:启动,0:不启动）
     *
     * @param enable: 是否限制程序主动扫描速率
     * @throws RemoteException
     */
    public void setWifiScanThrottle(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            // Writes the same "1" and "0" strings that getWifiScanThrottle parses back.
            mRestrictionPolicy.setSettingProperty("Global-wifi_scan_throttle_enabled",
                    enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置国家码
     *
     * @param code:国家码 如CN、US等
     * @return
     * @throws RemoteException
     */
    public boolean setWifiCountryCode(String code) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return false;
        }
        // Stays false when the remote call throws, so false covers both a code the service
        // rejected and a failed call.
        boolean result = false;

        try {
            result = mINetworkManager.setWifiCountryCode(code);
        } catch (RemoteException e) {
        }
        return result;
    }


    /**
     * 添加黑名单APP
     *
     * @param packageName
     * @param flag
     * @throws RemoteException
     */
    public void setBlackApp(String packageName, boolean flag) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // Both arguments go to the service unchanged, and the caller gets no result back.
            mINetworkManager.setBlackApp(packageName, flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设置在服务中的国家码
     *
     * @return
     */
    public String getCountryCode() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return null;
        }
        try {
            // null here means either no service or a failed call, and not necessarily an unset
            // code.
            return mINetworkManager.getCountryCode();
        } catch (RemoteException e) {
            return null;
        }

    }

    //--------------------------------------wifi config--------------------------------------//

    public static final int WIFI_BAND_AUTO = 0;
    public static final int WIFI_BAND_24_GHZ = 1;
    public static final int WIFI_BAND_5_GHZ = 2;
    public static final int WIFI_BAND_6_GHZ = 3;

    /**
     * 设置WiFi频段，取值见 WIFI_BAND_*
     *
     * @param value
     */
    public void setWifiBand(int value) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }

        try {
            // The value is not checked against the WIFI_BAND_* constants here, so any int reaches
            // the service.
            mINetworkManager.setWifiBand(value);
        } catch (RemoteException e) {
        }
    }

    /**
     * 获取WiFi频段，取值见 WIFI_BAND_*
     *
     * @return
     */

    public int getWifiBand() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            // A failure returns 0, which equals WIFI_BAND_AUTO, so a caller cannot tell a failed
            // read from the auto setting.
            return 0;
        }
        try {
            return mINetworkManager.getWifiBand();
        } catch (RemoteException e) {
            return 0;
        }
    }

    /**
     * setWifiChannel
     *
     * @param band
     * @param value
     */
    public void setWifiChannel(int band, String value) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The band number and channel string are forwarded as given, and a failed call is
            // dropped silently.
            mINetworkManager.setWifiChannel(band, value);
        } catch (RemoteException e) {
        }
    }


    /**
     * getWifiChannel
     *
     * @param band
     * @return
     */
    public String getWifiChannel(int band) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return null;
        }
        try {
            return mINetworkManager.getWifiChannel(band);
        } catch (RemoteException e) {
            return null;
        }
    }


    /**
     * 设置漫游配置
     *
     * @param threshold
     * @param diff
     * @param powerSave
     */
    public void setRoamingConfig(int threshold, int diff, int powerSave) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // All three values go in one remote call; setRoamingThreshold and
            // setRoamingThresholdDiff below each change a single value.
            mINetworkManager.setRoamingConfig(threshold, diff, powerSave);
        } catch (RemoteException e) {
        }
    }


    /**
     * 获取漫游门限值
     *
     * @return
     */
    public int getRoamingThreshold() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return 0;
        }
        try {
            // Returns 0 on failure, which is indistinguishable from a stored threshold of 0.
            return mINetworkManager.getRoamingThreshold();
        } catch (RemoteException e) {
            return 0;
        }
    }

    /**
     * 获取漫游差值
     *
     * @return
     */
    public int getRoamingThresholdDiff() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return 0;
        }
        try {
            // As with the threshold, a failed read returns 0.
            return mINetworkManager.getRoamingThresholdDiff();
        } catch (RemoteException e) {
            return 0;
        }
    }


    /**
     * setWiFiPowerSave
     *
     * @param val
     */
    public void setWiFiPowerSave(int val) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }

        try {
            mINetworkManager.setWiFiPowerSave(val);
        } catch (RemoteException e) {
        }
    }


    /**
     * 获取WiFi节能配置
     *
     * @return
     */

    public int getWiFiPowerSave() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return -1;
        }
        try {
            // Reads the value through getPowerSave, the counterpart of setWiFiPowerSave; -1 means
            // a missing service or a failed call.
            return mINetworkManager.getPowerSave();
        } catch (RemoteException e) {
            return -1;
        }
    }


    /**
     * 重置漫游设置
     */
    public void resetRoamingConfig() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.resetRoamingConfig();
        } catch (RemoteException e) {
        }
    }


    /**
     * 连接或更新WIFI
     */
    public void connectWifi(WifiConfig config) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The WifiConfig object is handed to the service as is, and the caller gets no
            // indication whether the connection or update succeeded.
            mINetworkManager.connectWifi(config);
        } catch (RemoteException e) {
        }
    }


    /**
     * 删除所有WIFI配置
     */
    public void deleteAllWiFiConfig() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.deleteAllWiFiConfig();
        } catch (RemoteException e) {
        }
    }

    /**
     * 删除某个WIFI的配置
     */
    public void deleteWiFiConfig(String ssid) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The entry is chosen by the ssid string alone.
            mINetworkManager.deleteWiFiConfig(ssid);
        } catch (RemoteException e) {
        }
    }

    public void setRoamingThreshold(int rssi) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.setRoamingThreshold(rssi);
        } catch (RemoteException e) {
        }
    }

    public void setRoamingThresholdDiff(int rssi) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.setRoamingThresholdDiff(rssi);
        } catch (RemoteException e) {
        }
    }

    //set11D
    public void set11Dstate(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.set11Dstate(enable);
        } catch (RemoteException e) {
        }
    }

    //get11D
    public boolean get11Dstate() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return false;
        }
        try {
            // false also stands for a missing service or a failed call, so it reads the same as
            // the disabled state.
            return mINetworkManager.get11Dstate();
        } catch (RemoteException e) {
        }
        return false;
    }

    //set11R
    public void set11Rstate(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.set11Rstate(enable);
        } catch (RemoteException e) {
        }
    }

    //get11R
    public boolean get11Rstate() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return false;
        }
        try {
            // As with get11Dstate, false covers failures as well as the disabled state.
            return mINetworkManager.get11Rstate();
        } catch (RemoteException e) {
        }
        return false;
    }

    //setApn
    public void setApnBean(ApnBean bean) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The APN bean is passed to the service unchanged; resetApn below takes no arguments.
            mINetworkManager.setApnBean(bean);
        } catch (RemoteException e) {
        }
    }

    //resetApn
    public void resetApn() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.resetApn();
        } catch (RemoteException e) {
        }
    }

    //setRoamingBand
    public void setRoamingBandPriority(int value) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.setRoamingBandPriority(value);
        } catch (RemoteException e) {
        }
    }

    //getRoamingBand
    public int getRoamingBandPriority() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return -1;
        }
        try {
            // -1 is returned only when the service is missing or the call fails.
            return mINetworkManager.getRoamingBandPriority();
        } catch (RemoteException e) {
        }
        return -1;
    }


    public void set80211KStatus(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The sense is reversed between the pair: true here enables the feature, while
            // is80211kDisabled reports true when it is off.
            mINetworkManager.set80211KStatus(enable);
        } catch (RemoteException e) {
        }
    }

    public boolean is80211kDisabled() throws RemoteException {
        checkServiceAlive();
        // Starts as false, so a missing service or a failed call reads as "not disabled".
        boolean value = false;
        if (mINetworkManager == null) {
            return value;
        }
        try {
            value = mINetworkManager.is80211kDisabled();
        } catch (RemoteException e) {
        }
        return value;
    }
}
