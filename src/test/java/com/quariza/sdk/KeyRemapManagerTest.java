/*
 * Maps, lists and deletes key remaps and edits the disabled-key set through KeyRemapManager on a
 * registered MeSdkService.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quariza.service.MeSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyRemapManagerTest {

    @Test
    public void keysAreRemappedAndDisabled() throws Exception {
        MeSdkService.register();
        KeyRemapManager keys = new KeyRemapManager();
        // mapKey and mapKeyEntry record the same kind of entry: a keycode, a remap type and a meta
        // string.
        keys.mapKey(139, KeyRemapManager.REMAP_TYPE_APP, "com.example.scanner");
        KeyEntry entry = new KeyEntry();
        entry.keycode = 131;
        entry.type = KeyRemapManager.REMAP_TYPE_KEY;
        entry.meta = "KEYCODE_CAMERA";
        keys.mapKeyEntry(entry);
        KeyEntry app = keys.getKeyEntry(139);
        assertEquals(KeyRemapManager.REMAP_TYPE_APP, app.getType());
        assertEquals("com.example.scanner", app.getMeta());
        // Key 131 comes first though it was mapped second, so the list here is in keycode order.
        List<KeyEntry> list = keys.getKeyList();
        assertEquals(2, list.size());
        assertEquals(131, list.get(0).getKeycode());
        assertEquals("KEYCODE_CAMERA", list.get(0).getMeta());
        assertEquals(139, list.get(1).getKeycode());
        keys.delKeyRemap(131);
        // Deleting a key makes getKeyEntry return null for it.
        assertNull(keys.getKeyEntry(131));
        assertEquals(1, keys.getKeyList().size());
        keys.deleteAll();
        assertTrue(keys.getKeyList().isEmpty());

        keys.setkeyRemapEnable(true);
        assertTrue(keys.getkeyRemapEnable());
        keys.setkeyRemapEnable(false);
        assertFalse(keys.getkeyRemapEnable());

        // The duplicate 3 and the repeated add of 4 leave one copy each, and after removing 3 the
        // keys come back in ascending order as {4, 24}.
        keys.setDisabledKeys(new int[]{3, 4, 3});
        keys.addDisabledKey(24);
        keys.addDisabledKey(4);
        keys.removeDisabledKey(3);
        assertArrayEquals(new int[]{4, 24}, keys.getDisabledKeys());
    }
}
