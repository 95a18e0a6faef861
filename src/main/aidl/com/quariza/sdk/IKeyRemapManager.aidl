package com.quariza.sdk;

import com.quariza.sdk.KeyEntry;

interface IKeyRemapManager {
    void mapKey(int keycode, int type, String meta);
    void mapKeyEntry(in KeyEntry entry);
    KeyEntry getKeyEntry(int keycode);
    List<KeyEntry> getKeyList();
    void delKeyRemap(int keycode);
    void deleteAll();
    void setkeyRemapEnable(boolean enabled);
    boolean getkeyRemapEnable();
    void setDisabledKeys(in int[] keys);
    int[] getDisabledKeys();
    void addDisabledKey(int key);
    void removeDisabledKey(int key);
}
