/*
 * Builds app-wide objects chosen by the kind fixed at construction: scheduled executors wrapped in
 * SegmentsFlow, two j0_2 setups, network and clock objects, Firebase analytics, components looked
 * up through wi.f_2.c(), and deep-link handler instances. It takes no input, so every branch
 * either constructs its object or reads a static field. get() stores nothing: a branch using new
 * returns a fresh object, and a fresh executor thread, on every call, so sharing depends on how
 * callers hold the result.
 */
package app.di;

import androidx.lifecycle.o0_2;

import app.analytics.AnalyticsHolder;
import app.automations.links.QuickCampaignDeeplinkHandler;
import app.cache.CacheHolder;
import app.conversation.tabs.ConfigDispatcher;
import app.coroutine.cancel.SegmentsFlow;
import app.crash.ClockSource;
import app.deeplink.AutomationsDeeplinkHandler;
import app.deeplink2.ContactsDeeplinkHandler;
import app.deeplink.handlers.LiveChatConversationDeeplinkHandler;
import app.deeplink.handlers.NotifyAdminDeeplinkHandler;
import app.deeplink3.GoToMobileAppDeeplinkHandler;
import app.deeplink3.HomeDeeplinkHandler;
import app.deeplink.stories.StoriesDeeplinkHandler;
import app.deeplink.system.SystemDeeplinkHandler;
import app.json.common.CommonAdapterFactory;
import app.json.fallback.DefaultAdapterFactory;
import app.json.moshi.DefaultOnUnknownEnumFactory;
import app.livechat.filter.LiveChatDeeplinkHandler;
import app.network.interceptor.HttpInterceptor;
import app.network.rest.Reporter;
import app.remoteconfig.RemoteConfig;
import app.di2.ServiceHolder;
import app.time.DefaultClock;
import app.util7.Avatar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evrilin.common.data.NumberOrStringAdapter;
import com.evrilin.data.api.adapter.message.out.WhatsappHeaderDtoAdapterFactory;
import com.evrilin.data.api.service.rest.error.ApiErrorInfoJsonReader;
import com.squareup.moshi.h0_2;
import com.squareup.moshi.j0_2;

import deeplink.SettingsDeeplinkHandler;
import deeplink.automationresults.AutomationResultsDeeplinkHandler;
import deeplink.automationtemplates.AutomationTemplatesDeeplinkHandler;

