package transport.runtime;

/** The runtime as its transports see it. */
public interface TransportInternal {}
