/*
 * Checks that DeviceManager calls reach the registered MeSdkService, reading results back three
 * ways: through DeviceManager's own getters, as raw strings from getSettingProperty, and straight
 * from the service's restriction, deviceControl and security policies. setUp registers the service
 * and then builds the manager, and one test registers a service without a device-control binder
 * before building a second manager. Settings travel as strings, with switches stored as "1" or "0"
 * and keys carrying a namespace prefix such as System- or Secure-.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.IBinder;

import com.quariza.sdk.admin.SettingProperty;
import com.quariza.sdk.bean.DeviceInfo;
import com.quariza.service.DeviceControlPolicy;
import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private MeSdkService service;
    private DeviceManager device;

    @Before
    public void setUp() {
        service = MeSdkService.register();
        device = new DeviceManager();
    }

    @Test
    public void switchesSettingsAndRestrictionsReachTheDevice() throws Exception {
        device.enableHomeKey(false);
        device.setMenuKeyEnabled(false);
        device.setBackKeyEnabled(true);
        device.enableStatusBar(true);
        device.enableStatusBarDrop(false);
        device.setGestureNavEnable(false);
        device.setWakeupSource("F1", true);
        device.setScankeyPassApp(true);
        device.setThreeFingerScreenShot(false);
        device.disableInputMethod(true);
        assertFalse(device.getHomeKeyEnabled());
        assertFalse(device.getMenuKeyEnabled());
        assertTrue(device.getBackKeyEnabled());
        // Status bar shown with pull-down off reads as state 2, following the table in the status
        // bar test below.
        assertEquals(2, device.getStatusbarState());
        assertFalse(device.getGestureNavEnable());
        // A wakeup source is stored under System-wakeup: followed by the key name, "1" when
        // enabled.
        assertEquals("1", device.getSettingProperty("System-wakeup:F1"));
        assertEquals("1", device.getSettingProperty(SettingProperty.SYSTEM_scan_pass_user));
        assertEquals("0", device.getSettingProperty(SettingProperty.SYSTEM_multi_finger_screen_shot_enabled));
        assertEquals("1", device.getSettingProperty(SettingProperty.GLOBAL_disable_pop_softinput));

        device.setAutoRunningApp(new ComponentName("com.a", "com.a.Main"), 1);
        assertEquals("com.a/com.a.Main", device.getSettingProperty(SettingProperty.System_AutoRunningApp));
        // setSettingProperty accepts a key not named in SettingProperty, and getSettingProperty
        // reads it back unchanged.
        assertTrue(device.setSettingProperty("Secure-custom_value", "v1"));
        assertEquals("v1", device.getSettingProperty("Secure-custom_value"));

        device.controlBT(false);
        device.controlWifi(true);
        device.controlGPS(false);
        device.controlMobileDate(true);
        device.controlRecoverySystem(false);
        // Restrictions are the inverse of the control flags: turning a radio off stores 1 and
        // turning it on stores 0, so controlBT(false) gives 1 and controlWifi(true) gives 0.
        assertEquals(Integer.valueOf(1), service.restriction.restrictions.get(SettingProperty.ALLOW_BLUETOOTH));
        assertEquals(Integer.valueOf(0), service.restriction.restrictions.get(SettingProperty.ALLOW_WIFI));
        assertEquals(Integer.valueOf(1), service.restriction.restrictions.get(SettingProperty.ALLOW_GPS));
        assertEquals(Integer.valueOf(0), service.restriction.restrictions.get(SettingProperty.ALLOW_WWAN));
        assertEquals(Integer.valueOf(1), service.restriction.restrictions.get(SettingProperty.ALLOW_RECOVERY));
    }

    @Test
    public void statusbarStateCombinesShowAndPull() throws Exception {
        // Nothing has been set yet, so the state is -1.
        assertEquals(-1, device.getStatusbarState());
        // Rows are {show, pull, state}: with show off the state is 0 whatever pull is, while show
        // on gives 1 with pull and 2 without.
        int[][] showPullState = {{1, 1, 1}, {1, 0, 2}, {0, 1, 0}, {0, 0, 0}};
        for (int[] row : showPullState) {
            device.enableStatusBar(row[0] == 1);
            device.enableStatusBarDrop(row[1] == 1);
            assertEquals(row[2], device.getStatusbarState());
        }
        // A raw value other than the ones the switches write makes the state unknown again.
        device.setSettingProperty(SettingProperty.SYSTEM_statusbar_enable, "2");
        assertEquals(-1, device.getStatusbarState());
    }

    @Test
    public void autoRunningAppsAreAddedWholeReplacedAndCleared() {
        ComponentName inner = new ComponentName("a", "X");
        device.setAutoRunningApp(new ComponentName("b.a", "X"), 1);
        // "a/X" stands inside "b.a/X" but is another entry; adding it twice keeps one copy.
        device.setAutoRunningApp(inner, 1);
        device.setAutoRunningApp(inner, 1);
        assertEquals("b.a/X,a/X", device.getSettingProperty(SettingProperty.System_AutoRunningApp));
        // With mode 1 a null component changes nothing.
        device.setAutoRunningApp(null, 1);
        assertEquals("b.a/X,a/X", device.getSettingProperty(SettingProperty.System_AutoRunningApp));
        // Mode 2 replaces the whole list with the one component, and mode 0 with null clears it to
        // an empty string.
        device.setAutoRunningApp(new ComponentName("c", "Y"), 2);
        assertEquals("c/Y", device.getSettingProperty(SettingProperty.System_AutoRunningApp));
        device.setAutoRunningApp(null, 0);
        assertEquals("", device.getSettingProperty(SettingProperty.System_AutoRunningApp));
    }

    @Test
    public void gestureFlagIsStoredInverted() {
        // With the property never set, gestures read as enabled; the stored flag is the inverse,
        // "0" for enabled and "1" for disabled.
        assertTrue(device.getGestureNavEnable());
        device.setGestureNavEnable(true);
        assertEquals("0", device.getSettingProperty("persist.sys.dispatchinput.disable"));
        assertTrue(device.getGestureNavEnable());
        device.setGestureNavEnable(false);
        assertEquals("1", device.getSettingProperty("persist.sys.dispatchinput.disable"));
        assertFalse(device.getGestureNavEnable());
    }

    @Test
    public void appListsAreKept() {
        List<String> apps = Arrays.asList("com.a", "com.b");
        assertTrue(device.setAppWhitList(apps));
        assertTrue(device.setAppInstallWhiteList(Arrays.asList("com.c")));
        assertTrue(device.setPackageInstaller(Arrays.asList("com.installer")));
        assertTrue(device.setAppUnknownSourceInstall(apps));
        assertTrue(device.setNfcUnlockID(Arrays.asList("04A1B2", "04C3D4")));
        // false drops com.a from the unknown-source list and true appends com.d at the end, giving
        // com.b then com.d.
        device.setAppUnKnowSource("com.a", false);
        device.setAppUnKnowSource("com.d", true);
        assertEquals(apps, device.getAppWhitList());
        assertEquals(Arrays.asList("com.c"), device.getAppInstallWhiteList());
        assertEquals(Arrays.asList("com.installer"), device.getPackageInstaller());
        assertEquals(Arrays.asList("com.b", "com.d"), device.getAppUnknownSourceInstall());
        assertEquals(Arrays.asList("04A1B2", "04C3D4"), device.getNfcUnlockID());
    }

    @Test
    public void identityClockAndStateComeFromTheDevice() throws Exception {
        // Identity values are constants on DeviceControlPolicy, and the two IMEI slots are indexes
        // 0 and 1 of its array.
        assertEquals(DeviceControlPolicy.DEVICE_ID, device.getDeviceId());
        assertEquals(DeviceControlPolicy.MEID, device.getMEID());
        assertEquals(DeviceControlPolicy.IMEI[0], device.getImei(0));
        assertEquals(DeviceControlPolicy.IMEI[1], device.getImei(1));
        DeviceInfo info = device.getDeviceInfo();
        assertEquals(DeviceControlPolicy.WIFI_MAC, info.wifiMac);
        assertArrayEquals(DeviceControlPolicy.IMEI, info.imei);
        // The model is whatever Build.MODEL reports under Robolectric.
        assertEquals(android.os.Build.MODEL, info.model);

        assertTrue(device.setCurrentTime(1765000000000L));
        assertEquals(1765000000000L, service.deviceControl.currentTime);
        // The boolean given to shutdown is passed through as rebootAsked.
        device.shutdown(true);
        assertEquals(Boolean.TRUE, service.deviceControl.rebootAsked);
        device.shutdown(false);
        assertEquals(Boolean.FALSE, service.deviceControl.rebootAsked);

        device.setGloveMode(true);
        device.setSafeModeEnable(false);
        device.setCameraEnable(false);
        device.setBluetoothSinglePairing(1);
        // Setters for these parameters return true when the value is stored.
        assertTrue(device.setParameterInt(ParameterID.DEV_NFC_ENABLE, 1));
        assertTrue(device.setParameterString(ParameterID.DEV_SYSTEM_LANGUAGE, "fr-FR"));
        assertTrue(service.deviceControl.gloveMode);
        assertFalse(device.getSafeModeEnable());
        assertFalse(device.getCameraEnable());
        assertEquals(1, device.getBluetoothSinglePairing());
        assertEquals(1, device.getParameterInt(ParameterID.DEV_NFC_ENABLE));
        assertEquals("fr-FR", device.getParameterString(ParameterID.DEV_SYSTEM_LANGUAGE));

        // Reset brings each feature back to its default: glove off, safe mode and camera on,
        // single pairing 0, an unset int parameter -1 and an unset string parameter null.
        device.resetFeatureSetting();
        assertFalse(service.deviceControl.gloveMode);
        assertTrue(device.getSafeModeEnable());
        assertTrue(device.getCameraEnable());
        assertEquals(0, device.getBluetoothSinglePairing());
        assertEquals(-1, device.getParameterInt(ParameterID.DEV_NFC_ENABLE));
        assertNull(device.getParameterString(ParameterID.DEV_SYSTEM_LANGUAGE));
    }

    @Test
    public void safeModeFallsBackWithoutTheDeviceControlPolicy() throws Exception {
        // Registers under the same name a service whose device-control binder is null; the manager
        // built after it binds to this one.
        ShadowServiceManager.addBinderService("MeSdkService", IProfileManager.class, new MeSdkService() {
            @Override
            public IBinder getDeviceControlIBinder() {
                return null;
            }
        });
        DeviceManager withoutDeviceControl = new DeviceManager();
        withoutDeviceControl.setSafeModeEnable(false);
        // Without that policy the set has no effect and the getter falls back to true, the same
        // default that reset gives.
        assertTrue(withoutDeviceControl.getSafeModeEnable());
    }

    @Test
    public void deviceOwnerAndScreenLock() {
        // The owner is kept by package: isDeviceOwner matches only com.mdm, and cleanDeviceOwner
        // with any other package leaves it in place.
        device.setDeviceOwner(new ComponentName("com.mdm", "com.mdm.AdminReceiver"));
        assertEquals("com.mdm", device.getDeviceOwner());
        assertTrue(device.isDeviceOwner("com.mdm"));
        assertFalse(device.isDeviceOwner("com.other"));
        device.cleanDeviceOwner("com.other");
        assertEquals("com.mdm", device.getDeviceOwner());
        device.cleanDeviceOwner("com.mdm");
        assertFalse(device.isDeviceOwner("com.mdm"));

        // Password and quality are passed through as given; clearLock then drops the password to
        // null.
        device.saveLockPassword("2468", 0x20000);
        assertEquals("2468", service.security.lockPassword);
        assertEquals(0x20000, service.security.lockPasswordQuality);
        device.clearLock();
        assertNull(service.security.lockPassword);
        device.setLockScreenDisabled(true);
        assertTrue(service.security.lockScreenDisabled);
    }
}
