/*
 * Covers ScanManager with the service registered: each scanner setting read back, the generic
 * parameter calls that address the same settings, symbology changes and their reset, decoding
 * started and stopped by key, and export and import of settings through a properties file in a
 * temporary folder.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quariza.service.MeSdkService;
import com.quariza.service.ScanPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ScanManager scan;

    @Before
    public void setUp() {
        MeSdkService.register();
        scan = new ScanManager();
    }

    @Test
    public void scannerSettingsReadBackAsSet() throws Exception {
        scan.setScanMode(2);
        scan.setScanResultOutputMode(ScanManager.OUTPUT_MODE_KEY_SOFT_KEYBOARD);
        scan.setScanPrefix("<");
        scan.setScanSuffix(">");
        scan.setScanPrefixEnable(true);
        scan.setScanSuffixEnable(false);
        scan.setReplaceContent("-", "_");
        scan.setReplaceEnable(true);
        scan.setScanTimeout(5000L);
        scan.setContinueScanInterval(300L);
        scan.setRepeatDecodeTimeout(800L);
        scan.setScanEncode("UTF-8");
        scan.setScanLedEnable(true);
        scan.setMultiCount(3);
        scan.setMultiSeparator(";");
        scan.setUdiDataType(2);
        scan.setBroadcastConfig(ParameterID.BROADCAST_ACTION, "com.example.SCAN");
        // Each getter must return what its setter wrote above; timeouts and intervals are longs.
        assertEquals(2, scan.getScanMode());
        assertEquals(ScanManager.OUTPUT_MODE_KEY_SOFT_KEYBOARD, scan.getScanResultOutputMode());
        assertEquals("<", scan.getScanPrefix());
        assertEquals(">", scan.getScanSuffix());
        assertTrue(scan.getScanPrefixEnable());
        assertFalse(scan.getScanSuffixEnable());
        assertEquals(Collections.singletonMap("-", "_"), scan.getReplaceContent());
        assertTrue(scan.getReplaceEnable());
        assertEquals(5000L, scan.getScanTimeout());
        assertEquals(300L, scan.getContinueScanInterval());
        assertEquals(800L, scan.getRepeatDecodeTimeout());
        assertEquals("UTF-8", scan.getScanEncode());
        assertTrue(scan.getScanLedEnable());
        assertEquals(3, scan.getMultiCount());
        assertEquals(";", scan.getMultiSeparator());
        assertEquals(2, scan.getUdiDataType());
        assertEquals("com.example.SCAN", scan.getBroadcastConfig(ParameterID.BROADCAST_ACTION));
        // Decoder type and engine info are never set by the test and come from the ScanPolicy
        // constants.
        assertEquals(ScanPolicy.DECODER_TYPE, scan.getDecoderType());
        assertEquals(ScanPolicy.ENGINE_INFO, scan.getScanEngineInfo());

        // The generic parameters and the named setters address the same settings.
        assertEquals(2, scan.getParameterInt(ParameterID.SCAN_MODE));
        assertEquals("<", scan.getParameterString(ParameterID.PREFIX));
        // Enabling HEX_OUTPUT through the generic call shows up in isHexOutput, and the SUFFIX
        // string replaces ">" for getScanSuffix.
        assertTrue(scan.setParameterInt(ParameterID.HEX_OUTPUT, ParameterID.ENABLE));
        assertTrue(scan.setParameterString(ParameterID.SUFFIX, "]"));
        assertTrue(scan.isHexOutput());
        assertEquals("]", scan.getScanSuffix());
        // KEYBOARD_TYPE was never set, so it reads -1.
        assertEquals(-1, scan.getParameterInt(ParameterID.KEYBOARD_TYPE));
    }

    @Test
    public void symbologiesChangeAndAreRestored() throws Exception {
        // The supported lists are compared in order.
        assertEquals(Arrays.asList("CODE128", "EAN13", "QRCODE", "PDF417"), scan.getSupportedSymbology());
        assertEquals(Arrays.asList("ENABLE", "LENGTH1", "LENGTH2"), scan.getSupportedProperty("CODE128"));
        assertTrue(scan.setSymbologyProperty("CODE128", "LENGTH2", "20"));
        // Unknown properties and unsupported symbologies are both refused.
        assertFalse(scan.setSymbologyProperty("CODE128", "COLOUR", "red"));
        assertFalse(scan.setSymbologyProperty("AZTEC", "ENABLE", "1"));
        assertTrue(scan.setCodeParam("6A", "LENGTH", "12"));
        // Turning all symbologies off sets each ENABLE to "0" but leaves other properties, such as
        // CODE128's LENGTH2 of "20", and code parameters as they were.
        scan.enableAllSymbologies(false);
        assertEquals("20", scan.getSymbologyProperty("CODE128", "LENGTH2"));
        assertEquals("0", scan.getSymbologyProperty("EAN13", "ENABLE"));
        assertEquals("12", scan.getCodeParam("6A", "LENGTH"));

        // The reset restores defaults: CODE128 LENGTH2 goes back to "55", EAN13 is on, PDF417 is
        // off, and the code parameter is gone, so it reads null.
        assertTrue(scan.resetScanner());
        assertEquals("55", scan.getSymbologyProperty("CODE128", "LENGTH2"));
        assertEquals("1", scan.getSymbologyProperty("EAN13", "ENABLE"));
        assertEquals("0", scan.getSymbologyProperty("PDF417", "ENABLE"));
        assertNull(scan.getCodeParam("6A", "LENGTH"));
    }

    @Test
    public void keyScanDecodesUntilReleasedOrStopped() throws Exception {
        assertFalse(scan.isRunning());
        // keyScan(true) answers 0 and leaves decoding running until the key is released.
        assertEquals(0, scan.keyScan(true));
        assertTrue(scan.isRunning());
        scan.keyScan(false);
        assertFalse(scan.isRunning());
        scan.keyScan(true);
        // stopDecode also ends a decode that was started by key.
        scan.stopDecode();
        assertFalse(scan.isRunning());
    }

    @Test
    public void scanSettingsGoToAFileAndComeBack() throws Exception {
        String path = folder.getRoot() + "/scan.properties";
        scan.setScanPrefix("<");
        scan.setScanTimeout(5000L);
        scan.setReplaceContent("-", "_");
        // The three values are exported, overwritten, and then restored by the import.
        assertTrue(scan.exportScanSetting(path));
        scan.setScanPrefix("[");
        scan.setScanTimeout(100L);
        scan.setReplaceContent("a", "b");
        assertTrue(scan.importScanSetting(path));
        assertEquals("<", scan.getScanPrefix());
        assertEquals(5000L, scan.getScanTimeout());
        // The replacement map holds only "-" to "_", so the import replaces the map rather than
        // adding to the "a" to "b" entry.
        assertEquals(Collections.singletonMap("-", "_"), scan.getReplaceContent());
        // Importing a missing file answers false.
        assertFalse(scan.importScanSetting(folder.getRoot() + "/missing.properties"));
    }
}
