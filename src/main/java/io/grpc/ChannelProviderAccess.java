package io.grpc;

/**
 * Reaches the members that ManagedChannelProvider keeps protected, for the app's own channel
 * provider registry (rpc.ChannelProviderRegistry), which lives outside this package.
 */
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
