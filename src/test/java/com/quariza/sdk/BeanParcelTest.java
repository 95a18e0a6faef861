package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;
import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.AppInfo;
import com.quariza.sdk.bean.DeviceInfo;
import com.quariza.sdk.bean.WifiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Every bean that crosses the binder comes back from a Parcel, through its CREATOR, with each of its
 * fields as it was set: writeToParcel writes them all and the Parcel constructor reads in write order.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanParcelTest {

    @Test
    public void everyBeanComesBackFromAParcelWithEachWrittenField() throws Exception {
        Parcelable[] beans = {new KeyEntry(), new ADFRules(), new ADFCriteria(), new ADFCriteriaSymbology(),
                new ADFOperateType(), new ApnBean(), new WifiConfig(), new DeviceInfo(), new AppInfo()};
        for (Parcelable bean : beans) {
            fillWithDistinctValues(bean);
            Parcel parcel = Parcel.obtain();
            bean.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) bean.getClass().getField("CREATOR").get(null);
            Object copy = creator.createFromParcel(parcel);
            assertEquals(bean.getClass().getSimpleName() + " reads all it writes", parcel.dataSize(), parcel.dataPosition());
            parcel.recycle();
            for (Field field : bean.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                assertTrue(bean.getClass().getSimpleName() + "." + field.getName(),
                        Objects.deepEquals(field.get(bean), field.get(copy)));
            }
        }
    }

    /**
     * Gives each instance field its own value, unlike its default, so that a field left off the wire
     * or two fields exchanged on it differ.
     */
    private static void fillWithDistinctValues(Object bean) throws IllegalAccessException {
        int n = 1;
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (type == int.class) field.setInt(bean, 100 + n);
            else if (type == String.class) field.set(bean, field.getName() + n);
            else if (type == boolean.class) field.setBoolean(bean, !field.getBoolean(bean));
            else if (type == String[].class) field.set(bean, new String[]{"a" + n, "b" + n});
            else if (type == HashMap.class) field.set(bean, new HashMap<>(Map.of("a" + n, 1, "b" + n, 0)));
            n++;
        }
    }
}
