/*
 * Checks that NetworkManager's Wi-Fi, roaming and APN settings reach the registered service and
 * read back as set. Most checks go through the manager's getters, while Wi-Fi configs, blocked
 * apps and the APN are checked on the service's network policy directly. Defaults are checked
 * before the first write, and empty or out-of-range values are checked to leave the previous value
 * in place.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;
import com.quariza.service.MeSdkService;
import com.quariza.service.NetworkPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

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
        // An unset sleep policy reads -1 rather than a default.
        assertEquals(-1, network.getWifiSleepPolicy());
        network.setWifiSleepPolicy(2);
        assertEquals(2, network.getWifiSleepPolicy());
        network.setWifiSleepPolicy(0);
        assertEquals(0, network.getWifiSleepPolicy());
        // Both 3 and -1 are refused, so the 0 set before stays.
        network.setWifiSleepPolicy(3);
        network.setWifiSleepPolicy(-1);
        assertEquals(0, network.getWifiSleepPolicy());
    }

    @Test
    public void wifiSettingsReadBackAsSet() throws Exception {
        assertTrue(network.setWifiCountryCode("DE"));
        // An empty code is refused and leaves "DE" in place.
        assertFalse(network.setWifiCountryCode(""));
        assertEquals("DE", network.getCountryCode());
        network.setBlackApp("com.a", true);
        network.setBlackApp("com.b", true);
        // Passing false removes a package from the blocked set, so only com.b remains.
        network.setBlackApp("com.a", false);
        assertEquals(Collections.singleton("com.b"), service.network.blackApps);

        network.setWifiBand(NetworkManager.WIFI_BAND_5_GHZ);
        // Channels are kept per band, so setting the 5 GHz list leaves the 2.4 GHz one intact.
        network.setWifiChannel(NetworkManager.WIFI_BAND_24_GHZ, "1,6,11");
        network.setWifiChannel(NetworkManager.WIFI_BAND_5_GHZ, "36,40");
        assertEquals(NetworkManager.WIFI_BAND_5_GHZ, network.getWifiBand());
        assertEquals("1,6,11", network.getWifiChannel(NetworkManager.WIFI_BAND_24_GHZ));
        assertEquals("36,40", network.getWifiChannel(NetworkManager.WIFI_BAND_5_GHZ));

        // The arguments are threshold, threshold difference and power save, in that order, as the
        // getters show.
        network.setRoamingConfig(-70, 8, 0);
        assertEquals(-70, network.getRoamingThreshold());
        assertEquals(8, network.getRoamingThresholdDiff());
        assertEquals(0, network.getWiFiPowerSave());
        network.setRoamingThreshold(-65);
        network.setRoamingThresholdDiff(10);
        network.setWiFiPowerSave(2);
        assertEquals(-65, network.getRoamingThreshold());
        assertEquals(10, network.getRoamingThresholdDiff());
        assertEquals(2, network.getWiFiPowerSave());
        // The reset returns all three to the NetworkPolicy defaults.
        network.resetRoamingConfig();
        assertEquals(NetworkPolicy.ROAMING_THRESHOLD, network.getRoamingThreshold());
        assertEquals(NetworkPolicy.ROAMING_THRESHOLD_DIFF, network.getRoamingThresholdDiff());
        assertEquals(NetworkPolicy.POWER_SAVE, network.getWiFiPowerSave());

        network.set11Dstate(true);
        network.set11Rstate(false);
        // The 802.11k switch reads back inverted: passing false makes is80211kDisabled true.
        network.set80211KStatus(false);
        network.setRoamingBandPriority(2);
        assertTrue(network.get11Dstate());
        assertFalse(network.get11Rstate());
        assertTrue(network.is80211kDisabled());
        assertEquals(2, network.getRoamingBandPriority());
        network.set80211KStatus(true);
        assertFalse(network.is80211kDisabled());
    }

    @Test
    public void wifiConfigsAndApnArriveWithTheirParcelledFields() throws Exception {
        WifiConfig office = new WifiConfig();
        office.ssid = "office";
        office.password = "secret";
        office.SecurityMode = WifiConfig.SECURITY_WPA;
        office.ipSetting = WifiConfig.STATIC;
        office.static_ip = "192.0.2.10";
        office.proxyMode = WifiConfig.PROXY_MANUAL;
        office.proxy_port = "8080";
        office.isRandomMac = false;
        WifiConfig guest = new WifiConfig();
        guest.ssid = "guest";
        WifiConfig corp = new WifiConfig();
        corp.ssid = "corp";
        corp.SecurityMode = WifiConfig.SECURITY_WPA_EAP;
        corp.EnterpriseIdentity = "alice@corp";
        corp.EnterprisePassword = "eap-pass";
        corp.isEnableNetWork = true;
        // Configs are stored by SSID, and guest sets nothing but its SSID.
        network.connectWifi(office);
        network.connectWifi(guest);
        network.connectWifi(corp);
        // The enterprise identity, password and enable flag must survive the trip to the service.
        WifiConfig enterprise = service.network.wifiConfigs.get("corp");
        assertEquals("alice@corp", enterprise.EnterpriseIdentity);
        assertEquals("eap-pass", enterprise.EnterprisePassword);
        assertTrue(enterprise.isEnableNetWork);
        // Deleting by SSID removes only that entry, leaving office for the next checks.
        network.deleteWiFiConfig("corp");
        WifiConfig arrived = service.network.wifiConfigs.get("office");
        assertEquals("secret", arrived.password);
        assertEquals(WifiConfig.SECURITY_WPA, arrived.SecurityMode);
        assertEquals("192.0.2.10", arrived.static_ip);
        assertEquals("8080", arrived.proxy_port);
        assertFalse(arrived.isRandomMac);
        network.deleteWiFiConfig("office");
        // After two deletes only guest is left, which deleteAllWiFiConfig then clears.
        assertEquals(Collections.singleton("guest"), service.network.wifiConfigs.keySet());
        network.deleteAllWiFiConfig();
        assertTrue(service.network.wifiConfigs.isEmpty());

        ApnBean bean = new ApnBean();
        bean.name = "Work";
        bean.apn = "work.example";
        bean.mcc = "262";
        bean.mnc = "01";
        bean.port = 8080;
        bean.apn_enable = true;
        // Each APN field is then compared on the service's stored copy.
        network.setApnBean(bean);
        assertEquals("work.example", service.network.apn.apn);
        assertEquals("262", service.network.apn.mcc);
        assertEquals("01", service.network.apn.mnc);
        assertEquals(8080, service.network.apn.port);
        assertTrue(service.network.apn.apn_enable);
        network.resetApn();
        // Resetting clears the stored APN to null.
        assertNull(service.network.apn);
    }
}
