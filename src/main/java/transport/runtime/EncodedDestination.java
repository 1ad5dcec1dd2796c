package transport.runtime;

/** A destination that accepts the encodings of backend.Destination.SUPPORTED_ENCODINGS. */
public interface EncodedDestination extends backend.Destination {}
