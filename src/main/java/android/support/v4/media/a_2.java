package android.support.v4.media;

public final class a_2 {
  public static String f(StringBuilder builder, String text, char first, char second) {
    return builder.append(text).append(first).append(second).toString();
  }
}
