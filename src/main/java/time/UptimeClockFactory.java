package time;

import android.os.SystemClock;

/** Provides the uptime clock: milliseconds since boot, sleep included. */
public final class UptimeClockFactory implements inject.Factory<Clock> {
  @Override
  public Clock get() {
    return SystemClock::elapsedRealtime;
  }

  public static final class InstanceHolder {
    public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
  }
}
