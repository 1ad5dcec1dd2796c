package androidx.activity.result;

import yd.CommParam;

public final class c_2 {
    public static CommParam c(Object value, String key) {
        return new CommParam().add(value, key);
    }
}
