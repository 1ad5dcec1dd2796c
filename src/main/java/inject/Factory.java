package inject;

/** A provider that builds its value. */
public interface Factory<T> extends di.Provider<T> {}
