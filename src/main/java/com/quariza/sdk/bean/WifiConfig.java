/*
 * Describes one Wi-Fi network to configure. It holds the SSID, hidden flag, password and security
 * mode, along with IP settings (DHCP or a static address with prefix length, gateway and two DNS
 * servers). It also holds proxy settings (none, a PAC URL, or a manual host, port and exclusion
 * list), a random-MAC flag, enterprise identity and password, and an enable flag. All fields are
 * public and mutable. The Parcel constructor reads them in the order writeToParcel writes them,
 * with booleans written as bytes.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiConfig implements Parcelable {
    public String ssid;
    public boolean hiddenSSID = false;
    public String password;
    /**
     * A plain int; the SECURITY_ constants at the end of the class give the values 0 to 4, and
     * nothing in this class restricts it to them.
     */
    public int SecurityMode;

    /**
     * These mode values are static but not final; each new instance copies DHCP's current value
     * into ipSetting when it is created.
     */
    public static int DHCP = 0;
    public static int STATIC = 1;
    /**
     * A new config uses DHCP unless it is switched to STATIC.
     */
    public int ipSetting = DHCP;
    /**
     * The static address fields are parcelled whatever ipSetting holds, so a DHCP config still
     * carries them.
     */
    public String static_ip;
    public int static_networkPrefixLength;
    public String static_gateway;
    public String static_dns1;
    public String static_dns2;

    /**
     * proxyMode copies PROXY_NONE's value at construction, in the same way ipSetting copies DHCP.
     */
    public static int PROXY_NONE = 0;
    public static int PROXY_AUTO = 1;
    public static int PROXY_MANUAL = 2;
    public int proxyMode = PROXY_NONE;
    public String pac_url;
    public String proxy_host;
    /**
     * The port is a String, not an int, and travels with writeString.
     */
    public String proxy_port;
    /**
     * Random MAC defaults to on, while the other two booleans default to off.
     */
    public boolean isRandomMac = true;
    /**
     * Starts as the empty string rather than null, unlike the other proxy strings.
     */
    public String exclusionList = "";
    public String EnterpriseIdentity;
    public String EnterprisePassword;

    public WifiConfig() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, ssid through isEnableNetWork. The
     * booleans arrive as bytes, where nonzero means true.
     */
    protected WifiConfig(Parcel in) {
        ssid = in.readString();
        hiddenSSID = in.readByte() != 0;
        password = in.readString();
        SecurityMode = in.readInt();
        ipSetting = in.readInt();
        static_ip = in.readString();
        static_networkPrefixLength = in.readInt();
        static_gateway = in.readString();
        static_dns1 = in.readString();
        static_dns2 = in.readString();
        proxyMode = in.readInt();
        pac_url = in.readString();
        proxy_host = in.readString();
        proxy_port = in.readString();
        isRandomMac = in.readByte() != 0;
        exclusionList = in.readString();
        EnterpriseIdentity = in.readString();
        EnterprisePassword = in.readString();
        isEnableNetWork = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes follow the same field order the constructor reads. The three booleans
        // become a byte of 1 or 0 at positions two, fifteen and nineteen.
        dest.writeString(ssid);
        dest.writeByte((byte) (hiddenSSID ? 1 : 0));
        dest.writeString(password);
        dest.writeInt(SecurityMode);
        dest.writeInt(ipSetting);
        dest.writeString(static_ip);
        dest.writeInt(static_networkPrefixLength);
        dest.writeString(static_gateway);
        dest.writeString(static_dns1);
        dest.writeString(static_dns2);
        dest.writeInt(proxyMode);
        dest.writeString(pac_url);
        dest.writeString(proxy_host);
        dest.writeString(proxy_port);
        dest.writeByte((byte) (isRandomMac ? 1 : 0));
        dest.writeString(exclusionList);
        dest.writeString(EnterpriseIdentity);
        dest.writeString(EnterprisePassword);
        dest.writeByte((byte) (isEnableNetWork ? 1 : 0));
    }

    @Override
    public String toString() {
        return "WifiConfig{" +
                "ssid='" + ssid + '\'' +
                ", hiddenSSID=" + hiddenSSID +
                ", password='" + password + '\'' +
                ", SecurityMode=" + SecurityMode +
                ", ipSetting=" + ipSetting +
                ", static_ip='" + static_ip + '\'' +
                ", static_networkPrefixLength=" + static_networkPrefixLength +
                ", static_gateway='" + static_gateway + '\'' +
                ", static_dns1='" + static_dns1 + '\'' +
                ", static_dns2='" + static_dns2 + '\'' +
                ", proxyMode=" + proxyMode +
                ", pac_url='" + pac_url + '\'' +
                ", proxy_host='" + proxy_host + '\'' +
                ", proxy_port='" + proxy_port + '\'' +
                ", isRandomMac=" + isRandomMac +
                ", exclusionList='" + exclusionList + '\'' +
                ", EnterpriseIdentity='" + EnterpriseIdentity + '\'' +
                ", EnterprisePassword='" + EnterprisePassword + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this CREATOR; newArray returns an array of nulls.
     */
    public static final Creator<WifiConfig> CREATOR = new Creator<WifiConfig>() {
        @Override
        public WifiConfig createFromParcel(Parcel in) {
            return new WifiConfig(in);
        }

        @Override
        public WifiConfig[] newArray(int size) {
            return new WifiConfig[size];
        }
    };

    /**
     * These five values, 0 to 4, are the security modes used with SecurityMode.
     */
    public final static int SECURITY_NONE = 0;
    public final static int SECURITY_WEP = 1;
    public final static int SECURITY_WPA = 2;
    public final static int SECURITY_SAE = 3;
    public final static int SECURITY_WPA_EAP = 4;
    /**
     * Defaults to false. Although declared last in the class, it is still parcelled, as the final
     * byte after EnterprisePassword.
     */
    public boolean isEnableNetWork = false;

}
