package com.quariza.example;

import com.quariza.sdk.ClockManager;
import com.quariza.sdk.DeviceManager;
import com.quariza.sdk.DisplayConfigManager;
import com.quariza.service.MeSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Uses the SDK as an app on the device would. Robolectric is the Android host, and the stand-in
 * MeSdkService takes the place of the device's system service.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        // The device registers its service at boot.
        MeSdkService.register();

        DisplayConfigManager display = new DisplayConfigManager();
        display.setTimeout(4);
        System.out.println("Screen-off timeout index: " + display.getTimeout());

        ClockManager clock = new ClockManager();
        clock.set24HourFormat(true);
        System.out.println("24-hour clock: " + clock.is24HourFormat());

        DeviceManager device = new DeviceManager();
        device.enableHomeKey(false);
        System.out.println("Home key enabled: " + device.getHomeKeyEnabled());
    }
}
