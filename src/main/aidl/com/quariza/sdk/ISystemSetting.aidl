package com.quariza.sdk;

interface ISystemSetting {
    String getSystemCongfig(String prop);
    void setSystemConfig(String prop, String val);
}
