/*
 * Builds networking and sign-in dependencies from up to five injected providers, and the case id
 * selects what get() assembles. Case 0 sets timeouts and an interceptor list on an HTTP client
 * builder. Case 1 combines a call factory, network monitor, lifecycle owner, j0_2 instance and
 * session store into a WebSocketApi proxy. Each proxy method is bound to a send or stream handler
 * over a connection driven by a state-machine graph. The remaining cases pass their five provider
 * results, in field order, to one constructor each, and every call builds new objects.
 */
package app.di;

import app.event.adapter.SendAdapterFactory;
import adapters.ServiceMethodFactory;
import app.event.adapter.StreamAdapterFactory;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.AuthApi;
import app.signin.apple.AppleSignInDeps;
import auth.GoogleSignInRepository;
import backoff.BackoffStrategy;
import app.calladapter.FlowCallAdapterFactory;
import calls.ServiceCallFactory;
import chain.ServiceChain;
import checks.Preconditions;
import collections.CollectionUtils;
import collections.ListUtils;
import com.braze.j2_2;
import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.tinder.scarlet.ws.Receive;
import com.evrilin.tinder.scarlet.ws.Send;
import com.squareup.moshi.j0_2;
import app.coroutine.cancel.CoroutineDispatcher;
import app.coroutine.cancel.CoroutineScope;
import app.delegate.DelegateHolder;
import dispatch.Dispatcher;
import durations.Durations;
import fallback.NoOpFallback;
import app.holder2.FlexibleHolder;
import app.flow8.MutableStateFlow;
import app.message.flow.ForegroundTracker;
import subscribers.ItemForwarder;
import holder.TaggedHolder;
import app.network.okhttp.CallFactory;
import http.OkHttpClientBuilder;
import interceptor.AuthInterceptor;
import app.network.BaseUrlInterceptor;
import interceptor.RetryInterceptor;
import interceptor.UserAgentInterceptor;
import keyed.KeyedHolder;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import app.livechat.settings.ConfigModel;
import app.message.MessageAdapterFactory;
import app.moshi.MoshiConverterFactory;
import app.network2.NetworkMonitor;
import app.flow.ops.SequenceRunner;
import pending.PendingRequest;
import property.PreferenceProperty;
import javax.inject.Provider;
import app.conversation5.PushNotificationHandler;
import app.connection.ScarletLifecycleRelay;
import request.RequestInterceptor;
import resultholder.ResultHolder;
import retry.BackoffPolicy;
import runtime.RuntimePlatform;
import app.ui.screens.MappedFlow2;
import app.inbox.SessionPrefs;
import session.SessionStore;
import setup.GraphSetup;
import app.statemachine.Graph;
import statemachine.GraphBuilder;
import app.conversation4.ReentrantLockHolder;
import text.StringUtils;
import com.mobile.analytics.AnalyticsTracker;
import app.database.TypedHolder;
import network.auth.UnauthorizedInterceptor;
import url.UrlFactory;
import app.websocket.Chain;
import app.websocket.ClientConfig;
import app.websocket.ServiceInvocationHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class NetworkServiceFactory implements Provider {

    /**
     * Selects the branch in get(). Values 0 through 3 have their own branch, and any other value
     * builds the push notification handler.
     */
    public final int caseId;
    /**
     * The providers are read positionally, so each case expects instance through instance4 to
     * yield the types it casts them to, in that order.
     */
    public final Provider instance;
    public final Provider instance1;
    public final Provider instance2;
    public final Provider instance3;
    public final Provider instance4;

    public NetworkServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int caseId) {
        this.caseId = caseId;
        this.instance = provider;
        this.instance1 = provider2;
        this.instance2 = provider3;
        this.instance3 = provider4;
        this.instance4 = provider5;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                AuthInterceptor authInterceptor = (AuthInterceptor)this.instance.get();
                UserAgentInterceptor userAgentInterceptor = (UserAgentInterceptor)this.instance1.get();
                RequestInterceptor requestInterceptor = (RequestInterceptor)this.instance2.get();
                UnauthorizedInterceptor unauthorizedInterceptor = (UnauthorizedInterceptor)this.instance3.get();
                BaseUrlInterceptor baseUrlInterceptor = (BaseUrlInterceptor)this.instance4.get();
                RetryInterceptor retryInterceptor = new RetryInterceptor();
                // getClass() on each dependency throws NullPointerException if a provider returned
                // null, so the method fails before any builder is created.
                authInterceptor.getClass();
                userAgentInterceptor.getClass();
                requestInterceptor.getClass();
                unauthorizedInterceptor.getClass();
                baseUrlInterceptor.getClass();
                OkHttpClientBuilder clientBuilder = new OkHttpClientBuilder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                timeUnit.getClass();
                // Connect and write get 15 and read gets 40, each passed through
                // Durations.checkDuration before being stored on the builder.
                clientBuilder.connectTimeoutMillis = Durations.checkDuration(15L);
                timeUnit.getClass();
                clientBuilder.readTimeoutMillis = Durations.checkDuration(40L);
                timeUnit.getClass();
                clientBuilder.writeTimeoutMillis = Durations.checkDuration(15L);
                ArrayList interceptors = clientBuilder.interceptors;
                // Interceptors are appended in this sequence: unauthorized handling, auth, user
                // agent, retry, then the request interceptor. Reordering these adds changes the
                // order the builder holds them in.
                interceptors.add(unauthorizedInterceptor);
                interceptors.add(authInterceptor);
                interceptors.add(userAgentInterceptor);
                interceptors.add(retryInterceptor);
                interceptors.add(requestInterceptor);
                return new CallFactory(clientBuilder);
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner)this.instance.get();
                NetworkMonitor networkMonitor = (NetworkMonitor)this.instance1.get();
                CallFactory callFactory = (CallFactory)this.instance2.get();
                j0_2 moshi = (j0_2)this.instance3.get();
                SessionStore sessionStore = (SessionStore)this.instance4.get();
                lifecycleOwner.getClass();
                networkMonitor.getClass();
                callFactory.getClass();
                moshi.getClass();
                sessionStore.getClass();
                // If getString returns null, the getClass() check just below throws
                // NullPointerException before any socket setup.
                String string = ((SessionPrefs)sessionStore).storage.getString("server_url");
                string.getClass();
                String socketUrl = StringUtils.replace(string, "https", "wss").concat("/connection/websocket");
                ClientConfig clientConfig = new ClientConfig();
                UrlFactory urlFactory = new UrlFactory(socketUrl, 6);
                // The connector wraps the call factory from instance2 together with the socket URL
                // factory, so socket connections are opened through that call factory.
                TypedHolder typedHolder = new TypedHolder(23, callFactory, urlFactory);
                clientConfig.connector = new DelegateHolder(typedHolder, 9);
                ScarletLifecycleRelay scarletLifecycleRelay = new ScarletLifecycleRelay(lifecycleOwner);
                MutableStateFlow mutableStateFlow = (MutableStateFlow)((Lazy)networkMonitor.statusTracker).getValue();
                MappedFlow2 mappedFlow = new MappedFlow2(mutableStateFlow, 11);
                // Two relays over the same lifecycle owner are chained, and the second also takes
                // the network monitor's status flow mapped through MappedFlow2. The combined chain
                // therefore draws on both the lifecycle and the connectivity state.
                Chain[] chainArray = new Chain[]{scarletLifecycleRelay, new ScarletLifecycleRelay(lifecycleOwner, mappedFlow)};
                clientConfig.chainFactory = chainArray[0].chain(chainArray[1]);
                // BackoffPolicy(1) is stored once and later handed to both the FlexibleHolder and
                // the pending request.
                clientConfig.backoffPolicy = new BackoffPolicy(1);
                FlowCallAdapterFactory flowCallAdapterFactory = new FlowCallAdapterFactory(1);
                ArrayList interceptors = clientConfig.interceptors;
                interceptors.add(flowCallAdapterFactory);
                MoshiConverterFactory moshiConverterFactory = new MoshiConverterFactory(moshi);
                ArrayList listeners = clientConfig.listeners;
                listeners.add(moshiConverterFactory);
                Chain lifecycleChain = clientConfig.chainFactory;
                DelegateHolder connector = clientConfig.connector;
                // A connector is required; without one the method reports Required value was null.
                // through j2_2.b and returns null.
                if (connector != null) {
                    BackoffStrategy backoffStrategy = clientConfig.backoffPolicy;
                    Dispatcher dispatcher = ClientConfig.dispatcher;
                    FlexibleHolder flexibleHolder = new FlexibleHolder(lifecycleChain, connector, backoffStrategy, dispatcher);
                    // MessageAdapterFactory goes after the MoshiConverterFactory, so it sits
                    // second in the list handed to ConfigModel.
                    listeners.add(new MessageAdapterFactory());
                    List list = ListUtils.toList(listeners);
                    ConfigModel stateEmitterCompanion = new ConfigModel(list);
                    // A second FlowCallAdapterFactory, built with 0, follows the one built with 1.
                    // The combined list becomes the ServiceChain given to the stream adapter
                    // factory.
                    interceptors.add(new FlowCallAdapterFactory(0));
                    List list2 = ListUtils.toList(interceptors);
                    ServiceChain serviceChain = new ServiceChain(list2, false);
                    ConfigModel stateEmitterCompanion2 = new ConfigModel(stateEmitterCompanion);
                    SendAdapterFactory sendAdapterFactory = new SendAdapterFactory(stateEmitterCompanion);
                    StreamAdapterFactory streamAdapterFactory = new StreamAdapterFactory(dispatcher, stateEmitterCompanion2, serviceChain);
                    RuntimePlatform runtimePlatform = clientConfig.platform;
                    runtimePlatform.getClass();
                    // The service call factory pairs the client's runtime platform with a
                    // ReentrantLockHolder created with 4.
                    ReentrantLockHolder reentrantLockHolder = new ReentrantLockHolder(4);
                    ServiceCallFactory serviceCallFactory = new ServiceCallFactory(runtimePlatform, reentrantLockHolder);
                    // The service is built as a dynamic proxy over the interface's annotated methods.
                    if (WebSocketApi.class.isInterface()) {
                        Class[] interfaces = WebSocketApi.class.getInterfaces();
                        interfaces.getClass();
                        // Only a plain interface that extends nothing is accepted; otherwise
                        // Preconditions.fail names the broken rule and the method ends by
                        // returning null.
                        if (interfaces.length == 0) {
                            // The connection's lifecycle is read from the FlexibleHolder's extra
                            // property rather than taken directly from lifecycleChain.
                            Chain connectionLifecycle = (Chain)((PreferenceProperty)flexibleHolder.extra).getValue();
                            connectionLifecycle.getClass();
                            connector.getClass();
                            backoffStrategy.getClass();
                            dispatcher.getClass();
                            // GraphSetup is given this pending request. Its lifecycle, connector,
                            // backoff strategy, dispatcher, self-referencing forwarder and no-op
                            // fallback are therefore filled in before the graph is built.
                            PendingRequest pendingRequest = new PendingRequest(0);
                            pendingRequest.lifecycle = connectionLifecycle;
                            pendingRequest.connector = connector;
                            pendingRequest.backoffStrategy = backoffStrategy;
                            pendingRequest.dispatcher = dispatcher;
                            pendingRequest.forwarder = new ItemForwarder(pendingRequest);
                            pendingRequest.fallback = new NoOpFallback();
                            GraphSetup graphSetup = new GraphSetup(pendingRequest, 0);
                            GraphBuilder graphBuilder = new GraphBuilder();
                            graphSetup.invoke(graphBuilder);
                            Object initialState = graphBuilder.initialState;
                            // The graph setup must define an initial state; if it does not,
                            // Preconditions.fail reports Required value was null.
                            if (initialState == null) {
                                Preconditions.fail("Required value was null.");
                                throw null;
                            }
                            Map stateMap = MapsKt.M(graphBuilder.stateDefinitions);
                            List graphListeners = ListUtils.toList(graphBuilder.listeners);
                            // The graph combines the initial state, the state definitions turned
                            // into a map, and the builder's listeners, and is then held by the
                            // pending request as its state machine.
                            Graph graph = new Graph(initialState, stateMap, graphListeners);
                            pendingRequest.stateMachine = new TaggedHolder(graph);
                            ResultHolder connectionHolder = new ResultHolder(pendingRequest);
                            Method[] declaredMethods = WebSocketApi.class.getDeclaredMethods();
                            declaredMethods.getClass();
                            ArrayList serviceMethods = new ArrayList<>();
                            // Methods the runtime platform reports as default methods are skipped,
                            // so only the remaining declared methods get handlers.
                            for (Method method : declaredMethods) {
                                method.getClass();
                                if (!runtimePlatform.isDefaultMethod(method)) {
                                    serviceMethods.add(method);
                                }
                            }
                            int capacity = CollectionUtils.collectionSizeOrDefault(serviceMethods, 10);
                            ArrayList methodHandlers = new ArrayList<>(capacity);
                            for (Method method : (ArrayList<Method>)serviceMethods) {
                                method.getClass();
                                Annotation[] annotations = method.getAnnotations();
                                annotations.getClass();
                                ArrayList methodFactories = new ArrayList<>();
                                // Each annotation maps to a handler factory: Send to the send
                                // adapter factory, Receive to the stream adapter factory, and
                                // anything else to nothing.
                                for (Annotation annotation : annotations) {
                                    annotation.getClass();
                                    Object methodFactory;
                                    if (annotation instanceof Send) {
                                        methodFactory = sendAdapterFactory;
                                    } else if (annotation instanceof Receive) {
                                        methodFactory = streamAdapterFactory;
                                    } else {
                                        methodFactory = null;
                                    }
                                    if (methodFactory != null) {
                                        methodFactories.add(methodFactory);
                                    }
                                }
                                // Exactly one Send or Receive annotation is required. A method
                                // with neither, or with both, goes to Preconditions.failFor, and
                                // the whole build returns null.
                                if (methodFactories.size() == 1) {
                                    methodHandlers.add(((ServiceMethodFactory)ListUtils.single(methodFactories)).create(connectionHolder, method));
                                    continue;
                                }
                                Preconditions.failFor(method, "A method must have one and only one service method annotation: ");
                                return null;
                            }
                            // Pairs each service method with its handler by position. This holds
                            // because methodHandlers was filled in the same order as
                            // serviceMethods.
                            Map handlerMap = MapsKt.L(ListUtils.zip(serviceMethods, methodHandlers));
                            KeyedHolder keyedHolder = new KeyedHolder(handlerMap, 18);
                            ResultHolder handlerHolder = new ResultHolder();
                            handlerHolder.target = keyedHolder;
                            // The connection's forwarder is subscribed to its lifecycle chain
                            // before the proxy is created, so lifecycle events reach the
                            // connection from the moment the service exists.
                            PendingRequest connection = (PendingRequest)connectionHolder.target;
                            ((Chain)connection.lifecycle).subscribe((ItemForwarder)connection.forwarder);
                            ClassLoader classLoader = WebSocketApi.class.getClassLoader();
                            Class[] serviceClasses = {WebSocketApi.class};
                            // Calls on the returned proxy go to ServiceInvocationHandler, which
                            // holds the service call factory and the holder of the
                            // method-to-handler map.
                            Object cast = WebSocketApi.class
                                    .cast(Proxy.newProxyInstance(classLoader, serviceClasses, new ServiceInvocationHandler(serviceCallFactory, handlerHolder)));
                            cast.getClass();
                            return (WebSocketApi)cast;
                        }
                        Preconditions.fail("Service interfaces must not extend other interfaces.");
                    } else {
                        Preconditions.fail("Service declarations must be interfaces.");
                    }
                } else {
                    j2_2.b("Required value was null.");
                }
                return null;
            }
            case 2: {
                AuthApi authApi = (AuthApi)this.instance.get();
                SessionStore sessionStore = (SessionStore)this.instance1.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.instance2.get();
                SequenceRunner sequenceRunner = (SequenceRunner)this.instance3.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance4.get();
                // Cases 2 and 3 take the same five dependency types in the same order but build
                // different sign-in objects. Unlike cases 0 and 1, they do not null-check them
                // first.
                GoogleSignInRepository googleSignInRepository = new GoogleSignInRepository(authApi, sessionStore, analyticsTracker, sequenceRunner, coroutineDispatcher);
                return googleSignInRepository;
            }
            case 3: {
                AuthApi authApi = (AuthApi)this.instance.get();
                SessionStore sessionStore = (SessionStore)this.instance1.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.instance2.get();
                SequenceRunner sequenceRunner = (SequenceRunner)this.instance3.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance4.get();
                AppleSignInDeps appleSignInDeps = new AppleSignInDeps(authApi, sessionStore, analyticsTracker, sequenceRunner, coroutineDispatcher);
                return appleSignInDeps;
            }
            default: {
                Context context = (Context)this.instance.get();
                SessionStore sessionStore = (SessionStore)this.instance1.get();
                ForegroundTracker foregroundTracker = (ForegroundTracker)this.instance2.get();
                CoroutineScope coroutineScope = (CoroutineScope)this.instance3.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance4.get();
                // The default branch handles every caseId other than 0 to 3.
                PushNotificationHandler pushNotificationHandler = new PushNotificationHandler(context, sessionStore, foregroundTracker, coroutineScope, coroutineDispatcher);
                return pushNotificationHandler;
            }
        }
    }
}
