/*
 * Carries one installed application across the binder as a Parcelable: writeToParcel puts the
 * three strings and the system flag on the Parcel in a fixed order, the Parcel constructor takes
 * them off in that same order, and CREATOR is what the platform calls to rebuild single objects
 * and arrays on the receiving side.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installed application, as listed by AppManager.getAppInfoList.
 */
public class AppInfo implements Parcelable {
    public String packageName;
    public String label;
    public String versionName;
    public boolean isSystemApp;

    /**
     * The no-argument constructor leaves every field null or false for the sender to fill in.
     */
    public AppInfo() {
    }

    /**
     * Read order must match writeToParcel. isSystemApp travels as one byte, nonzero for true.
     */
    public AppInfo(Parcel in) {
        packageName = in.readString();
        label = in.readString();
        versionName = in.readString();
        isSystemApp = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(label);
        dest.writeString(versionName);
        dest.writeByte((byte) (isSystemApp ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero, since none of the four fields carries a file descriptor.
        return 0;
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public String toString() {
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", label='" + label + '\'' +
                ", versionName='" + versionName + '\'' +
                ", isSystemApp=" + isSystemApp +
                '}';
    }
}
