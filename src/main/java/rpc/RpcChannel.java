package rpc;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;

/** A channel to a server, over the managed channel it was built as. */
public final class RpcChannel extends Channel {
  public final ManagedChannel channel;

  public RpcChannel(ManagedChannel channel) {
    this.channel = channel;
  }

  @Override
  public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
      MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions) {
    return channel.newCall(method, callOptions);
  }

  @Override
  public String authority() {
    return channel.authority();
  }
}
