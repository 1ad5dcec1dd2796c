/*
 * Builds one blocking gRPC translation stub for the app. The constructor creates the shared
 * ChannelProviderRegistry on first use, fills it with the loaded channel providers that report
 * available, and sorts them. It then takes the first provider and opens a plaintext channel to
 * AppSettings.translateHost on port 8000. getInstance builds one client on its first call and
 * returns that same client afterwards.
 */
package translate.client;

import config.AppSettings;

import rpc.ChannelProviderRegistry;
import rpc.ProviderPriorityComparator;
import rpc.RpcChannel;
import rpc.ServiceProviderLoader;

import io.grpc.ChannelProviderAccess;
import io.grpc.ManagedChannelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public final class TranslateClient {
    public com.gitkb.go.translate.TranslateGrpc.TranslateBlockingStub stub;

    public TranslateClient() {
        new Vector<>();
        String host = AppSettings.translateHost;
        Logger logger = ChannelProviderRegistry.logger;
        ManagedChannelProvider provider;
        ChannelProviderRegistry registry;
        // The class lock makes the registry check-and-build run at most once, even when several
        // clients are constructed concurrently.
        synchronized (ChannelProviderRegistry.class) {
            ChannelProviderRegistry existing = ChannelProviderRegistry.instance;
            provider = null;
            // Builds the shared registry of available channel providers on first use.
            if (existing == null) {
                // Candidates come from the service loader plus the hard-coded class list;
                // unavailable ones are skipped, and registration re-checks availability under the
                // registry lock, failing through checkState if it changed.
                List loaded = ServiceProviderLoader.load(ManagedChannelProvider.class,
                        ChannelProviderRegistry.hardcodedProviderClasses(),
                        ManagedChannelProvider.class.getClassLoader(), new ChannelProviderRegistry.PriorityAccessor());
                ChannelProviderRegistry.instance = new ChannelProviderRegistry();
                for (ManagedChannelProvider candidate : (List<ManagedChannelProvider>) loaded) {
                    ChannelProviderRegistry.logger.fine("Service loader found " + candidate);
                    if (ChannelProviderAccess.isAvailable(candidate)) {
                        ChannelProviderRegistry target = ChannelProviderRegistry.instance;
                        synchronized (target) {
                            AppSettings.checkState(ChannelProviderAccess.isAvailable(candidate), "isAvailable() returned false");
                            target.allProviders.add(candidate);
                        }
                    }
                }
                ChannelProviderRegistry created = ChannelProviderRegistry.instance;
                synchronized (created) {
                    ArrayList sorted = new ArrayList<>(created.allProviders);
                    // Reversing the comparator puts the provider it ranks highest first, so index
                    // 0 below is the preferred one.
                    Collections.sort(sorted, Collections.reverseOrder(new ProviderPriorityComparator()));
                    created.sortedProviders = Collections.unmodifiableList(sorted);
                }
            }
            registry = ChannelProviderRegistry.instance;
        }
        List<ManagedChannelProvider> providers;
        // sortedProviders is read under the same registry lock it was written under.
        synchronized (registry) {
            providers = registry.sortedProviders;
        }
        if (!providers.isEmpty()) {
            provider = providers.get(0);
        }
        // With an empty list, provider stays null and construction throws, so getInstance leaves
        // instance unset and a later call tries again.
        if (provider == null) {
            throw new ManagedChannelProvider.ProviderNotFoundException("No functional channel service provider found");
        }
        RpcChannel channel = new RpcChannel(ChannelProviderAccess.builderForAddress(provider, host, 8000).usePlaintext().build());
        this.stub = io.grpc.stub.BlockingStubs.newStub(new com.gitkb.go.translate.TranslateStubFactory(), channel);
    }

    /**
     * volatile lets the unlocked first read in getInstance see only a fully constructed client.
     */
    public static volatile TranslateClient instance;

    public static TranslateClient getInstance() {
        if (instance == null) {
            synchronized (TranslateClient.class) {
                if (instance == null) {
                    instance = new TranslateClient();
                }
            }
        }
        return instance;
    }
}
