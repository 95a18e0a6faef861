/*
 * Stand-in for the device's security policy (ISecurityPolicy) inside MeSdkService: the device owner
 * and the screen lock, kept in memory.
 */
package com.quariza.service;

import android.content.ComponentName;

import com.quariza.sdk.ISecurityPolicy;

/**
 * Holds the owner's package name and lock settings in memory; cleanDeviceOwner clears the owner
 * only when the given package matches.
 */
public class SecurityPolicy extends ISecurityPolicy.Stub {
    private String deviceOwner;
    public String lockPassword;
    public int lockPasswordQuality;
    public boolean lockScreenDisabled;

    @Override
    public void setDeviceOwner(ComponentName who) {
        deviceOwner = who.getPackageName();
    }

    @Override
    public boolean isDeviceOwner(String pkg) {
        return pkg != null && pkg.equals(deviceOwner);
    }

    @Override
    public String getDeviceOwner() {
        return deviceOwner;
    }

    @Override
    public void cleanDeviceOwner(String pkg) {
        if (isDeviceOwner(pkg)) {
            deviceOwner = null;
        }
    }

    @Override
    public void saveLockPassword(String password, int passwordQuality) {
        lockPassword = password;
        lockPasswordQuality = passwordQuality;
    }

    @Override
    public void clearLock() {
        lockPassword = null;
        lockPasswordQuality = 0;
    }

    @Override
    public void setLockScreenDisabled(boolean disable) {
        lockScreenDisabled = disable;
    }
}
