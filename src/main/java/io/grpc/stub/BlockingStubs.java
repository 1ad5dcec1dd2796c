package io.grpc.stub;

import io.grpc.Channel;

public final class BlockingStubs {
  /** A blocking stub on the channel, made by the stub's factory. */
  public static <T extends AbstractBlockingStub<T>> T newStub(AbstractStub.StubFactory<T> factory, Channel channel) {
    return AbstractBlockingStub.newStub(factory, channel);
  }
}
