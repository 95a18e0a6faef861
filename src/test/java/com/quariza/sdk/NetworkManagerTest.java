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
public class NetworkManagerTest {
    private MeSdkService service;
    private NetworkManager network;

    @Before
    public void setUp() {
        service = MeSdkService.register();
        network = new NetworkManager();
    }

    @Test
    public void wifiSleepPolicyAndScanThrottleReadBackAsSet() throws Exception {
        // An unset throttle reads as enabled.
        assertTrue(network.getWifiScanThrottle());
        network.setWifiScanThrottle(false);
        assertFalse(network.getWifiScanThrottle());
        assertEquals(-1, network.getWifiSleepPolicy());
        network.setWifiSleepPolicy(2);
        assertEquals(2, network.getWifiSleepPolicy());
        network.setWifiSleepPolicy(0);
        assertEquals(0, network.getWifiSleepPolicy());
        network.setWifiSleepPolicy(3);
        network.setWifiSleepPolicy(-1);
        assertEquals(0, network.getWifiSleepPolicy());
    }
}
