/*
 * Sets DisplayConfigManager options on a registered MeSdkService and reads them back, and checks
 * the index tables behind screen timeout and font size against the raw strings the service's
 * restriction policy stores.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quariza.sdk.admin.SettingProperty;
import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayConfigManagerTest {
    private MeSdkService service;
    private DisplayConfigManager display;

    @Before
    public void setUp() {
        service = MeSdkService.register();
        display = new DisplayConfigManager();
    }

    @Test
    public void displaySettingsReadBackAsSet() throws Exception {
        display.setTimeout(3);
        display.setFontSize(4);
        display.setAutoBrightnessEnable(true);
        // Backlight 120 is a raw level, read back unchanged by getBackLightLevel.
        display.setBackLightLevel(120);
        display.setAutoRotateEnable(true);
        display.setForceResizableActivities(true);
        display.setFreeformEnable(false);
        display.setForceDesktop(true);
        display.setShowPrivacyNotification(true);
        display.setDozeAlwaysOn(false);
        display.setDozeEnable(true);
        assertEquals(3, display.getTimeout());
        assertEquals(4, display.getFontSize());
        assertEquals(120, display.getBackLightLevel());
        // Setting the backlight turns automatic brightness off.
        assertFalse(display.getAutoBrightnessEnable());
        assertTrue(display.getAutoRotateEnable());
        assertTrue(display.getForceResizableActivities());
        assertFalse(display.getFreeformEnable());
        assertTrue(display.getForceDesktop());
        assertTrue(display.getShowPrivacyNotification());
        assertFalse(display.getDozeAlwaysOn());
        assertTrue(display.getDozeEnable());
        display.setShowPrivacyNotification(false);
        assertFalse(display.getShowPrivacyNotification());
    }

    @Test
    public void timeoutAndFontSizeFollowTheirTables() throws Exception {
        // Timeout indexes 1 to 8 map in order to these milliseconds, index 1 standing for
        // Integer.MAX_VALUE; index 3, for example, stores "30000" and reads back as 3.
        int[] millis = {Integer.MAX_VALUE, 15000, 30000, 60000, 120000, 300000, 600000, 1800000};
        for (int index = 1; index <= 8; index++) {
            display.setTimeout(index);
            assertEquals(String.valueOf(millis[index - 1]),
                    service.restriction.settings.get(SettingProperty.SYSTEM_screen_off_timeout));
            assertEquals(index, display.getTimeout());
        }
        // Out-of-range indexes 0, 9 and -1 each leave the timeout at 8, the index set last in the
        // loop.
        for (int outside : new int[]{0, 9, -1}) {
            display.setTimeout(outside);
            assertEquals(8, display.getTimeout());
        }
        // A stored value not in the table, such as 45000, reads back as -1.
        service.restriction.settings.put(SettingProperty.SYSTEM_screen_off_timeout, "45000");
        assertEquals(-1, display.getTimeout());

        // Font sizes 1 to 4 map to these scale strings, so size 2 stores "1.0".
        String[] scales = {"0.85", "1.0", "1.15", "1.3"};
        for (int size = 1; size <= 4; size++) {
            display.setFontSize(size);
            assertEquals(scales[size - 1], service.restriction.settings.get(SettingProperty.SYSTEM_font_scale));
            assertEquals(size, display.getFontSize());
        }
        // Sizes 0 and 5 leave the size at 4, and a scale outside the table such as 2.0 reads as
        // -1.
        display.setFontSize(0);
        display.setFontSize(5);
        assertEquals(4, display.getFontSize());
        service.restriction.settings.put(SettingProperty.SYSTEM_font_scale, "2.0");
        assertEquals(-1, display.getFontSize());
    }

    @Test
    public void lockScreenTextIgnoresAnEmptyText() throws Exception {
        // An empty text does not replace the one already set.
        display.setTextLockScreen("Property of Quariza");
        display.setTextLockScreen("");
        assertEquals("Property of Quariza", display.getTextLockScreen());
    }
}
