package com.quariza.sdk;

import android.content.ComponentName;

interface ISecurityPolicy {
    void setDeviceOwner(in ComponentName who);
    boolean isDeviceOwner(String pkg);
    String getDeviceOwner();
    void cleanDeviceOwner(String pkg);
    void saveLockPassword(String password, int passwordQuality);
    void clearLock();
    void setLockScreenDisabled(boolean disable);
}
