package io.grpc.stub;

import io.grpc.Channel;

public final class a_2 {
  /** A blocking stub on the channel, made by the stub's factory. */
  public static <T extends AbstractBlockingStub<T>> T a(AbstractStub.StubFactory<T> factory, Channel channel) {
    return AbstractBlockingStub.newStub(factory, channel);
  }
}
