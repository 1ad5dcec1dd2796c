package transport.runtime;

import java.util.Set;

/** Makes the transports of one context, in the encodings it supports. */
public final class TransportFactoryImpl {
  public final Set<encoding.Encoding> supportedEncodings;
  public final TransportContext transportContext;
  public final TransportRuntime runtime;

  public TransportFactoryImpl(Set<encoding.Encoding> supportedEncodings, TransportContext transportContext,
      TransportRuntime runtime) {
    this.supportedEncodings = supportedEncodings;
    this.transportContext = transportContext;
    this.runtime = runtime;
  }
}
