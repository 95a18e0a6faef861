/*
 * Reads and writes display-related device settings through a remote service looked up in
 * ServiceManager under "MeSdkService". Every public method first calls checkServiceAlive. It
 * reconnects the profile binder when that binder is missing or dead, then fetches the
 * restriction-policy and device-control interfaces from it again. Most methods pass a string key
 * and value to the restriction policy's getSettingProperty or setSettingProperty, translating
 * between API codes and stored strings; the lock-screen text methods use the device-control
 * interface instead. When the needed interface is absent, getters return -1, false or null and
 * setters do nothing.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

public class DisplayConfigManager {

    private String TAG = DisplayConfigManager.class.getSimpleName();

    /**
     * Its liveness decides whether checkServiceAlive looks the service up again.
     */
    private IBinder mIProfileBinder;
    private IProfileManager mIProfileManager;
    /**
     * Set by checkServiceAlive and kept from an earlier call if a later lookup returns null or
     * throws, so it can outlive the binder it came from.
     */
    private IRestrictionPolicy mRestrictionPolicy;

    private IDeviceControlPolicy mIDeviceControl;

    /**
     * Reconnects only when the binder is null or dead, but asks the profile manager for both
     * sub-interfaces on every call, so each public method makes two extra remote calls before its
     * own. If the service or its profile interface cannot be obtained, it returns before those
     * lookups and leaves the earlier interfaces in place.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }

        // Each lookup has its own try, so a failure fetching the restriction binder does not stop
        // the device-control binder from being fetched.
        try {
            IBinder binderRes = mIProfileManager.getRestrictionIBinder();
            if (binderRes != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(binderRes);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }

        try {
            IBinder binderDevice = mIProfileManager.getDeviceControlIBinder();
            if (binderDevice != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(binderDevice);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
    }

    public DisplayConfigManager() {
        // Connects eagerly; if the service is not up yet, every later method retries the
        // connection.
        checkServiceAlive();
    }

    //获取屏幕超时时间，取值为1-8,未知时为-1//
    public int getTimeout() throws RemoteException {
        // The stored value is in milliseconds, and only the eight exact values below map to codes
        // 1-8: 120000 becomes 5, while 90000 becomes -1. A RemoteException turns into -1, but a
        // stored value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException out of the method.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return -1;
        try {
            String timeout = mRestrictionPolicy.getSettingProperty("System-screen_off_timeout");
            int val = Integer.valueOf(timeout);
            switch (val) {
                // Code 1 is the value setTimeout writes for code 1.
                case Integer.MAX_VALUE:
                    val = 1;
                    break;
                case 15 * 1000:
                    val = 2;
                    break;
                case 30 * 1000:
                    val = 3;
                    break;
                case 60 * 1000:
                    val = 4;
                    break;
                case 2 * 60 * 1000:
                    val = 5;
                    break;
                case 5 * 60 * 1000:
                    val = 6;
                    break;
                case 10 * 60 * 1000:
                    val = 7;
                    break;
                case 30 * 60 * 1000:
                    val = 8;
                    break;
                default:
                    val = -1;
            }
            return val;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    //设置屏幕超时时间，取值为1-8//
    public void setTimeout(int timeout) throws RemoteException {
        // Inverse of getTimeout: code 6 is written as the string "300000". Any code outside 1-8,
        // including 0, leaves val at -1 and nothing is written.
        checkServiceAlive();
        if ((timeout < 0) || (timeout > Integer.MAX_VALUE))
            return;
        if (mRestrictionPolicy == null)
            return;
        int val = -1;
        switch (timeout) {
            case 1:
                val = Integer.MAX_VALUE;
                break;
            case 2:
                val = 15 * 1000;
                break;
            case 3:
                val = 30 * 1000;
                break;
            case 4:
                val = 60 * 1000;
                break;
            case 5:
                val = 2 * 60 * 1000;
                break;
            case 6:
                val = 5 * 60 * 1000;
                break;
            case 7:
                val = 10 * 60 * 1000;
                break;
            case 8:
                val = 30 * 60 * 1000;
                break;
        }
        if (val == -1) return;
        try {
            // A failed write is only printed, so the caller cannot tell it apart from success.
            mRestrictionPolicy.setSettingProperty("System-screen_off_timeout", String.valueOf(val));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    //获取字体大小//
    public int getFontSize() throws RemoteException {
        // Compares the stored font_scale string exactly with the four strings setFontSize writes.
        // "1.15" gives 3, but a numerically equal "1" or "1.00" gives -1.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return -1;
        try {
            String scale = mRestrictionPolicy.getSettingProperty("System-font_scale");
            if (scale.equals("0.85"))
                return 1;
            if (scale.equals("1.0"))
                return 2;
            if (scale.equals("1.15"))
                return 3;
            if (scale.equals("1.3"))
                return 4;
            return -1;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    //设置字体大小，取值为1-4//
    public void setFontSize(int fontSize) throws RemoteException {
        // Codes outside 1-4 are rejected before any remote call; code 3, for example, writes
        // "1.15".
        checkServiceAlive();
        if ((fontSize < 1) || (fontSize > 4))
            return;
        if (mRestrictionPolicy == null)
            return;
        String font = "";
        try {
            if (fontSize == 1)
                font = "0.85";
            else if (fontSize == 2)
                font = "1.0";
            else if (fontSize == 3)
                font = "1.15";
            else if (fontSize == 4)
                font = "1.3";
            if (!TextUtils.isEmpty(font))
                mRestrictionPolicy.setSettingProperty("System-font_scale", font);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取系统背光亮度//
    public int getBackLightLevel() throws RemoteException {
        // Returns the stored brightness as is, with no mapping to codes. A value that is not a
        // decimal integer throws NumberFormatException out of the method.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return -1;
        try {
            String light = mRestrictionPolicy.getSettingProperty("System-screen_brightness");
            return Integer.valueOf(light);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    //设置系统背光亮度，同时关闭自动背光//
    public void setBackLightLevel(int backLightLevel) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        // Negative levels are ignored, but no upper bound is checked here.
        if (backLightLevel < 0)
            return;
        try {
            // Writing mode "0" before the level turns automatic brightness off, so
            // getAutoBrightnessEnable returns false afterwards. If this first write throws, the
            // level is not written either.
            mRestrictionPolicy.setSettingProperty("System-screen_brightness_mode", "0");
            mRestrictionPolicy.setSettingProperty("System-screen_brightness", String.valueOf(backLightLevel));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取自动背光是否打开//
    public boolean getAutoBrightnessEnable() throws RemoteException {
        // True only when the stored mode parses to exactly 1, so any other number, such as 2,
        // counts as off.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String mode = mRestrictionPolicy.getSettingProperty("System-screen_brightness_mode");
            int val = Integer.valueOf(mode);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    //设置系统自动调节背光开关,true=打开,false=关闭//
    public void setAutoBrightnessEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        // Logs the caller's stack under the tag "eee" on every call, before the setting is
        // written.
        Log.d("eee", Log.getStackTraceString(new Throwable()));
        try {
            mRestrictionPolicy.setSettingProperty("System-screen_brightness_mode", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取自动旋转功能是否打开//


    public boolean getAutoRotateEnable() throws RemoteException {
        // Follows the same rule as the other boolean getters: parse the stored string and compare
        // it with 1.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String angle = mRestrictionPolicy.getSettingProperty("System-accelerometer_rotation");
            int val = Integer.valueOf(angle);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    // 设置自动旋转功能开关,true=打开,false=关闭//
    public void setAutoRotateEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            mRestrictionPolicy.setSettingProperty("System-accelerometer_rotation", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //强制使activity每一次都可调整//
    public void setForceResizableActivities(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            // Boolean setters in this class store "1" or "0", the only values the matching getters
            // read as true or false.
            mRestrictionPolicy.setSettingProperty("Global-force_resizable_activities", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取是否强制使activity可调整//
    public boolean getForceResizableActivities() {
        // This method does not declare RemoteException; a failed read comes back as false.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String enable = mRestrictionPolicy.getSettingProperty("Global-force_resizable_activities");
            int val = Integer.valueOf(enable);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //开启自由窗口模式//
    public void setFreeformEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            mRestrictionPolicy.setSettingProperty("Global-enable_freeform_support", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //得到自由窗口模式的开启状态//
    public boolean getFreeformEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String enable = mRestrictionPolicy.getSettingProperty("Global-enable_freeform_support");
            int val = Integer.valueOf(enable);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //设置外接显示器强制进入桌面模式//
    public void setForceDesktop(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            mRestrictionPolicy.setSettingProperty("Global-force_desktop_mode_on_external_displays", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取外接显示器强制进入桌面模式的开启状态//
    public boolean getForceDesktop() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String enable = mRestrictionPolicy.getSettingProperty("Global-force_desktop_mode_on_external_displays");
            int val = Integer.valueOf(enable);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //设置是否在锁屏界面显示消息内容//
    public void setShowPrivacyNotification(boolean enable) throws RemoteException {
        // Both keys get the same value. If the first write throws, the second key keeps its old
        // value.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            mRestrictionPolicy.setSettingProperty("Secure-lock_screen_show_notifications", enable ? "1" : "0");
            mRestrictionPolicy.setSettingProperty("Secure-lock_screen_allow_private_notifications", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取是否在锁屏界面显示消息内容的状态//
    public boolean getShowPrivacyNotification() {
        // Returns true only when both keys read 1. The second key is not fetched when the first is
        // not 1.
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String show = mRestrictionPolicy.getSettingProperty("Secure-lock_screen_show_notifications");
            if (Integer.valueOf(show) != 1)
                return false;

            String allow = mRestrictionPolicy.getSettingProperty("Secure-lock_screen_allow_private_notifications");
            return (Integer.valueOf(allow) == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //文本锁屏内容设置//
    public void setTextLockScreen(String text) throws RemoteException {
        checkServiceAlive();
        // Null or empty text is ignored. This method depends on the device-control interface
        // rather than the restriction policy.
        if (mIDeviceControl == null || TextUtils.isEmpty(text))
            return;
        try {
            mIDeviceControl.setTextLockScreen(text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //文本锁屏内容获取//
    public String getTextLockScreen() {
        // Returns null both when the interface is missing and when the remote call fails, so null
        // does not say which happened.
        checkServiceAlive();
        if (mIDeviceControl == null)
            return null;
        try {
            return mIDeviceControl.getTextLockScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    //设置是否开启屏幕常开//
    public void setDozeAlwaysOn(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            // This flag and the doze_enabled flag set by setDozeEnable are separate keys; setting
            // one leaves the other unchanged.
            mRestrictionPolicy.setSettingProperty("Secure-doze_always_on", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //获取是否开启屏幕常开的状态//
    public boolean getDozeAlwaysOn() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String enable = mRestrictionPolicy.getSettingProperty("Secure-doze_always_on");
            int val = Integer.valueOf(enable);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    //开启Doze//
    public void setDozeEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;
        try {
            mRestrictionPolicy.setSettingProperty("Secure-doze_enabled", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //得到Doze的开启状态//
    public boolean getDozeEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;
        try {
            String enable = mRestrictionPolicy.getSettingProperty("Secure-doze_enabled");
            int val = Integer.valueOf(enable);
            return (val == 1);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

}
