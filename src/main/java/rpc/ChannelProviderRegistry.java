package rpc;

import io.grpc.ChannelProviderAccess;
import io.grpc.ManagedChannelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

/** The channel providers that are available, highest priority first once sorted. */
public final class ChannelProviderRegistry {
  public static final Logger logger = Logger.getLogger(ChannelProviderRegistry.class.getName());
  public static ChannelProviderRegistry instance;

  public final LinkedHashSet<ManagedChannelProvider> allProviders = new LinkedHashSet<>();
  public List<ManagedChannelProvider> sortedProviders = Collections.emptyList();

  /** The transports that are looked up by class name, as a service loader may not see them. */
  public static Iterable<Class<?>> hardcodedProviderClasses() {
    List<Class<?>> classes = new ArrayList<>();
    for (String name : new String[] {"io.grpc.okhttp.OkHttpChannelProvider", "io.grpc.netty.NettyChannelProvider"}) {
      try {
        classes.add(Class.forName(name));
      } catch (ClassNotFoundException e) {
        logger.fine("Unable to find " + name);
      }
    }
    return classes;
  }

  public static final class PriorityAccessor {
    public boolean isAvailable(ManagedChannelProvider provider) {
      return ChannelProviderAccess.isAvailable(provider);
    }

    public int getPriority(ManagedChannelProvider provider) {
      return ChannelProviderAccess.priority(provider);
    }
  }
}
