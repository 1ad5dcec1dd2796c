/*
 * Gathers the channel providers that can be used: those the service loader finds, plus new
 * instances of the listed classes it did not find. Only providers that report themselves available
 * are kept, ordered by descending priority.
 */
package rpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;

import io.grpc.ManagedChannelProvider;

public final class ServiceProviderLoader {
  private ServiceProviderLoader() {}

  /** The available providers that the service loader finds, together with those of the given classes, highest priority first. */
  public static List<ManagedChannelProvider> load(Class<ManagedChannelProvider> type, Iterable<Class<?>> hardcoded,
      ClassLoader classLoader, ChannelProviderRegistry.PriorityAccessor accessor) {
    List<ManagedChannelProvider> candidates = new ArrayList<>();
    for (ManagedChannelProvider provider : ServiceLoader.load(type, classLoader)) {
      candidates.add(provider);
    }
    for (Class<?> candidateClass : hardcoded) {
      // A listed class is instantiated only when no found provider has exactly that class; a
      // subclass does not count.
      if (candidates.stream().noneMatch(provider -> provider.getClass() == candidateClass)) {
        try {
          candidates.add(type.cast(candidateClass.getConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
          // A listed class without a public no-argument constructor fails the whole load.
          throw new IllegalStateException("Provider " + candidateClass.getName() + " could not be instantiated", e);
        }
      }
    }
    List<ManagedChannelProvider> available = new ArrayList<>();
    for (ManagedChannelProvider provider : candidates) {
      if (accessor.isAvailable(provider)) {
        available.add(provider);
      }
    }
    // The reversed comparator turns priorities 3 and 5 into the order 5, 3; ties keep discovery
    // order because List.sort is stable.
    available.sort(Collections.reverseOrder(Comparator.comparingInt(accessor::getPriority)));
    return available;
  }
}
