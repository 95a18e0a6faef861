/*
 * Sets the update options through FotaManager and reads each back as the raw setting string via
 * DeviceManager, then checks that a local update request reaches the service's deviceControl
 * policy.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quariza.sdk.admin.SettingProperty;
import com.quariza.service.MeSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FotaManagerTest {

    @Test
    public void updateSettingsReachTheDevice() throws Exception {
        MeSdkService service = MeSdkService.register();
        FotaManager fota = new FotaManager();
        // The main and backup update URLs go to two separate settings.
        fota.setRemoteUpdateUrl("https://ota.example.org/a");
        fota.setRemoteUpdateBakUrl("https://ota.example.org/b");
        fota.setUpdateChecktime(3600000L);
        fota.setAutoDownload(true);
        fota.setUpdateCheckEnable(false);
        DeviceManager device = new DeviceManager();
        assertEquals("https://ota.example.org/a", device.getSettingProperty(SettingProperty.System_ota_server_url));
        assertEquals("https://ota.example.org/b", device.getSettingProperty(SettingProperty.System_ota_server_url2));
        // The check interval is stored as its decimal string, and the two switches as "1" and "0".
        assertEquals("3600000", device.getSettingProperty(SettingProperty.System_ota_auto_check_time));
        assertEquals("1", device.getSettingProperty(SettingProperty.System_ota_auto_download));
        assertEquals("0", device.getSettingProperty(SettingProperty.System_ota_auto_check));
        // Both the path and the silent flag reach the device unchanged.
        fota.startLocalupdate("/sdcard/update.zip", true);
        assertEquals("/sdcard/update.zip", service.deviceControl.localUpdatePath);
        assertTrue(service.deviceControl.localUpdateSilent);
    }
}
