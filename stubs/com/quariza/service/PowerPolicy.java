/*
 * Stand-in for the device's power manager (IPowerManager) inside MeSdkService: each power action is
 * recorded in actions, and the battery settings are kept in memory.
 */
package com.quariza.service;

import com.quariza.sdk.IPowerManager;

import java.util.ArrayList;
import java.util.List;

public class PowerPolicy extends IPowerManager.Stub {
    /** The stand-in device's battery settings at start and after resetBatterySettings, in degrees Celsius. */
    public static final int HIGH_TEMPERATURE = 60;
    public static final int HIGH_TEMPERATURE_WARNING = 50;
    public static final int LOW_TEMPERATURE_WARNING = -10;

    /** The actions asked, by their method names, in order. */
    public final List<String> actions = new ArrayList<>();
    public boolean batteryPercentage;
    public int highTemperature = HIGH_TEMPERATURE;
    public int highTemperatureWarning = HIGH_TEMPERATURE_WARNING;
    public int lowTemperatureWarning = LOW_TEMPERATURE_WARNING;

    @Override
    public void shotdown() {
        actions.add("shotdown");
    }

    @Override
    public void reboot() {
        actions.add("reboot");
    }

    @Override
    public void resetRestart() {
        actions.add("resetRestart");
    }

    @Override
    public void setBatterypercentage(boolean enable) {
        batteryPercentage = enable;
    }

    @Override
    public void setHightemperature(int temperature) {
        highTemperature = temperature;
    }

    @Override
    public void setHightemperatureWarning(int temperature) {
        highTemperatureWarning = temperature;
    }

    @Override
    public void setLowemperatureWarning(int temperature) {
        lowTemperatureWarning = temperature;
    }

    @Override
    public void resetBatterySettings() {
        batteryPercentage = false;
        highTemperature = HIGH_TEMPERATURE;
        highTemperatureWarning = HIGH_TEMPERATURE_WARNING;
        lowTemperatureWarning = LOW_TEMPERATURE_WARNING;
    }

    @Override
    public void setSIMPowerLocked() {
        actions.add("setSIMPowerLocked");
    }

    @Override
    public void setPowerDown() {
        actions.add("setPowerDown");
    }

    @Override
    public void setPowerUp() {
        actions.add("setPowerUp");
    }

    @Override
    public void setPowerThrough() {
        actions.add("setPowerThrough");
    }
}
