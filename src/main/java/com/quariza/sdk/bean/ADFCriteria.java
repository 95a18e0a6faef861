/*
 * Holds one criteria record tied to a rule: a specific string plus an integer length and position,
 * with string constants naming a table and its columns. It moves across process boundaries as a
 * Parcelable. The Parcel constructor reads criteriaId, specificString, stringLength, stringPostion
 * and ruleID in exactly the order writeToParcel writes them, so the two must be changed together.
 * Getters and setters give plain field access, and toString prints all five values.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ADFCriteria implements Parcelable {

    /**
     * These constants are only string keys for a table and its columns; nothing in this class
     * reads them, so their values must match the schema that uses them.
     */
    public final static String TABLE_FORMAT_CRITERIA = "adf_criteria";
    public final static String ID = "_id";
    public final static String RULE_ID = "rule_id";
    public final static String SPECIFIC_STRING = "specific_string";
    public final static String STRING_LENGTH = "string_length";
    public final static String STRING_POSTION = "string_position";

    public ADFCriteria() {
    }

    /**
     * Each read must line up with the write at the same position in writeToParcel; a reordering on
     * either side shifts every later value, and the string would then be read from int data.
     */
    protected ADFCriteria(Parcel in) {
        criteriaId = in.readInt();
        specificString = in.readString();
        stringLength = in.readInt();
        stringPostion = in.readInt();
        ruleID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(criteriaId);
        dest.writeString(specificString);
        dest.writeInt(stringLength);
        dest.writeInt(stringPostion);
        dest.writeInt(ruleID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR; newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<ADFCriteria> CREATOR = new Creator<ADFCriteria>() {
        @Override
        public ADFCriteria createFromParcel(Parcel in) {
            return new ADFCriteria(in);
        }

        @Override
        public ADFCriteria[] newArray(int size) {
            return new ADFCriteria[size];
        }
    };

    /**
     * Defaults to -1, so an object built with the no-argument constructor and never given a rule
     * carries -1. Unlike the other fields it is package-private, and it is written last in the
     * parcel.
     */
    int ruleID = -1;


    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    /**
     * These private fields start at 0 or null until a setter runs or a Parcel fills them.
     */
    private int criteriaId;
    private String specificString;
    private int stringLength;
    private int stringPostion;

    public int getCriteriaId() {
        return criteriaId;
    }

    public void setCriteriaId(int criteriaId) {
        this.criteriaId = criteriaId;
    }

    public String getSpecificString() {
        return specificString;
    }

    public void setSpecificString(String specificString) {
        this.specificString = specificString;
    }

    public int getStringPostion() {
        return stringPostion;
    }

    public void setStringPostion(int stringPostion) {
        this.stringPostion = stringPostion;
    }

    public int getStringLength() {
        return stringLength;
    }

    public void setStringLength(int stringLength) {
        this.stringLength = stringLength;
    }

    @NonNull
    @Override
    public String toString() {
        return "ADFCriteria{" +
                "ruleID='" + ruleID + '\'' +
                ", specificString='" + specificString + '\'' +
                ", stringLength='" + stringLength + '\'' +
                ", stringPostion=" + stringPostion +
                ", criteriaId='" + criteriaId + '\'' +
                '}';
    }
}
