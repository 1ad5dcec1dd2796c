// Stand-in for media3-common's AudioAttributes (a type the app's session tasks name).
package androidx.media3.common;

public class AudioAttributes {}
