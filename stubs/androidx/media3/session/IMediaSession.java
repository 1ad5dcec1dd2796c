// Stand-in for media3-session's IMediaSession (a type the app's session tasks name).
package androidx.media3.session;

public interface IMediaSession {}
