/*
 * Returns text with one char appended; a null text gives "null" plus the char.
 */
package androidx.appcompat.app;

public final class StringSuffix {
  public static String append(String text, char suffix) {
    return text + suffix;
  }
}
