// Stand-in for media3-common's FlagSet (a type the app's session tasks name).
package androidx.media3.common;

public class FlagSet {}
