package time;

/** Reads a time in milliseconds. */
public interface Clock {
  long getTime();
}
