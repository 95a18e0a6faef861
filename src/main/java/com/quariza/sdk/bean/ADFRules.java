/*
 * Holds one rule record: an id, the profile_id linking it to a profile, a name, a sort position
 * and an integer value. It moves through a Parcel. Unlike the other rule-related beans, it carries
 * no table-name constants and no -1 default; every int starts at 0 and the name at null. The
 * Parcel constructor reads id, profile_id, ruleName, ruleSort and ruleValue in the order
 * writeToParcel writes them.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ADFRules implements Parcelable {

    /**
     * The name is read third, between profile_id and ruleSort; moving it on only one side
     * misaligns every value after it.
     */
    protected ADFRules(Parcel in) {
        id = in.readInt();
        profile_id = in.readInt();
        ruleName = in.readString();
        ruleSort = in.readInt();
        ruleValue = in.readInt();
    }

    public ADFRules() {
    }

    /**
     * CREATOR is required by Parcelable; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ADFRules> CREATOR = new Creator<ADFRules>() {
        @Override
        public ADFRules createFromParcel(Parcel in) {
            return new ADFRules(in);
        }

        @Override
        public ADFRules[] newArray(int size) {
            return new ADFRules[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * getProfileId and setProfileId are the accessors for the field profile_id, whose name is
     * spelled differently.
     */
    public int getProfileId() {
        return profile_id;
    }

    public void setProfileId(int profile_id) {
        this.profile_id = profile_id;
    }

    /**
     * All fields start at 0 or null until a setter runs or a Parcel fills them.
     */
    private int id;
    private int profile_id;
    private int ruleSort;
    private String ruleName;
    private int ruleValue;

    public int getRuleSort() {
        return ruleSort;
    }

    public void setRuleSort(int ruleSort) {
        this.ruleSort = ruleSort;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(int ruleValue) {
        this.ruleValue = ruleValue;
    }

    @NonNull
    @Override
    public String toString() {
        return "ADFRules{" +
                "id='" + id + '\'' +
                ", profile_id='" + profile_id + '\'' +
                ", ruleName='" + ruleName + '\'' +
                ", ruleSort=" + ruleSort +
                ", ruleValue='" + ruleValue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same five values in the same sequence that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(profile_id);
        parcel.writeString(ruleName);
        parcel.writeInt(ruleSort);
        parcel.writeInt(ruleValue);
    }
}
