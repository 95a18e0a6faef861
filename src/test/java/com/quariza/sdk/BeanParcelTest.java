package com.quariza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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

/**
 * Every bean that crosses the binder comes back from a Parcel, through its CREATOR, with each field
 * that its writeToParcel writes: the Parcel constructor reads in write order.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanParcelTest {

    @Test
    public void everyBeanComesBackFromAParcelWithEachWrittenField() throws Exception {
        Parcelable[] beans = {new KeyEntry(), new ADFRules(), new ADFCriteria(), new ADFCriteriaSymbology(),
                new ADFOperateType(), new ApnBean(), new WifiConfig(), new DeviceInfo(), new AppInfo()};
        for (Parcelable bean : beans) {
            fillWithDistinctValues(bean);
            byte[] written = marshall(bean);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(written, 0, written.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) bean.getClass().getField("CREATOR").get(null);
            Parcelable copy = (Parcelable) creator.createFromParcel(parcel);
            assertEquals(bean.getClass().getSimpleName() + " reads all it writes", parcel.dataSize(), parcel.dataPosition());
            parcel.recycle();
            // A field read into the wrong slot would be written back in another place.
            assertArrayEquals(bean.getClass().getSimpleName(), written, marshall(copy));
        }
    }

    private static byte[] marshall(Parcelable bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Gives each instance field its own value, so that two fields exchanged on the wire differ. */
    private static void fillWithDistinctValues(Object bean) throws IllegalAccessException {
        int n = 1;
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (type == int.class) field.setInt(bean, 100 + n);
            else if (type == String.class) field.set(bean, field.getName() + n);
            else if (type == boolean.class) field.setBoolean(bean, n % 2 == 0);
            else if (type == String[].class) field.set(bean, new String[]{"a" + n, "b" + n});
            n++;
        }
    }
}
