/*
 * start wraps text in a new StringBuilder; appendAndBuild appends text and then two chars and
 * returns the string.
 */
package android.support.v4.media;

public final class StringBuilders {
  public static StringBuilder start(String text) {
    return new StringBuilder(text);
  }

  public static String appendAndBuild(StringBuilder builder, String text, char first, char second) {
    return builder.append(text).append(first).append(second).toString();
  }
}
