/*
 * Returns a new CommParam after calling its add method with value and key.
 */
package androidx.activity.result;

import yd.CommParam;

public final class CommParams {
    public static CommParam of(Object value, String key) {
        return new CommParam().add(value, key);
    }
}
