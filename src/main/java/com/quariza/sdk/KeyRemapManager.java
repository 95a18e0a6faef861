/*
 * Wraps the key-remapping interface that the "MeSdkService" service hands out. Callers can map,
 * look up, delete and toggle key remaps and keep a list of disabled keys. Every public method
 * first calls checkServiceAlive, which reconnects the service binder when it is null or dead and
 * fetches the remap interface again on each call. There is no connecting constructor, so the first
 * method call performs the initial lookup.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;

public class KeyRemapManager {
    private String TAG = KeyRemapManager.class.getSimpleName();
    private IProfileManager mIProfileManager;
    /**
     * Stays null until a lookup succeeds, and keeps its last value if a later lookup returns null
     * or throws.
     */
    private IKeyRemapManager mkeyRemapManager;
    private IBinder mIProfileBinder;

    /**
     * key的替换方式
     */
    public static final int REMAP_TYPE_KEY = 0;
    public static final int REMAP_TYPE_APP = 1;
    public static final int REMAP_TYPE_BC = 2;



    /**
     * A null service binder or profile interface returns before the remap lookup, so any earlier
     * remap interface stays in use.
     */
    private void checkServiceAlive() {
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
            IBinder binderkeyremap = mIProfileManager.getKeyremapManagerIBinder();
            if (binderkeyremap != null) {
                mkeyRemapManager = IKeyRemapManager.Stub.asInterface(binderkeyremap);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "IKeyRemapManager::init", e);
        }
    }

    /**
     * This method and the seven after it return nothing, null or false without the service, and
     * let RemoteException reach the caller. This differs from the disabled-key methods below.
     */
    public void delKeyRemap(int keycode) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        mkeyRemapManager.delKeyRemap(keycode);
    }

    public KeyEntry getKeyEntry(int keycode) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return null;
        return mkeyRemapManager.getKeyEntry(keycode);
    }

    /**
     * Returns null when the service is missing; callers must tell that apart from an empty list
     * returned by the service.
     */
    public List<KeyEntry> getKeyList() throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return null;
        return mkeyRemapManager.getKeyList();
    }

    /**
     * Returns false when the service is missing, which looks the same as remapping being switched
     * off.
     */
    public boolean getkeyRemapEnable() throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return false;
        return mkeyRemapManager.getkeyRemapEnable();
    }

    public void mapKey (int keycode,int type, String meta) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        // Arguments are forwarded unchanged; this method does not check the type against the
        // REMAP_TYPE constants.
        mkeyRemapManager.mapKey(keycode,type,meta);
    }

    public void mapKeyEntry(KeyEntry entry) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        // The entry is sent to the service as a Parcel written by KeyEntry.writeToParcel.
        mkeyRemapManager.mapKeyEntry(entry);
    }

    public void setkeyRemapEnable(boolean enabled) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        mkeyRemapManager.setkeyRemapEnable(enabled);
    }

    public void deleteAll() throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        mkeyRemapManager.deleteAll();
    }

    public void setDisabledKeys(int[] array) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        try {
            mkeyRemapManager.setDisabledKeys(array);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when the service is missing and when the remote call fails.
     */
    public int[] getDisabledKeys() throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return null;
        try {
            return mkeyRemapManager.getDisabledKeys();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void addDisabledKey(int key) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        try {
            mkeyRemapManager.addDisabledKey(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void removeDisabledKey(int key) throws RemoteException {
        checkServiceAlive();
        if (mkeyRemapManager == null)
            return;
        try {
            mkeyRemapManager.removeDisabledKey(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
