/*
 * Forwards system config reads and writes to a remote ISystemSetting interface, which
 * checkServiceAlive gets from the "MeSdkService" binder before each call. The binder is looked up
 * again only when it is missing or dead, but the setting interface is fetched again every time.
 * Failed remote calls are printed and swallowed.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class SystemSetting {
    private ISystemSetting mISystemSetting;
    private String TAG = SystemSetting.class.getSimpleName();
    private IBinder mIProfileBinder;
    private IProfileManager mIProfileManager;
    /**
     * If the service lookup fails it returns early and leaves mISystemSetting as it was, so the
     * null check in each caller decides whether to go on.
     */
    private void checkServiceAlive(){
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager mIProfileManager is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }
        try {
            IBinder binderSetting = mIProfileManager.getSystemSettingIBinder();
            if(binderSetting != null){
                mISystemSetting = ISystemSetting.Stub.asInterface(binderSetting);
            }
        }catch (RemoteException ex){
            Log.e(TAG, "IApplicationPolicy::init", ex);
        }
    }
    public SystemSetting(){
        checkServiceAlive();
    }
    /**
     * Returns null when the service is unavailable or the remote call fails.
     */
    public String  getSystemCongfig(String prop) throws RemoteException {
        checkServiceAlive();
        if (mISystemSetting == null) {
            return null;
        }
        try{
            return mISystemSetting.getSystemCongfig(prop);
        }catch (RemoteException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing when no setting interface is available; prop and val go to the service
     * unchanged, and a failed call is only printed.
     */
    public void  setSystemConfig(String prop,String val) throws RemoteException {
        checkServiceAlive();
        if (mISystemSetting == null) {
            return;
        }
        try{
            mISystemSetting.setSystemConfig(prop,val);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

}
