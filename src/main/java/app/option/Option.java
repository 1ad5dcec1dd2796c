/*
 * Typed option identified only by its string key, with a default value and an Updater that writes
 * the option into a disk-cache digest. Options looks up values by Option and caches each key's
 * bytes in keyBytes. of() builds options whose updater writes nothing.
 */
package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option<T> {
    public static final Updater<Object> EMPTY_UPDATER = new EmptyUpdater();

    public final String key;
    @Nullable
    public final T value;
    public final Updater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey; it is volatile so that a write from one thread
     * is visible to others.
     */
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // TextUtils.isEmpty is true for null as well, so both null and empty keys are rejected.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @NonNull
    public static Option of(@NonNull Object value, @NonNull String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores value and updater, so two options with the same key are interchangeable
        // as map keys.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.StringBuilders.appendAndBuild(android.support.v4.media.StringBuilders.start("Option{key='"), key, '\'', '}');
    }

    /**
     * A callback interface that can be used to update digests with an updated key.
     *
     * @param <T> The type of the value being updated.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    private static final class EmptyUpdater implements Updater<Object> {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    }

}
