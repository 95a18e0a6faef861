/*
 * Stand-in for the device's application policy (IApplicationPolicy) inside MeSdkService: the
 * installed packages and what is set on each, kept in memory. An install takes an APK file that is
 * there and names the package after the file; the outcome of each install or delete is reported to
 * its observer.
 */
package com.quariza.service;

import android.content.ComponentName;
import android.os.RemoteException;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.IApplicationPolicy;
import com.quariza.sdk.bean.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApplicationPolicy extends IApplicationPolicy.Stub {
    /** The stand-in device's preinstalled system apps: package, label, version and requested runtime permissions. */
    public static final String[][] SYSTEM_APPS = {
            {"com.android.camera2", "Camera", "2.0", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
            {"com.android.contacts", "Contacts", "1.7", "android.permission.READ_CONTACTS"},
            {"com.android.launcher3", "Launcher", "15"},
    };
    public static final int INSTALL_FAILED_INVALID_URI = -3;
    public static final int DELETE_FAILED_INTERNAL_ERROR = -1;

    private final Map<String, AppInfo> installed = new LinkedHashMap<>();
    private final Map<String, List<String>> requested = new HashMap<>();
    public final Map<String, Set<String>> granted = new HashMap<>();
    public final Map<String, Map<Integer, Integer>> opModes = new HashMap<>();
    public final Map<String, Boolean> enabled = new HashMap<>();
    public final Map<String, String> lockModePasswords = new HashMap<>();
    /** The delete flags and user of each package deleted. */
    public final Map<String, int[]> deletions = new HashMap<>();
    /** A flattened component, or a package name when set by package. */
    public String defaultLauncher;

    public ApplicationPolicy() {
        for (String[] app : SYSTEM_APPS) {
            add(app[0], app[1], app[2], true);
            requested.put(app[0], Arrays.asList(app).subList(3, app.length));
        }
    }

    private void add(String packageName, String label, String versionName, boolean system) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.label = label;
        info.versionName = versionName;
        info.isSystemApp = system;
        installed.put(packageName, info);
    }

    @Override
    public int installPackage(String apkFilePath, int flags, IPackageInstallObserver2 observer) throws RemoteException {
        File apk = new File(apkFilePath);
        // The package is named after the file with a trailing .apk removed, so Scanner.apk
        // installs as Scanner; Android instead takes the package name from the APK's manifest.
        String packageName = apk.getName().replaceFirst("\\.apk$", "");
        // Only the file's existence is checked, so any file that is there installs with code 0,
        // whereas Android's installer rejects a file that is not a valid APK.
        int code = apk.isFile() ? 0 : INSTALL_FAILED_INVALID_URI;
        if (code == 0) {
            // Label and version are not read from the APK as Android reads them: the label is the
            // package name, the version is null, and the requested permissions set below are an
            // empty list.
            add(packageName, packageName, null, false);
            requested.put(packageName, new ArrayList<>());
        }
        if (observer != null) {
            observer.packageInstalled(packageName, code);
        }
        return code;
    }

    @Override
    public int deletePackage(String packageName, int flags, IPackageDeleteObserver observer) throws RemoteException {
        return deletePackageAsUser(packageName, observer, flags, 0);
    }

    @Override
    public int deletePackageAsUser(String packageName, IPackageDeleteObserver observer, int deleteFlags, int userId)
            throws RemoteException {
        int code = installed.remove(packageName) != null ? 0 : DELETE_FAILED_INTERNAL_ERROR;
        if (code == 0) {
            deletions.put(packageName, new int[]{deleteFlags, userId});
        }
        if (observer != null) {
            observer.packageDeleted(packageName, code);
        }
        return code;
    }

    @Override
    public List<String> getRequestRuntimePermission(String packageName) {
        return requested.get(packageName);
    }

    @Override
    public void grantRuntimePermission(String packageName, String permission) {
        granted.computeIfAbsent(packageName, p -> new HashSet<>()).add(permission);
    }

    @Override
    public void revokeRuntimePermission(String packageName, String permission) {
        granted.computeIfAbsent(packageName, p -> new HashSet<>()).remove(permission);
    }

    @Override
    public void setOpsPnMode(String packageName, int op, int mode) {
        opModes.computeIfAbsent(packageName, p -> new HashMap<>()).put(op, mode);
    }

    @Override
    public List<AppInfo> getAppInfoList(boolean getSystem) {
        List<AppInfo> list = new ArrayList<>();
        for (AppInfo info : installed.values()) {
            if (getSystem || !info.isSystemApp) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public void setApplicationEnabledSetting(String packageName, boolean enabled) {
        this.enabled.put(packageName, enabled);
    }

    @Override
    public void setLockMode(String packageName, String password) {
        lockModePasswords.put(packageName, password);
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        return installed.containsKey(packageName);
    }

    @Override
    public boolean setDefaultLauncher(ComponentName componentName) {
        if (!isAppInstalled(componentName.getPackageName())) {
            return false;
        }
        defaultLauncher = componentName.flattenToString();
        return true;
    }

    @Override
    public boolean setDefaultLauncherByPackageName(String packageName) {
        if (!isAppInstalled(packageName)) {
            return false;
        }
        defaultLauncher = packageName;
        return true;
    }

    @Override
    public boolean removeDefaultLauncher(String packageName) {
        if (defaultLauncher == null
                || !(defaultLauncher.equals(packageName) || defaultLauncher.startsWith(packageName + "/"))) {
            return false;
        }
        defaultLauncher = null;
        return true;
    }
}
