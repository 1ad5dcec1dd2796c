package di;

/** Supplies a T on each call. */
public interface Provider<T> {
  T get();
}
