/*
 * Carries one key mapping (a key code, a type and a meta string) across Binder calls as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * type, keycode, meta. CREATOR lets Parcel rebuild single objects and arrays from that stream.
 */
package com.quariza.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyEntry implements Parcelable {

    @Override
    public int getStability() {
        // Keeps the default stability the Parcelable interface reports.
        return Parcelable.super.getStability();
    }

    public KeyEntry(){}

    protected KeyEntry(Parcel in) {
        type = in.readInt();
        keycode = in.readInt();
        meta = in.readString();
    }

    public static final Creator<KeyEntry> CREATOR = new Creator<KeyEntry>() {
        @Override
        public KeyEntry createFromParcel(Parcel in) {
            return new KeyEntry(in);
        }

        @Override
        public KeyEntry[] newArray(int size) {
            return new KeyEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(keycode);
        // writeString accepts a null meta, and readString in the constructor returns it as null.
        parcel.writeString(meta);
    }

    //输入按键编码
    public int keycode = 0;
    //输入按键类别
    public int type = 0;
    //输入按键替换动作
    public String meta;

    //直接获取按键的类别
    public int getType() {
        return type;
    }
    //直接获取按键的输入键值
    public int getKeycode() {
        return keycode;
    }
    //直接获取按键的已设置的键值信息
    public String getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return "KeyEntry{" +
                "keycode=" + keycode +
                ", type=" + type +
                ", meta='" + meta + '\'' +
                '}';
    }
}
