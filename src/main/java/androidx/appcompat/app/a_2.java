package androidx.appcompat.app;

public final class a_2 {
  public static String c(String text, char suffix) {
    return text + suffix;
  }
}
