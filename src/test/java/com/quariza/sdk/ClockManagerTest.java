/*
 * Sets each ClockManager option against a registered MeSdkService and reads it back through the
 * matching getter; the time zone has no getter here, so it is checked on the service's
 * deviceControl policy.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quariza.service.MeSdkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockManagerTest {
    private MeSdkService service;
    private ClockManager clock;

    @Before
    public void setUp() {
        service = MeSdkService.register();
        clock = new ClockManager();
    }

    @Test
    public void clockSettingsReadBackAsSet() throws Exception {
        clock.setAutoTime(true);
        clock.setAutoTimeZone(false);
        clock.setNtpServerAddress("ntp.example.org");
        // The two polling intervals are in milliseconds and each setter reports acceptance; here
        // 86400000 and 60000 both return true.
        assertTrue(clock.setNtpPollingInterval(86400000L));
        assertTrue(clock.setNtpPollingIntervalShorter(60000L));
        clock.set24HourFormat(true);
        assertTrue(clock.getAutoTimeEnable());
        assertFalse(clock.getAutoTimeZoneEnable());
        assertEquals("ntp.example.org", clock.getNtpServerAddress());
        // The interval getters return boxed Long values, hence Long.valueOf on the expected side.
        assertEquals(Long.valueOf(86400000L), clock.getNtpPollingInterval());
        assertEquals(Long.valueOf(60000L), clock.getNtpPollingIntervalShorter());
        assertTrue(clock.is24HourFormat());
        clock.set24HourFormat(false);
        assertFalse(clock.is24HourFormat());
        clock.setCurrentTimeZone("America/Los_Angeles");
        assertEquals("America/Los_Angeles", service.deviceControl.timeZone);
    }

    @Test
    public void anEmptyNtpServerIsIgnored() throws Exception {
        clock.setNtpServerAddress("ntp.example.org");
        // An empty string and null are both dropped, leaving the address set before them.
        clock.setNtpServerAddress("");
        clock.setNtpServerAddress(null);
        assertEquals("ntp.example.org", clock.getNtpServerAddress());
    }
}
