/*
 * Reads and writes clock settings (automatic time and time zone, NTP server and polling intervals,
 * 12/24-hour format) through the system service registered as "MeSdkService", and sets the time
 * zone through a separate device-control interface. checkServiceAlive resolves the service binder
 * when it is missing or dead, then fetches both policy interfaces from it; every public method
 * calls it first and returns a fallback (false, -1, null or nothing) when the interface it needs
 * is still null. Most values travel as strings under setting keys, so booleans are written as
 * "1"/"0" and read back by parsing.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

public class ClockManager {
    private String TAG = ClockManager.class.getSimpleName();
    private IProfileManager mIProfileManager;
    private IRestrictionPolicy mRestrictionPolicy;
    private IDeviceControlPolicy mIDeviceControl;

    private IBinder mIProfileBinder;

    /**
     * The binder is looked up again only when absent or dead, but both policy interfaces are
     * re-fetched on every call, so one that failed before can still be obtained later. Each fetch
     * has its own try block, so a failure getting the restriction policy does not stop the
     * device-control one. On an early return the policy fields keep whatever values they held
     * before.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager
                    .getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }
        }
        try {
            IBinder iBinder = mIProfileManager.getRestrictionIBinder();
            if (iBinder != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException ex) {
            Log.e(TAG, "RestrictionPolicy::init", ex);
        }

        try {
            IBinder iBinder = mIProfileManager.getDeviceControlIBinder();
            if (iBinder != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException ex) {
            Log.e(TAG, "RestrictionPolicy::init", ex);
        }

    }

    /**
     * Resolves the interfaces eagerly; each method still calls checkServiceAlive again, so a
     * service that restarts after construction is picked up.
     */
    public ClockManager() {
        checkServiceAlive();
    }

    /**
     * Sets the current time with auto enable to automatic or manual.
     */

    public void setAutoTime(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return;
        try {
            // Automatic time is stored as "1" for on and "0" for off, matching what
            // getAutoTimeEnable parses.
            mRestrictionPolicy.setSettingProperty("Global-auto_time", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get if Current time is automatic.
     */
    public boolean getAutoTimeEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return false;

        try {
            // "1" gives true and "0" or any other integer gives false. Only RemoteException is
            // caught, so a null or non-numeric stored value reaches the caller as a
            // NumberFormatException.
            return Integer.valueOf(mRestrictionPolicy.getSettingProperty("Global-auto_time")) == 1 ? true : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets the current time zone with auto automatic or manual.
     */

    public void setAutoTimeZone(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return;
        try {
            mRestrictionPolicy.setSettingProperty("Global-auto_time_zone", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get if Current time zone is automatic.
     */
    public boolean getAutoTimeZoneEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return false;

        try {
            return Integer.valueOf(mRestrictionPolicy.getSettingProperty("Global-auto_time_zone")) == 1 ? true : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets the current time zone.
     *
     * @param timezone of the time zone, for example, "America/Los_Angeles"
     */
    public void setCurrentTimeZone(String timezone) throws RemoteException {
        checkServiceAlive();
        // The time zone is set through the device-control interface rather than a setting key, so
        // this depends on mIDeviceControl being resolved, not mRestrictionPolicy.
        if (mIDeviceControl == null) return;

        try {
            mIDeviceControl.setCurrentTimeZone(timezone);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * get NtpPollingInterval.
     * @return The ntp server polling interval
     * in millisecond.
     */
    public Long getNtpPollingInterval() {
        checkServiceAlive();
        // -1 is returned both when the service is unavailable and when the call fails, so a caller
        // cannot tell these cases apart from a stored value of -1.
        if (mRestrictionPolicy == null) return -1L;

        try {
            return Long.valueOf(mRestrictionPolicy.getSettingProperty("persist.sys.ntp.polling.interval"));
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /* set NtpPollingInterval.
     * @param The ntp server polling interval
     * in millisecond.
     */
    public boolean setNtpPollingInterval(Long timeMs) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return false;

        try {
            // The Long is written as its decimal string, for example 86400000 becomes "86400000";
            // a null argument becomes the string "null". The result is whatever the remote
            // setSettingProperty reports.
            return mRestrictionPolicy.setSettingProperty("persist.sys.ntp.polling.interval", String.valueOf(timeMs));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * get NtpPollingIntervalShorter.
     * @return The ntp server polling intervalShorter
     * in millisecond.
     */
    public Long getNtpPollingIntervalShorter() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return -1L;

        try {
            // Uses a separate key from the regular polling interval; the same parsing and -1
            // fallback rules apply.
            return Long.valueOf(mRestrictionPolicy.getSettingProperty("persist.sys.ntp.polling.intervalShorter"));
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /* set NtpPollingIntervalShorter.
     * @param The ntp server polling intervalShorter
     * in millisecond.
     */
    public boolean setNtpPollingIntervalShorter(Long timeMs) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return false;

        try {
            return mRestrictionPolicy.setSettingProperty("persist.sys.ntp.polling.intervalShorter", String.valueOf(timeMs));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * get Ntp server address.
     *
     * @return The ntp server IP address.
     */
    public String getNtpServerAddress() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return null;

        try {
            return mRestrictionPolicy.getSettingProperty("Global-ntp_server");
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the ntp server address.
     */
    public void setNtpServerAddress(String ntpServerAddress) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return;
        // A null or empty address returns without writing, so the stored server cannot be cleared
        // through this method.
        if (TextUtils.isEmpty(ntpServerAddress)) return;

        try {
            mRestrictionPolicy.setSettingProperty("Global-ntp_server", ntpServerAddress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * get Time format is 24 hour.
     */
    public boolean is24HourFormat() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return false;

        try {
            // A stored "24" gives true and "12" gives false; parsing follows the same rules as
            // getAutoTimeEnable.
            return Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-time_12_24")) == 24 ? true : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets time fromate is 24-hour or 12-hour.
     */
    public void set24HourFormat(boolean is24HourFormat) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return;

        try {
            // Writes "24" or "12", the two values is24HourFormat compares against.
            mRestrictionPolicy.setSettingProperty("System-time_12_24", is24HourFormat ? "24" : "12");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
