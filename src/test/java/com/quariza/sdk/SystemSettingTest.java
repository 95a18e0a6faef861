/*
 * Writes two system config keys through SystemSetting, reads each back, and checks that a key
 * never set gives null.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quariza.service.MeSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    @Test
    public void configValuesReadBackAsSet() throws Exception {
        MeSdkService.register();
        SystemSetting setting = new SystemSetting();
        // The keys are independent, so the second write must not overwrite the first.
        setting.setSystemConfig("persist.sys.usb.config", "mtp");
        setting.setSystemConfig("persist.sys.language", "en");
        assertEquals("mtp", setting.getSystemCongfig("persist.sys.usb.config"));
        assertEquals("en", setting.getSystemCongfig("persist.sys.language"));
        assertNull(setting.getSystemCongfig("persist.sys.unset"));
    }
}
