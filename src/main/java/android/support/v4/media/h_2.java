package android.support.v4.media;

public final class h_2 {
  public static StringBuilder g(String text) {
    return new StringBuilder(text);
  }
}
