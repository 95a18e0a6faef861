/*
 * Describes one action step of a rule: an operation id, an integer name and sort value, and two
 * integer and two string parameters, plus the owning rule id. The integer constants assign the
 * codes 1 to 15 in three groups, covering cursor movement (1–5), string editing (6–8) and sending
 * (9–15). Further string constants name a table and its columns. The Parcel constructor and
 * writeToParcel share one field order that ends with ruleID, so a field added on one side must be
 * added at the same position on the other. The class does not interpret the parameters itself; it
 * only stores and transports them.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFOperateType implements Parcelable {
    /**
     * 移动字符串的游标
     */
    public final static int OPERATETYPE_SKIP_TO_START = 1;
    /**
     * The codes run consecutively from 1, so each group covers a contiguous range with no gaps
     * between groups.
     */
    public final static int OPERATETYPE_SKIP_AHEAD = 2;
    public final static int OPERATETYPE_SKIP_BACK = 3;
    public final static int OPERATETYPE_MOVE_TO = 4;
    public final static int OPERATETYPE_MOVE_PAST = 5;

    /**
     * 操作字符串
     */
    public final static int OPERATETYPE_OPERATE_REMOVE_SPACE = 6;
    public final static int OPERATETYPE_OPERATE_REPLACE = 7;
    public final static int OPERATETYPE_OPERATE_REMOVE_CHARACTER = 8;

    /**
     * 发送字符串
     */
    public final static int OPERATETYPE_SEND_NEXT = 9;
    /**
     * The send group ends at 15, which is the highest code defined in this class.
     */
    public final static int OPERATETYPE_SEND_REMAINS = 10;
    public final static int OPERATETYPE_SEND_STRING = 11;
    public final static int OPERATETYPE_SEND_UP_TO = 12;
    public final static int OPERATETYPE_SEND_CHAR = 13;
    public final static int OPERATETYPE_SEND_KEYEVENT = 14;
    public final static int OPERATETYPE_SEND_PAUSE = 15;

    /**
     * These are string keys only; no method in this class reads them.
     */
    public final static String TABLE_OPERATE_TYPE = "adf_action";
    public final static String ID = "_id";
    public final static String RULE_ID = "rule_id";
    public final static String INT_VALUE1 = "int_value1";
    public final static String INT_VALUE2 = "int_value2";
    public final static String NAME = "name";
    public final static String SORT = "sort";
    public final static String STRING_VALUE1 = "string_value1";
    public final static String STRING_VALUE2 = "string_value2";

    public ADFOperateType() {
    }

    /**
     * Reads eight values: five ints, then two strings, then ruleID last. The order is the same as
     * writeToParcel's.
     */
    protected ADFOperateType(Parcel in) {
        intValue1 = in.readInt();
        intValue2 = in.readInt();
        operateId = in.readInt();
        operateName = in.readInt();
        operateSort = in.readInt();
        strValue1 = in.readString();
        strValue2 = in.readString();
        ruleID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence runs intValue1, intValue2, operateId, operateName, operateSort, then
        // strValue1, strValue2 and ruleID. The constructor above depends on exactly this order.
        dest.writeInt(intValue1);
        dest.writeInt(intValue2);
        dest.writeInt(operateId);
        dest.writeInt(operateName);
        dest.writeInt(operateSort);
        dest.writeString(strValue1);
        dest.writeString(strValue2);
        dest.writeInt(ruleID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADFOperateType> CREATOR = new Creator<ADFOperateType>() {
        @Override
        public ADFOperateType createFromParcel(Parcel in) {
            return new ADFOperateType(in);
        }

        @Override
        public ADFOperateType[] newArray(int size) {
            return new ADFOperateType[size];
        }
    };

    /**
     * Defaults to -1 until a rule is assigned. It is package-private, unlike the other fields.
     */
    int ruleID = -1;


    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    private int operateId;
    /**
     * operateName is an int, not text, and it is accessed through getOperateTypeName and
     * setOperateTypeName.
     */
    private int operateName;
    private int operateSort;
    private int intValue1;
    private int intValue2;
    /**
     * The two string parameters may be null; writeString and readString carry null through
     * unchanged.
     */
    private String strValue1;
    private String strValue2;

    public int getOperateId() {
        return operateId;
    }

    public void setOperateId(int operateId) {
        this.operateId = operateId;
    }

    /**
     * The accessor names differ from the field names: this pair reads and writes operateName, and
     * the next pair reads and writes operateSort.
     */
    public int getOperateTypeName() {
        return operateName;
    }

    public void setOperateTypeName(int operateName) {
        this.operateName = operateName;
    }

    public int getOperateTypeSort() {
        return operateSort;
    }

    public void setOperateTypeSort(int operateSort) {
        this.operateSort = operateSort;
    }

    public int getIntValue1() {
        return intValue1;
    }

    public void setIntValue1(int intValue1) {
        this.intValue1 = intValue1;
    }

    public int getIntValue2() {
        return intValue2;
    }

    public void setIntValue2(int intValue2) {
        this.intValue2 = intValue2;
    }

    public String getStringValue1() {
        return strValue1;
    }

    public void setStringValue1(String strValue1) {
        this.strValue1 = strValue1;
    }

    public String getStringValue2() {
        return strValue2;
    }

    public void setStringValue2(String strValue2) {
        this.strValue2 = strValue2;
    }

    /**
     * Lists ruleID first and then the other seven fields, under the label OperateType.
     */
    @Override
    public String toString() {
        return "OperateType{" +
                "ruleID=" + ruleID +
                "intValue1=" + intValue1 +
                ", intValue2=" + intValue2 +
                ", operateId=" + operateId +
                ", operateName=" + operateName +
                ", operateSort=" + operateSort +
                ", strValue1='" + strValue1 + '\'' +
                ", strValue2='" + strValue2 + '\'' +
                '}';
    }
}
