/*
 * Stand-in for the device firmware's "MeSdkService" system service, which no machine here has. It
 * keeps every policy in memory so that the SDK's managers run under Robolectric: register() adds it
 * as the device does at boot, and each policy's binder is handed out as across a process boundary.
 */
package com.quariza.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.quariza.sdk.IProfileManager;

import org.robolectric.shadows.ShadowServiceManager;

public class MeSdkService extends IProfileManager.Stub {
    public final RestrictionPolicy restriction = new RestrictionPolicy();
    public final SystemSettingPolicy systemSetting = new SystemSettingPolicy();
    public final DeviceControlPolicy deviceControl = new DeviceControlPolicy();
    public final SecurityPolicy security = new SecurityPolicy();
    public final ApplicationPolicy application = new ApplicationPolicy();
    public final NetworkPolicy network = new NetworkPolicy();
    public final ScanPolicy scan = new ScanPolicy();
    public final KeyRemapPolicy keyRemap = new KeyRemapPolicy();
    public final PowerPolicy power = new PowerPolicy();
    public final FilePolicy file = new FilePolicy();

    /** Registers a new stand-in as "MeSdkService", as the device does at boot, and returns it. */
    public static MeSdkService register() {
        MeSdkService service = new MeSdkService();
        ShadowServiceManager.addBinderService("MeSdkService", IProfileManager.class, service);
        return service;
    }

    /**
     * A plain Binder with no local interface that forwards each transaction to the policy, so that
     * Stub.asInterface builds the AIDL proxy and every call is parcelled as on the device.
     */
    private static IBinder acrossProcesses(Binder policy) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return policy.transact(code, data, reply, flags);
            }
        };
    }

    @Override
    public IBinder getApplicationIBinder() {
        return acrossProcesses(application);
    }

    @Override
    public IBinder getDeviceControlIBinder() {
        return acrossProcesses(deviceControl);
    }

    @Override
    public IBinder getNetworkPolicyIBinder() {
        return acrossProcesses(network);
    }

    @Override
    public IBinder getRestrictionIBinder() {
        return acrossProcesses(restriction);
    }

    @Override
    public IBinder getSecurityPolicyIBinder() {
        return acrossProcesses(security);
    }

    @Override
    public IBinder getFileManagerIBinder() {
        return acrossProcesses(file);
    }

    @Override
    public IBinder getPowerManagerIBinder() {
        return acrossProcesses(power);
    }

    @Override
    public IBinder getKeyremapManagerIBinder() {
        return acrossProcesses(keyRemap);
    }

    @Override
    public IBinder getScanManagerIBinder() {
        return acrossProcesses(scan);
    }

    @Override
    public IBinder getSystemSettingIBinder() {
        return acrossProcesses(systemSetting);
    }
}
