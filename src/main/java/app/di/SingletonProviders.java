/*
 * Holds static providers created once at class initialization, each a SingletonProvider or
 * ExecutorProvider with a fixed kind. What a SingletonProvider field supplies is set by its kind's
 * branch in SingletonProvider.get, not by the field name: webSocketExecutor, kind 16, yields the
 * system deep-link handler.
 */
package app.di;

public abstract class SingletonProviders {
    public static final SingletonProvider analyticsExecutor = new SingletonProvider(0);
    public static final SingletonProvider apiExecutor = new SingletonProvider(1);
    public static final SingletonProvider jsonMoshi = new SingletonProvider(2);
    public static final SingletonProvider networkClient = new SingletonProvider(3);
    public static final SingletonProvider clock = new SingletonProvider(4);
    public static final SingletonProvider messageMoshi = new SingletonProvider(5);
    public static final ExecutorProvider primaryScope = new ExecutorProvider(1);
    public static final SingletonProvider webSocketExecutor = new SingletonProvider(16);
    public static final SingletonProvider dbExecutor = new SingletonProvider(17);
    public static final SingletonProvider mapperExecutor = new SingletonProvider(18);
    /**
     * Kind 19 can yield null when no ClockSource component is present.
     */
    public static final SingletonProvider secureStore = new SingletonProvider(19);
    public static final SingletonProvider appLinkCache = new SingletonProvider(20);
    public static final SingletonProvider lifecycleOwner = new SingletonProvider(21);
    /**
     * Kind 22 yields a SegmentsFlow over a fresh executor on the io-dispatcher thread.
     */
    public static final SingletonProvider gsonFactory = new SingletonProvider(22);
    public static final SingletonProvider eventBus = new SingletonProvider(23);
    public static final SingletonProvider sessionStore = new SingletonProvider(24);
    public static final SingletonProvider featureFlags = new SingletonProvider(25);
    public static final SingletonProvider appLogger = new SingletonProvider(26);
    /**
     * Kind 27 yields the settings deep-link handler.
     */
    public static final SingletonProvider crashReporter = new SingletonProvider(27);
    public static final ExecutorProvider secondaryScope = new ExecutorProvider(0);
}
