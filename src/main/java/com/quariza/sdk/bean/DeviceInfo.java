/*
 * Collects device identifiers as public fields: a device id, Wi-Fi and Bluetooth MAC strings, an
 * array of IMEI strings, manufacturer, model and Android ID. It moves through a Parcel. The
 * constructor reads the seven values in the order writeToParcel writes them, with the imei array
 * in fourth place. No field is validated or given a default.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DeviceInfo implements Parcelable {
    public String deviceID;
    public String wifiMac;
    public String btMac;
    /**
     * Written with writeStringArray and rebuilt with createStringArray, which together carry the
     * array length. A null array comes back as null.
     */
    public String[] imei;
    public String manufacture;
    public String model;
    public String androidID;

    public DeviceInfo() {
    }

    /**
     * Unlike the other beans, this Parcel constructor is public, so code outside the package can
     * build an instance from a Parcel directly.
     */
    public DeviceInfo(Parcel in) {
        deviceID = in.readString();
        wifiMac = in.readString();
        btMac = in.readString();
        imei = in.createStringArray();
        manufacture = in.readString();
        model = in.readString();
        androidID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceID);
        dest.writeString(wifiMac);
        dest.writeString(btMac);
        dest.writeStringArray(imei);
        dest.writeString(manufacture);
        dest.writeString(model);
        dest.writeString(androidID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        // Arrays.toString prints the IMEI entries as a bracketed list, or "null" when the array is
        // null.
        return "DeviceInfo{" +
                "deviceID='" + deviceID + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", btMac='" + btMac + '\'' +
                ", imei=" + Arrays.toString(imei) +
                ", manufacture='" + manufacture + '\'' +
                ", model='" + model + '\'' +
                ", androidID='" + androidID + '\'' +
                '}';
    }
}
