/*
 * Configures over-the-air updates by writing update settings through the restriction-policy
 * interface of the "MeSdkService" service. It also starts a local package install through that
 * service's device-control interface. checkServiceAlive runs in the constructor and again at the
 * start of every public method; it reconnects a dead binder and fetches both interfaces again.
 * Each method makes a single remote call. When the needed interface is missing the call does
 * nothing, and a RemoteException from the call is printed rather than passed on.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class FotaManager {
    private String TAG = FotaManager.class.getSimpleName();

    private IBinder mIProfileBinder;
    private IProfileManager mIProfileManager;
    private IRestrictionPolicy mRestrictionPolicy;
    private IDeviceControlPolicy mIDeviceControl;


    /**
     * Same logic as in DisplayConfigManager: it reconnects only on a null or dead binder, then
     * asks for both sub-interfaces on every call. It keeps the previous interfaces if a lookup
     * returns null or throws.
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

    public FotaManager() {
        checkServiceAlive();
    }


    ///////set fota update server config//////////

    public void setRemoteUpdateUrl(String url) throws RemoteException {
            checkServiceAlive();
            if(mRestrictionPolicy != null) {
                try {
                    // The URL is passed on unchanged, with no format or null check here.
                    mRestrictionPolicy.setSettingProperty("System-ota_server_url1",url);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    public void setRemoteUpdateBakUrl(String url) throws RemoteException {
        checkServiceAlive();
        if(mRestrictionPolicy != null) {
            try {
                // Stored under a separate key, so setting the backup URL leaves the primary one
                // unchanged.
                mRestrictionPolicy.setSettingProperty("System-ota_server_url2",url);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    ////set time to interval regular check update timer stamp///
    public void setUpdateChecktime(long time) throws RemoteException {
        checkServiceAlive();
        if(mRestrictionPolicy != null) {
            try {
                // The long is stored as its decimal string, for example 3600 becomes "3600", with
                // no range check.
                mRestrictionPolicy.setSettingProperty("System-ota_auto_check_time",String.valueOf(time));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    ///param:  if auto download: true/not:false
    public void setAutoDownload(boolean enable) throws RemoteException {
        checkServiceAlive();
        if(mRestrictionPolicy != null) {
            try {
                // The flag is written to the auto-install key, as "1" or "0".
                mRestrictionPolicy.setSettingProperty("System-ota_auto_install",enable ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    ///param: local-update zip package path ///
    ////silent: whether to update silently
    ///////start update zip package to update new version////
    public void startLocalupdate(String path,boolean silent)throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl!=null){
            try {
                // Path and silent flag go to the device-control interface as given. Whether the
                // install succeeds is not returned.
                mIDeviceControl.startLocalupdate(path,silent);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }
    public void setUpdateCheckEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if(mRestrictionPolicy != null) {
            try {
                // Written to its own key, separate from the interval key used by
                // setUpdateChecktime.
                mRestrictionPolicy.setSettingProperty("System-ota_auto_check",enable ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }



}
