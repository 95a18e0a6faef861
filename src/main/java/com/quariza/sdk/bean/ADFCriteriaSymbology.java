/*
 * Holds symbology settings for one rule: an integer symAll, an id, the owning rule id, and a map
 * from string keys to integer values. It moves through a Parcel as symAll, symId and ruleID
 * followed by the map. Constants name a table and its id, rule and all-value columns. symId can be
 * set but no getter reads it back here, so it leaves the object only through the parcel.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ADFCriteriaSymbology implements Parcelable {

    /**
     * Reads symAll, symId, ruleID, symMap in the same order writeToParcel writes them; the two must
     * change together.
     */
    protected ADFCriteriaSymbology(Parcel in) {
        symAll = in.readInt();
        symId = in.readInt();
        ruleID = in.readInt();
        // The map comes back as the HashMap of entries that writeMap wrote; its String keys and
        // Integer values are platform types.
        symMap = in.readHashMap(Integer.class.getClassLoader());
    }

    public static final Creator<ADFCriteriaSymbology> CREATOR = new Creator<ADFCriteriaSymbology>() {
        @Override
        public ADFCriteriaSymbology createFromParcel(Parcel in) {
            return new ADFCriteriaSymbology(in);
        }

        @Override
        public ADFCriteriaSymbology[] newArray(int size) {
            return new ADFCriteriaSymbology[size];
        }
    };

    public ADFCriteriaSymbology() {
    }

    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    public final static String TABLE_CRITERIA_SYMBOLOGY = "adf_symbology";
    public final static String ID = "_id";
    public final static String RULE_ID = "rule_id";
    public final static String ALL = "all_value";


    private int symId;
    private int symAll;

    public void setSymId(int symId) {
        this.symId = symId;
    }

    /**
     * Defaults to -1 when no rule is assigned, and it is package-private. It is parcelled third,
     * between symId and the map.
     */
    int ruleID = -1;


    public int getSymAll() {
        return symAll;
    }

    public void setSymAll(int symAll) {
        this.symAll = symAll;
    }

    /**
     * Starts as an empty map, so a fresh object parcels an empty map. getSymMap returns this live
     * map, so a caller's edits change the object directly. setSymMap can replace it with null.
     */
    private HashMap<String, Integer> symMap = new HashMap<>();

    public HashMap<String, Integer> getSymMap() {
        return symMap;
    }

    public void setSymMap(HashMap<String, Integer> symMap) {
        this.symMap = symMap;
    }

    @NonNull
    @Override
    public String toString() {
        // When the map is null the result is the empty string. Otherwise, with symAll 1 and a map
        // of {a=2}, the result is "symAll='1', a='2', ", trailing separator included. Entries
        // appear in HashMap iteration order, not insertion order.
        String ret = "";
        if (symMap != null) {
            ret += "symAll='" + symAll + '\'' + ", ";

            for (Map.Entry<String, Integer> entry : symMap.entrySet()) {
                ret += entry.getKey() + "=" + '\'' + entry.getValue() + '\'' + ", ";
            }
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(symAll);
        parcel.writeInt(symId);
        parcel.writeInt(ruleID);
        parcel.writeMap(symMap);
    }
}
