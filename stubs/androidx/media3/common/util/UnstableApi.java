// Stand-in for media3-common's UnstableApi annotation.
package androidx.media3.common.util;

public @interface UnstableApi {}
