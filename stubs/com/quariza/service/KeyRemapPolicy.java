/*
 * Stand-in for the device's key remapping (IKeyRemapManager) inside MeSdkService: the remapped keys,
 * the remap switch and the disabled keys, kept in memory.
 */
package com.quariza.service;

import com.quariza.sdk.IKeyRemapManager;
import com.quariza.sdk.KeyEntry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class KeyRemapPolicy extends IKeyRemapManager.Stub {
    /** Remapped keys in key-code order. */
    private final Map<Integer, KeyEntry> entries = new TreeMap<>();
    private boolean remapEnabled;
    private final Set<Integer> disabledKeys = new LinkedHashSet<>();

    @Override
    public void mapKey(int keycode, int type, String meta) {
        KeyEntry entry = new KeyEntry();
        entry.keycode = keycode;
        entry.type = type;
        entry.meta = meta;
        mapKeyEntry(entry);
    }

    @Override
    public void mapKeyEntry(KeyEntry entry) {
        entries.put(entry.keycode, entry);
    }

    @Override
    public KeyEntry getKeyEntry(int keycode) {
        return entries.get(keycode);
    }

    @Override
    public List<KeyEntry> getKeyList() {
        return new ArrayList<>(entries.values());
    }

    @Override
    public void delKeyRemap(int keycode) {
        entries.remove(keycode);
    }

    @Override
    public void deleteAll() {
        entries.clear();
    }

    @Override
    public void setkeyRemapEnable(boolean enabled) {
        remapEnabled = enabled;
    }

    @Override
    public boolean getkeyRemapEnable() {
        return remapEnabled;
    }

    @Override
    public void setDisabledKeys(int[] keys) {
        disabledKeys.clear();
        for (int key : keys) {
            disabledKeys.add(key);
        }
    }

    @Override
    public int[] getDisabledKeys() {
        return disabledKeys.stream().mapToInt(Integer::intValue).toArray();
    }

    @Override
    public void addDisabledKey(int key) {
        disabledKeys.add(key);
    }

    @Override
    public void removeDisabledKey(int key) {
        disabledKeys.remove(key);
    }
}
