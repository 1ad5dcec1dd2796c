package io.grpc;

/** Reaches ManagedChannelProvider's protected members for the app's registry copy in rpc. */
public final class ChannelProviderAccess {
  private ChannelProviderAccess() {}

  public static boolean isAvailable(ManagedChannelProvider provider) {
    return provider.isAvailable();
  }

  public static int priority(ManagedChannelProvider provider) {
    return provider.priority();
  }

  public static ManagedChannelBuilder<?> builderForAddress(ManagedChannelProvider provider, String host, int port) {
    return provider.builderForAddress(host, port);
  }
}
