/*
 * Marks the service unavailable through Robolectric's ServiceManager shadow, then calls one
 * manager after another and asserts its fallback: empty strings, null, false or -1 for most reads,
 * true for the home key and camera, the build serial for the device id, and 0 for the Wi-Fi band.
 * Calls that return nothing are made only to show that they do not throw.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;

/**
 * With no "MeSdkService", each manager answers its documented fallback instead of failing.
 * AppManager and MePowerManager keep static service handles, so they are left out; FileManager's
 * are cleared first, as in a process that has not reached the service yet.
 */
@RunWith(RobolectricTestRunner.class)
public class NoServiceTest {

    @Test
    public void managersAnswerTheirFallbacks() throws Exception {
        // This is set before any manager is created in the test.
        ShadowServiceManager.setServiceAvailability("MeSdkService", false);

        DeviceManager device = new DeviceManager();
        device.enableHomeKey(false);
        device.enableStatusBar(false);
        device.enableStatusBarDrop(false);
        device.disableInputMethod(true);
        device.shutdown(true);
        assertTrue(device.getHomeKeyEnabled());
        // The device id falls back to the build serial rather than an empty string.
        assertEquals(android.os.Build.SERIAL, device.getDeviceId());
        assertEquals("", device.getImei(0));
        assertEquals("", device.getDeviceOwner());
        assertEquals("", device.getSettingProperty("System-homekey_enable"));
        assertFalse(device.setSettingProperty("System-homekey_enable", "0"));
        assertFalse(device.setCurrentTime(0L));
        assertFalse(device.uninstallApplication("com.a", false, null));
        assertNull(device.getAppWhitList());
        assertNull(device.getDeviceInfo());
        assertEquals(-1, device.getStatusbarState());
        assertEquals(-1, device.getParameterInt(1));
        assertTrue(device.getCameraEnable());

        ClockManager clock = new ClockManager();
        clock.setAutoTime(true);
        assertFalse(clock.getAutoTimeEnable());
        // The NTP interval is a boxed Long, so -1 is compared as Long.valueOf(-1L).
        assertEquals(Long.valueOf(-1L), clock.getNtpPollingInterval());
        assertNull(clock.getNtpServerAddress());

        DisplayConfigManager display = new DisplayConfigManager();
        display.setTimeout(2);
        assertEquals(-1, display.getTimeout());
        assertNull(display.getTextLockScreen());

        SoundManager sound = new SoundManager();
        sound.setVibrateCallMode(1);
        assertEquals(-1, sound.getVibrateCallMode());
        assertEquals(-1, sound.getStreamVolume(3));
        assertFalse(sound.getChargingSoundEnable());

        NetworkManager network = new NetworkManager();
        assertFalse(network.setWifiCountryCode("US"));
        assertNull(network.getCountryCode());
        // The band falls back to 0, unlike the other Wi-Fi reads here, which give -1.
        assertEquals(0, network.getWifiBand());
        assertEquals(-1, network.getWiFiPowerSave());
        assertEquals(-1, network.getWifiSleepPolicy());

        MeWedgeManager wedge = new MeWedgeManager();
        // The wedge reports the missing service with its own status code.
        assertEquals(MeWedgeManager.SERVICE_NOT_FOUND, wedge.createProfile("p"));
        assertNull(wedge.getProfileNameList());
        assertFalse(wedge.setProfileParameterString(0, 1, "v"));
        assertEquals("", wedge.getProfileParameterString(0, 1));
        assertEquals(-1, wedge.getProfileIDByName("p"));
        assertEquals(-1, wedge.addADFRule(0, "rule"));
        wedge.enableMeWedge(true);

        ScanManager scan = new ScanManager();
        assertFalse(scan.isRunning());
        scan.stopDecode();
        assertEquals(-1, scan.getScanMode());

        // The fields are static, so they are cleared by reflection with null as the target object.
        for (String name : new String[]{"instance", "mIFileManager"}) {
            Field field = FileManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // With no service the read returns the default passed in, "0".
        assertEquals("0", FileManager.getInstance().readNodeValue("/sys/class/leds/torch", "0"));
        assertNull(new KeyRemapManager().getDisabledKeys());
        // These two calls only have to return without throwing.
        new LogManager().enableLogcat(true);
        new FotaManager().setRemoteUpdateUrl("https://ota.example.org");
    }
}
