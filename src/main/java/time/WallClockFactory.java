package time;

/** Provides the wall clock: milliseconds since the epoch. */
public final class WallClockFactory implements inject.Factory<Clock> {
  @Override
  public Clock get() {
    return System::currentTimeMillis;
  }

  public static final class InstanceHolder {
    public static final WallClockFactory INSTANCE = new WallClockFactory();
  }
}
