package com.quariza.sdk;

import static org.junit.Assert.assertEquals;

import com.quariza.sdk.admin.SettingProperty;
import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeWedgeManagerTest {
    private MeSdkService service;
    private MeWedgeManager wedge;

    @Before
    public void setUp() {
        service = MeSdkService.register();
        wedge = new MeWedgeManager();
    }

    @Test
    public void wedgeSwitchReachesTheDevice() {
        wedge.enableMeWedge(true);
        assertEquals("1", service.restriction.settings.get(SettingProperty.System_mewedge_enable));
        wedge.enableMeWedge(false);
        assertEquals("0", service.restriction.settings.get(SettingProperty.System_mewedge_enable));
    }
}
