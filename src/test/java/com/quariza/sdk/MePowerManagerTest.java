/*
 * Drives MePowerManager's power actions and battery settings, then reads what arrived on the
 * service's power policy: actions as a list of method names in call order, and settings as fields
 * that a reset returns to their defaults.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quariza.service.MeSdkService;
import com.quariza.service.PowerPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MePowerManagerTest {

    @Test
    public void powerActionsAndBatterySettingsReachTheDevice() {
        // The assertions read this policy object, so the manager built next has to reach the
        // service registered here.
        PowerPolicy device = MeSdkService.register().power;
        MePowerManager power = new MePowerManager(RuntimeEnvironment.getApplication());
        power.shotdown();
        power.reboot();
        power.resetRestart();
        power.setSIMPowerLocked();
        power.setPowerDown();
        power.setPowerUp();
        power.setPowerThrough();
        // The list equals only if each action was recorded once, in the order called.
        assertEquals(Arrays.asList("shotdown", "reboot", "resetRestart", "setSIMPowerLocked", "setPowerDown",
                "setPowerUp", "setPowerThrough"), device.actions);

        power.setBatterypercentage(true);
        power.setHightemperature(70);
        power.setHightemperatureWarning(55);
        power.setLowemperatureWarning(-5);
        assertTrue(device.batteryPercentage);
        assertEquals(70, device.highTemperature);
        assertEquals(55, device.highTemperatureWarning);
        assertEquals(-5, device.lowTemperatureWarning);
        // After the reset the percentage reads false and each temperature equals its PowerPolicy
        // constant, so all the values set above must be undone.
        power.resetBatterySettings();
        assertFalse(device.batteryPercentage);
        assertEquals(PowerPolicy.HIGH_TEMPERATURE, device.highTemperature);
        assertEquals(PowerPolicy.HIGH_TEMPERATURE_WARNING, device.highTemperatureWarning);
        assertEquals(PowerPolicy.LOW_TEMPERATURE_WARNING, device.lowTemperatureWarning);
    }
}
