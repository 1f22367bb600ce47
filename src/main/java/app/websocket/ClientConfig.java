/*
 * Mutable settings for a websocket client. New configs start with static defaults for the chain
 * factory and backoff policy, a shared dispatcher, and fresh empty listener and interceptor lists
 * for each instance.
 */
package app.websocket;

import java.util.ArrayList;

import app.backoff.BackoffPolicy;
import app.backoff.BoundedBackoffPolicy;
import app.delegate.DelegateHolder;
import app.reflect.MethodInvoker;
import app.connection.ScarletLifecycleRelay;
import app.scheduler.WorkScheduler;
import app.schedulers.SchedulerDefaults;

public final class ClientConfig {
    public static final ScarletLifecycleRelay defaultFactory = new ScarletLifecycleRelay();
    /**
     * Shared by every config that keeps the default; it is built with the values 1000 and 10000.
     */
    public static final BoundedBackoffPolicy defaultBackoff = new BoundedBackoffPolicy(1000L, 10000L);
    public static final WorkScheduler dispatcher = SchedulerDefaults.DEFAULT;

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public DelegateHolder connector;
    public Chain chainFactory;
    public BackoffPolicy backoffPolicy;
    public final ArrayList listeners;
    public final ArrayList interceptors;
    public final MethodInvoker logger;

    public ClientConfig() {
        chainFactory = defaultFactory;
        backoffPolicy = defaultBackoff;
        listeners = new ArrayList();
        interceptors = new ArrayList();
        logger = MethodInvoker.INSTANCE;
    }
}
