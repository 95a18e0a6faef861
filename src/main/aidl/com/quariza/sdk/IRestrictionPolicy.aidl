package com.quariza.sdk;

interface IRestrictionPolicy {
    boolean setSettingProperty(String key, String value);
    String getSettingProperty(String key);
    void setRestrictionPolicy(int type, int value);
    List<String> getAppWhiteList();
    boolean setAppWhiteList(in List<String> list);
    List<String> getAppInstallWhiteList();
    boolean setAppInstallWhiteList(in List<String> list);
    List<String> getPackageInstaller();
    boolean setPackageInstaller(in List<String> list);
    List<String> getAppUnknownSourceInstall();
    boolean setAppUnknownSourceInstall(in List<String> list);
    void setAppUnKnowSource(String packageName, boolean enable);
    List<String> getNfcUnlockID();
    boolean setNfcUnlockID(in List<String> list);
}
