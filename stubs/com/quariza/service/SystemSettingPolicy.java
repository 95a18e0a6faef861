/*
 * Stand-in for the device's system configuration (ISystemSetting) inside MeSdkService: the values,
 * kept in memory under their property names.
 */
package com.quariza.service;

import com.quariza.sdk.ISystemSetting;

import java.util.HashMap;
import java.util.Map;

public class SystemSettingPolicy extends ISystemSetting.Stub {
    private final Map<String, String> configs = new HashMap<>();

    @Override
    public String getSystemCongfig(String prop) {
        return configs.get(prop);
    }

    @Override
    public void setSystemConfig(String prop, String val) {
        configs.put(prop, val);
    }
}