import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import signin.FacebookLoginManager;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public final int kind;

    public SingletonProvider(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object get() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kinds 0, 1, 22 and 26 share one pattern: a single-thread scheduled executor
                // whose thread is named by NamedThreadFactory kinds 0, 1, 3 and 2 respectively, so
                // kind 22 runs on the io-dispatcher name and kind 26 on the push-op-dispatcher
                // name.
                final NamedThreadFactory threadFactory = new NamedThreadFactory(0);
                final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
                executor.getClass();
                return new SegmentsFlow(executor);
            case 1:
                final NamedThreadFactory threadFactory2 = new NamedThreadFactory(1);
                final ScheduledExecutorService executor2 = Executors.newSingleThreadScheduledExecutor(threadFactory2);
                executor2.getClass();
                return new SegmentsFlow(executor2);
            case 2:
                // Kind 2 registers a different set from kind 5: NumberOrStringAdapter and
                // ApiErrorInfoJsonReader only, with DefaultAdapterFactory last and no caller hook.
                final h0_2 builder = new h0_2();
                builder.b(NumberOrStringAdapter.instance);
                builder.b(ApiErrorInfoJsonReader.INSTANCE);
                builder.a(new DefaultAdapterFactory());
                return new j0_2(builder);
            case 3:
                return new HttpInterceptor();
            case 4:
                return new DefaultClock();
            case 5:
                // Kind 5 repeats MoshiBuilders.createMoshi inline, with a ConfigDispatcher of kind
                // 2 as the function applied to the builder before DefaultAdapterFactory is added.
                final ConfigDispatcher configDispatcher = new ConfigDispatcher(2);
                final h0_2 builder2 = new h0_2();
                builder2.a(WhatsappHeaderDtoAdapterFactory.INSTANCE);
                builder2.b(NumberOrStringAdapter.instance);
                builder2.a(DefaultOnUnknownEnumFactory.instance);
                builder2.a(new CommonAdapterFactory());
                final h0_2 configured = (h0_2)configDispatcher.invoke(builder2);
                configured.a(new DefaultAdapterFactory());
                return new j0_2(configured);
            case 6:
                return QuickCampaignDeeplinkHandler.INSTANCE;
            case 7:
                return AutomationResultsDeeplinkHandler.INSTANCE;
            case 8:
                return AutomationTemplatesDeeplinkHandler.INSTANCE;
            case 9:
                return LiveChatConversationDeeplinkHandler.INSTANCE;
            case 10:
                return NotifyAdminDeeplinkHandler.INSTANCE;
            case 11:
                return AutomationsDeeplinkHandler.instance;
            case 12:
                return ContactsDeeplinkHandler.INSTANCE;
            case 13:
                return GoToMobileAppDeeplinkHandler.INSTANCE;
            case 14:
                return HomeDeeplinkHandler.INSTANCE;
            case 15:
                return LiveChatDeeplinkHandler.INSTANCE;
            case 16:
                return SystemDeeplinkHandler.INSTANCE;
            case 17:
                return new FacebookLoginManager();
            case 18:
                // Double-checked initialization: the unlocked test skips the lock once the field
                // is set, and the test repeated under AnalyticsHolder.lock lets only the first
                // thread to get the lock assign the instance; later calls return that same object.
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            final wi.f_2 firebaseApp = wi.f_2.c();
                            firebaseApp.a();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                final FirebaseAnalytics instance = AnalyticsHolder.instance;
                // getClass() throws NullPointerException if the field is still null after
                // initialization.
                instance.getClass();
                return instance;
            case 19: {
                // Kind 19 may return null: a missing ClockSource component is reported through
                // Reporter.report and null is handed back, so consumers must accept null.
                ClockSource component = (ClockSource)wi.f_2.c().b(ClockSource.class);
                if (component == null) {
                    Reporter.report("FirebaseCrashlytics component is not present.");
                    component = null;
                }
                return component;
            }
            case 20:
                // Kind 20 fetches the RemoteConfig named "firebase" and, unlike kind 19, throws
                // NullPointerException rather than returning null when either lookup yields null.
                final RemoteConfig remoteConfig = ((xk.e_2)wi.f_2.c().b(xk.e_2.class)).a("firebase");
                remoteConfig.getClass();
                return remoteConfig;
            case 21:
                return new CacheHolder();
            case 22:
                final NamedThreadFactory threadFactory3 = new NamedThreadFactory(3);
                final ScheduledExecutorService executor3 = Executors.newSingleThreadScheduledExecutor(threadFactory3);
                executor3.getClass();
                return new SegmentsFlow(executor3);
            case 23:
                // Kind 23 hands out an empty LinkedHashMap, a new one per call.
                return new LinkedHashMap();
            case 24:
                return new ServiceHolder();
            case 25:
                // Kind 25 passes the static o0_2.h to Avatar.attach before returning it, so each
                // call repeats the attach on the same object.
                final o0_2 owner = o0_2.h;
                Avatar.attach(owner);
                return owner;
            case 26:
                final NamedThreadFactory threadFactory4 = new NamedThreadFactory(2);
                final ScheduledExecutorService executor4 = Executors.newSingleThreadScheduledExecutor(threadFactory4);
                executor4.getClass();
                return new SegmentsFlow(executor4);
            case 27:
                return SettingsDeeplinkHandler.INSTANCE;
            // Any kind outside 0 to 27 returns the stories deep-link handler.
            default:
                return StoriesDeeplinkHandler.INSTANCE;
        }
    }
}
