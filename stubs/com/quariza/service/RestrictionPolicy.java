/*
 * Stand-in for the device's restriction policy (IRestrictionPolicy) inside MeSdkService: setting
 * properties, restriction codes and app lists, kept in memory.
 */
package com.quariza.service;

import com.quariza.sdk.IRestrictionPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestrictionPolicy extends IRestrictionPolicy.Stub {
    /** Setting properties, each under the exact key string that it was given. */
    public final Map<String, String> settings = new HashMap<>();
    /** The last value set for each restriction code. */
    public final Map<Integer, Integer> restrictions = new HashMap<>();
    private List<String> appWhiteList = new ArrayList<>();
    private List<String> appInstallWhiteList = new ArrayList<>();
    private List<String> packageInstaller = new ArrayList<>();
    private List<String> appUnknownSourceInstall = new ArrayList<>();
    private List<String> nfcUnlockID = new ArrayList<>();

    @Override
    public boolean setSettingProperty(String key, String value) {
        settings.put(key, value);
        return true;
    }

    @Override
    public String getSettingProperty(String key) {
        return settings.get(key);
    }

    @Override
    public void setRestrictionPolicy(int type, int value) {
        restrictions.put(type, value);
    }

    @Override
    public List<String> getAppWhiteList() {
        return appWhiteList;
    }

    @Override
    public boolean setAppWhiteList(List<String> list) {
        appWhiteList = list;
        return true;
    }

    @Override
    public List<String> getAppInstallWhiteList() {
        return appInstallWhiteList;
    }

    @Override
    public boolean setAppInstallWhiteList(List<String> list) {
        appInstallWhiteList = list;
        return true;
    }

    @Override
    public List<String> getPackageInstaller() {
        return packageInstaller;
    }

    @Override
    public boolean setPackageInstaller(List<String> list) {
        packageInstaller = list;
        return true;
    }

    @Override
    public List<String> getAppUnknownSourceInstall() {
        return appUnknownSourceInstall;
    }

    @Override
    public boolean setAppUnknownSourceInstall(List<String> list) {
        appUnknownSourceInstall = list;
        return true;
    }

    @Override
    public void setAppUnKnowSource(String packageName, boolean enable) {
        appUnknownSourceInstall.remove(packageName);
        if (enable) {
            appUnknownSourceInstall.add(packageName);
        }
    }

    @Override
    public List<String> getNfcUnlockID() {
        return nfcUnlockID;
    }

    @Override
    public boolean setNfcUnlockID(List<String> list) {
        nfcUnlockID = list;
        return true;
    }
}
