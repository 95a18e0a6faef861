package com.quariza.sdk;

import android.content.ComponentName;
import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.bean.AppInfo;

interface IApplicationPolicy {
    int deletePackage(String packageName, int flags, IPackageDeleteObserver observer);
    int deletePackageAsUser(String packageName, IPackageDeleteObserver observer, int deleteFlags, int userId);
    int installPackage(String apkFilePath, int flags, IPackageInstallObserver2 observer);
    List<String> getRequestRuntimePermission(String packageName);
    void grantRuntimePermission(String packageName, String permission);
    void revokeRuntimePermission(String packageName, String permission);
    void setOpsPnMode(String packageName, int op, int mode);
    List<AppInfo> getAppInfoList(boolean getSystem);
    void setApplicationEnabledSetting(String packageName, boolean enabled);
    void setLockMode(String packageName, String password);
    boolean isAppInstalled(String packageName);
    boolean setDefaultLauncher(in ComponentName componentName);
    boolean setDefaultLauncherByPackageName(String packageName);
    boolean removeDefaultLauncher(String packageName);
}
