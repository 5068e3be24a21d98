/*
 * Holds the SDK's shared components as public static Kotlin Lazy fields, each wrapping a provider
 * object. Loading the class only wraps the providers. Each component is built on the first
 * getValue of its field, and later calls return that same object. Kotlin's one-argument lazy uses
 * synchronized mode, so concurrent first calls still run a provider only once.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator {

    /**
     * If the provider throws, the Lazy stays uninitialized and the next getValue runs the provider
     * again, as Kotlin's synchronized lazy retries after a failed initialization.
     */
    public static final Lazy lazyDependency01 = LazyKt.lazy(SingletonSupplier.INSTANCE);
    public static final Lazy lazyDependency02 = LazyKt.lazy(Dependency02Provider.INSTANCE);
    public static final Lazy lazyDependency03 = LazyKt.lazy(NetworkClientProvider.INSTANCE);
    public static final Lazy lazyDependency04 = LazyKt.lazy(ServiceGetter.INSTANCE);
    /**
     * getInstance() is called while ServiceLocator itself initializes, not on first access; only
     * the Lazy's initializer is deferred. lazyDependency29 works the same way with
     * SharedPrefsStoreProvider.
     */
    public static final Lazy lazyDependency05 = LazyKt.lazy(GrpcClientProvider2.Companion.getInstance());
    public static final Lazy lazyDependency06 = LazyKt.lazy(SdkEnvironmentProvider.INSTANCE);
    public static final Lazy lazyDependency07 = LazyKt.lazy(Dependency07Provider.INSTANCE);

    public static final Lazy lazyDependency08;
    public static final Lazy lazyDependency09;

    public static final Lazy lazyDependency10;
    public static final Lazy lazyDependency11;
    static {
        LazyKt.lazy(FirstDiscardedProvider.INSTANCE);
        lazyDependency08 = LazyKt.lazy(Dependency08Provider.INSTANCE);
        lazyDependency09 = LazyKt.lazy(ConfigHolderProvider.INSTANCE);
        lazyDependency10 = LazyKt.lazy(ConfigGetter.INSTANCE);
        lazyDependency11 = LazyKt.lazy(ConfigProvider.instance);
        LazyKt.lazy(SecondDiscardedProvider.INSTANCE);
    }

    public static final Lazy lazyDependency12 = LazyKt.lazy(AdInstanceProvider.INSTANCE);
    public static final Lazy lazyDependency13 = LazyKt.lazy(Dependency13Provider.INSTANCE);
    public static final Lazy lazyDependency14 = LazyKt.lazy(Dependency14Provider.INSTANCE);
    public static final Lazy lazyDependency15 = LazyKt.lazy(TypedValueSupplier.INSTANCE);

    public static final Lazy lazyDependency16 = LazyKt.lazy(Dependency16Provider.INSTANCE);
    public static final Lazy lazyDependency17 = LazyKt.lazy(PrivonorConfigProvider.INSTANCE);
    public static final Lazy lazyDependency18 = LazyKt.lazy(SdkInstanceGetter.INSTANCE);
    public static final Lazy lazyDependency19 = LazyKt.lazy(SdkStateProvider.INSTANCE);
    public static final Lazy lazyDependency20 = LazyKt.lazy(SettingsProvider.INSTANCE);
    public static final Lazy lazyDependency21 = LazyKt.lazy(Dependency21Provider.INSTANCE);
    public static final Lazy lazyDependency22 = LazyKt.lazy(ServiceProviderHolder.INSTANCE);

    public static final Lazy lazyDependency23 = LazyKt.lazy(ApplicationStoreProvider.INSTANCE);
    public static final Lazy lazyDependency24 = LazyKt.lazy(DomainServiceFactory.INSTANCE);

    public static final Lazy lazyDependency25 = LazyKt.lazy(ProviderFactory2.INSTANCE);
    public static final Lazy lazyDependency26 = LazyKt.lazy(DefaultServicesProvider.INSTANCE);
    public static final Lazy lazyDependency27 = LazyKt.lazy(AppComponentProvider.INSTANCE);

    public static final Lazy lazyDependency28 = LazyKt.lazy(Dependency28Provider.INSTANCE);
    public static final Lazy lazyDependency29 = LazyKt.lazy(SharedPrefsStoreProvider.Companion.getInstance());
    public static final Lazy lazyDependency30 = LazyKt.lazy(ApplicationDependencyProvider.INSTANCE);
    public static final Lazy lazyDependency31 = LazyKt.lazy(ServiceContainerProvider.INSTANCE);
    public static final Lazy lazyDependency32 = LazyKt.lazy(SharedResourceFactory.instance);
    public static final Lazy lazyDependency33 = LazyKt.lazy(AdSessionFactory.INSTANCE);

    public static final Lazy lazyDependency34 = LazyKt.lazy(DependencyFactory2.INSTANCE);
    public static final Lazy lazyDependency35 = LazyKt.lazy(ClientFactory.INSTANCE);
    public static final Lazy lazyDependency36 = LazyKt.lazy(ServiceRegistryProvider.INSTANCE);
    public static final Lazy lazyDependency37 = LazyKt.lazy(PairedServiceFactory.INSTANCE);
    public static final Lazy lazyDependency38 = LazyKt.lazy(EventPublisherFactory.INSTANCE);
    public static final Lazy lazyDependency39 = LazyKt.lazy(AppServicesFactory.INSTANCE);
    public static final Lazy lazyDependency40 = LazyKt.lazy(ComponentFactory2.INSTANCE);
    public static final Lazy lazyDependency41 = LazyKt.lazy(GrpcServiceFactoryLambda.instance);

    public static final Lazy lazyDependency42 = LazyKt.lazy(AdDependencyProvider.INSTANCE);
    public static final Lazy lazyDependency43 = LazyKt.lazy(ApiFactory.INSTANCE);
    public static final Lazy lazyDependency44 = LazyKt.lazy(ConfigServiceFactory.INSTANCE);
    public static final Lazy lazyDependency45 = LazyKt.lazy(ServiceBundleFactory.INSTANCE);
    public static final Lazy lazyDependency46 = LazyKt.lazy(ComponentFactory3.INSTANCE);
}
