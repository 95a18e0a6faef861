/*
 * Checks that SoundManager's settings read back as set, and that without the restriction policy a
 * setting does not take effect and its read falls back.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;

import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    private SoundManager sound;

    @Before
    public void setUp() {
        MeSdkService.register();
        sound = new SoundManager();
    }

    @Test
    public void eachVibrateModeReadsBackAsSet() throws Exception {
        // An unset vibrate mode reads -1; the loop ends by returning to ALWAYS_VIBRATE to show a
        // mode can be set again after another.
        assertEquals(-1, sound.getVibrateCallMode());
        for (int mode : new int[]{SoundManager.KEY_ALWAYS_VIBRATE, SoundManager.KEY_RAMPING_RINGER,
                SoundManager.KEY_NEVER_VIBRATE, SoundManager.KEY_ALWAYS_VIBRATE}) {
            sound.setVibrateCallMode(mode);
            assertEquals(mode, sound.getVibrateCallMode());
        }
    }

    @Test
    public void soundSettingsReadBackAsSet() throws Exception {
        sound.setChargingSound(true);
        sound.setDialPadTones(false);
        sound.setLockScreenEnable(true);
        sound.setTounchSoundEnable(false);
        // Volumes are kept per stream, so stream 2 does not overwrite stream 3.
        sound.setStreamVolume(3, 7);
        sound.setStreamVolume(2, 4);
        sound.setDontDisturbEnable(true);
        assertTrue(sound.getChargingSoundEnable());
        assertFalse(sound.getDialPadTones());
        assertTrue(sound.getLockScreenEnable());
        assertFalse(sound.getTounchSoundEnable());
        assertEquals(7, sound.getStreamVolume(3));
        assertEquals(4, sound.getStreamVolume(2));
        assertTrue(sound.getDontDisturbEnable());
    }

    @Test
    public void soundSettingsFallBackWithoutTheRestrictionPolicy() throws Exception {
        // Registers a service whose restriction binder is null; the SoundManager built next
        // reaches this service.
        ShadowServiceManager.addBinderService("MeSdkService", IProfileManager.class, new MeSdkService() {
            @Override
            public IBinder getRestrictionIBinder() {
                return null;
            }
        });
        SoundManager withoutRestriction = new SoundManager();
        withoutRestriction.setChargingSound(true);
        // The write has nowhere to go, so the read gives false.
        assertFalse(withoutRestriction.getChargingSoundEnable());
    }
}
