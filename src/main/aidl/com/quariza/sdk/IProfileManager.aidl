package com.quariza.sdk;

/** The "MeSdkService" system service: hands out the binder of each policy. */
interface IProfileManager {
    IBinder getApplicationIBinder();
    IBinder getDeviceControlIBinder();
    IBinder getNetworkPolicyIBinder();
    IBinder getRestrictionIBinder();
    IBinder getSecurityPolicyIBinder();
    IBinder getFileManagerIBinder();
    IBinder getPowerManagerIBinder();
    IBinder getKeyremapManagerIBinder();
    IBinder getScanManagerIBinder();
    IBinder getSystemSettingIBinder();
}
