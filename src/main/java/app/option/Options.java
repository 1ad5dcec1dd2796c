/*
 * Set of option values that also serves as a cache key. Equality and hash come from the value map,
 * and updateDiskCacheKey feeds each stored option's key bytes and value to that option's updater.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.Updater<Object> updater = (Option.Updater<Object>) key.updater;
            // key bytes are computed lazily once per option
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(CacheKey.CHARSET);
            }
            // Options built with of() add nothing to the digest, since their updater is empty.
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked first, so a stored null is returned as null rather than replaced
        // by the option's default; an absent option returns its default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof Options) {
            final Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.StringBuilders.start("Options{values=").append(values).append('}').toString();
    }
}
