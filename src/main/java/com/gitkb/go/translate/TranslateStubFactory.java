/*
 * A gRPC stub factory. newStub makes a blocking translation stub on the channel, then rebuilds it
 * through build with the given call options.
 */
package com.gitkb.go.translate;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/** Makes the translation service's blocking stubs. */
public final class TranslateStubFactory implements AbstractStub.StubFactory<TranslateGrpc.TranslateBlockingStub> {
  @Override
  public TranslateGrpc.TranslateBlockingStub newStub(Channel channel, CallOptions callOptions) {
    return TranslateGrpc.newBlockingStub(channel).build(channel, callOptions);
  }
}
