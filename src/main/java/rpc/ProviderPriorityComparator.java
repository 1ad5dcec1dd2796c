/*
 * Orders channel providers by the protected priority read through the io.grpc access helper, so
 * sorting with it puts the lowest priority first.
 */
package rpc;

import io.grpc.ChannelProviderAccess;
import io.grpc.ManagedChannelProvider;

import java.util.Comparator;

/** Orders channel providers by priority, lowest first. */
public final class ProviderPriorityComparator implements Comparator<ManagedChannelProvider> {
  @Override
  public int compare(ManagedChannelProvider first, ManagedChannelProvider second) {
    return Integer.compare(ChannelProviderAccess.priority(first), ChannelProviderAccess.priority(second));
  }
}
