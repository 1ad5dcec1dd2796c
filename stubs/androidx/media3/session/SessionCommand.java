// Stand-in for media3-session's SessionCommand (a type the app's session tasks name).
package androidx.media3.session;

public final class SessionCommand {}
