// Stand-in for media3-common's Player (its Listener is a type the app's session tasks name).
package androidx.media3.common;

public interface Player {
  interface Listener {}
}
