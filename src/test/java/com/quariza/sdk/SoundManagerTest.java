package com.quariza.sdk;

import static org.junit.Assert.assertEquals;

import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        for (int mode : new int[]{SoundManager.KEY_ALWAYS_VIBRATE, SoundManager.KEY_RAMPING_RINGER,
                SoundManager.KEY_NEVER_VIBRATE, SoundManager.KEY_ALWAYS_VIBRATE}) {
            sound.setVibrateCallMode(mode);
            assertEquals(mode, sound.getVibrateCallMode());
        }
    }
}
