package persistence;

/** Settings of the event store. */
public final class EventStoreConfig {}
