package tc

/** Something suspended that waits to be resumed or cancelled. */
interface Cancellable
