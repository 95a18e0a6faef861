/*
 * Forwards power, battery and temperature-alarm requests to a power-manager proxy obtained from
 * the "MeSdkService" system service. getInstance creates one shared object under a class lock, and
 * the public constructor can also be used. The proxies, the context and the instance are all
 * static, so every instance shares them. Each public method runs checkServiceAlive to connect or
 * reconnect, then calls the matching remote method if a proxy exists. A missing proxy makes the
 * call a no-op, and a RemoteException is only printed, so no method reports success or failure to
 * its caller.
 */
package com.quariza.sdk;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class MePowerManager {
    /**
     * Static, so a proxy fetched through any instance is seen by all instances.
     */
    private static IProfileManager mIProfileManager;
    /**
     * Unlike the proxies this is an instance field, so a newly constructed object starts without a
     * binder and looks the service up on its first call.
     */
    private IBinder mIProfileBinder;
    /**
     * Proxy that every public method calls; while it is null, each operation silently does
     * nothing.
     */
    private static IPowerManager mIPowerManager;
    /**
     * When this binder is non-null and alive, checkServiceAlive returns at once, without looking
     * up the service or refreshing mIPowerManager.
     */
    public static IBinder mIBinder;
    private static MePowerManager instance;
    /**
     * Overwritten by every constructor call, so the context from the most recently created
     * instance replaces earlier ones.
     */
    private static Context mContext;
    private static String TAG =
            MePowerManager.class.getSimpleName();

    public MePowerManager(Context context) {
        mContext = context;
    }

    /**
     * The null check runs inside the class lock, so concurrent first calls create only one
     * instance; later calls ignore their context argument and return the existing object.
     */
    public static MePowerManager getInstance(Context context) {
        synchronized (MePowerManager.class) {
            if (instance == null) {
                instance = new MePowerManager(context);
            }
        }
        return instance;
    }

    private void checkServiceAlive() {
        if (mIBinder != null && mIBinder.isBinderAlive()) {
            return;
        }

        // The power proxy is requested only inside this branch, so while the service binder stays
        // alive the existing mIPowerManager is reused without asking the service again.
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
            try {
                // If the service returns no power binder, mIPowerManager keeps whatever value it
                // had before.
                IBinder binderPower = mIProfileManager.getPowerManagerIBinder();
                if (binderPower != null) {
                    mIPowerManager = IPowerManager.Stub
                            .asInterface(binderPower);
                }
            } catch (RemoteException re) {
                Log.e(TAG, "INetworkManager::init" + re.toString());
            }
        }
    }

    /**
     * Returns nothing and swallows RemoteException, so the caller cannot tell whether the request
     * reached the service; the other operations here behave the same way.
     */
    public void shotdown(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.shotdown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void reboot(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.reboot();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void resetRestart(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.resetRestart();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * enable is passed straight through as a boolean; there is no local record of the current
     * setting.
     */
    public void setBatterypercentage(boolean enable){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setBatterypercentage(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 高温报警 > 低温报警
     * @param temperature
     */
    public void setHightemperature(int temperature){
        // The ordering described above is not checked here; the value goes to the service
        // unchanged.
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setHightemperature(temperature);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * high temperature，low temperature warning, high temperature
     * @param temperature
     */
    public void setHightemperatureWarning(int temperature){
        // No check against the low-temperature warning is made on this side; the service receives
        // the raw value.
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setHightemperatureWarning(temperature);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * high temperature，low temperature warning, low temperature
     * @param temperature
     */
    public void setLowemperatureWarning(int temperature){
        // Same as the high warning: the value is forwarded without comparing it to the high
        // threshold.
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setLowemperatureWarning(temperature);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes no arguments; which battery settings are restored is decided by the service.
     */
    public void resetBatterySettings(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.resetBatterySettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSIMPowerLocked(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setSIMPowerLocked();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public void setPowerDown(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setPowerDown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public void setPowerUp(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setPowerUp();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the other no-argument power calls, it relies on checkServiceAlive having produced a
     * proxy and otherwise does nothing.
     */
    public void setPowerThrough(){
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setPowerThrough();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


}
