/*
 * Supplies one service object per get() call, chosen by the kind fixed at construction and built
 * from whatever the source provider returns. Most kinds hand a ListFactoryHolder and an API
 * interface class to AuthHeaders.getService. Kind 10 instead calls a on a j0_2 with
 * BadRequestInfos.class, and kinds 14 and 27 wrap an interceptor in a new HttpClientBuilder and
 * return a CallFactory. The source must therefore supply the type its kind expects, or the cast
 * throws ClassCastException.
 */
package app.di;

import app.api.AiAssistantApi;
import app.api.AnalyticsApi;
import app.api.AttachmentApi;
import app.api.AudienceApi;
import app.api.AuthApi;
import app.api.ConfigApi;
import app.api.ConnectedChannelsApi;
import app.api.CustomFieldsApi;
import app.api.FlowApi;
import app.api.LiveChatApi;
import app.api.StoryChartApi;
import api.error.BadRequestInfos;

import automation.metrics.api.AutomationMetricsApi;
import app.automation.presenters.AutomationStartersApi;
import app.automations.syvotro.SyvoTroAutomationApi;
import filter.loaders.FilterApi;
import app.automations.remote.BasicAutomationsApi;
import billing.BillingApi;
import app.flows.FlowListService;
import instagram.InstagramApi;
import app.network.AuthInterceptor;
import app.network.auth.AuthHeaders;
import app.network.interceptor.HttpInterceptor;
import app.network.okhttp.CallFactory;
import app.network.okhttp.HttpClientBuilder;
import app.network.rest.ListFactoryHolder;
import app.network.util.Durations;
import app.pagebinding.FacebookPagesApi;
import app.permissions.PermissionService;
import app.remote.FlowDao;
import app.remote.MessageDao;
import app.remote.TagDao;
import app.remote.UserService;
import app.rest.RestService;
import app.tiktok.auth.TikTokAuthApi;

import com.squareup.moshi.j0_2;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Provider source;
    /**
     * The argument order is (source, kind), the reverse of the field order; a kind with no case
     * falls to the default rather than failing.
     */
    public ServiceProvider(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // Each call re-reads source.get() and runs its branch again; no result is stored in this
        // object.
        return switch (kind) {
            case 0 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AiAssistantApi.class);
            case 1 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AnalyticsApi.class);
            case 2 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AttachmentApi.class);
            case 3 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AudienceApi.class);
            case 4 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AuthApi.class);
            case 5 -> AuthHeaders.getService((ListFactoryHolder) source.get(), RestService.class);
            case 6 -> AuthHeaders.getService((ListFactoryHolder) source.get(), UserService.class);
            case 7 -> AuthHeaders.getService((ListFactoryHolder) source.get(), FlowListService.class);
            case 8 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AutomationMetricsApi.class);
            case 9 -> AuthHeaders.getService((ListFactoryHolder) source.get(), AutomationStartersApi.class);
            case 10 -> {
                // Kind 10 returns whatever a yields for BadRequestInfos.class, so its result is
                // not an API service even though it shares this switch.
                var moshi = (j0_2) source.get();
                // getClass() here and in the two interceptor branches is a null check: a null from
                // the source throws NullPointerException before use.
                moshi.getClass();
                yield moshi.a(BadRequestInfos.class);
            }
            case 11 -> AuthHeaders.getService((ListFactoryHolder) source.get(), BasicAutomationsApi.class);
            case 12 -> AuthHeaders.getService((ListFactoryHolder) source.get(), BillingApi.class);
            case 13 -> AuthHeaders.getService((ListFactoryHolder) source.get(), PermissionService.class);
            case 14 -> {
                var authInterceptor = (AuthInterceptor) source.get();
                authInterceptor.getClass();
                // A fresh HttpClientBuilder per call means kinds 14 and 27 never share
                // interceptors or timeouts, even when built from the same source.
                var httpClientBuilder = new HttpClientBuilder();
                // Kind 14 adds the AuthInterceptor to the interceptors list and leaves the
                // builder's timeout fields untouched.
                httpClientBuilder.interceptors.add(authInterceptor);
                yield new CallFactory(httpClientBuilder);
            }
            case 15 -> AuthHeaders.getService((ListFactoryHolder) source.get(), ConfigApi.class);
            case 16 -> AuthHeaders.getService((ListFactoryHolder) source.get(), FacebookPagesApi.class);
            case 17 -> AuthHeaders.getService((ListFactoryHolder) source.get(), InstagramApi.class);
            case 18 -> AuthHeaders.getService((ListFactoryHolder) source.get(), TikTokAuthApi.class);
            case 19 ->
                    AuthHeaders.getService((ListFactoryHolder) source.get(), ConnectedChannelsApi.class);
            case 20 -> AuthHeaders.getService((ListFactoryHolder) source.get(), MessageDao.class);
            case 21 -> AuthHeaders.getService((ListFactoryHolder) source.get(), LiveChatApi.class);
            case 22 -> AuthHeaders.getService((ListFactoryHolder) source.get(), CustomFieldsApi.class);
            case 23 -> AuthHeaders.getService((ListFactoryHolder) source.get(), StoryChartApi.class);
            case 24 -> AuthHeaders.getService((ListFactoryHolder) source.get(), TagDao.class);
            case 25 ->
                    AuthHeaders.getService((ListFactoryHolder) source.get(), SyvoTroAutomationApi.class);
            case 26 -> AuthHeaders.getService((ListFactoryHolder) source.get(), FlowDao.class);
            case 27 -> {
                var interceptor = (HttpInterceptor) this.source.get();
                interceptor.getClass();
                var httpClientBuilder = new HttpClientBuilder();
                // Kind 27 sets connect and read timeouts to 15 seconds and write to 60, and adds
                // its HttpInterceptor to networkInterceptors rather than interceptors, unlike kind
                // 14.
                httpClientBuilder.connectTimeout = Durations.fromSeconds(15L);
                httpClientBuilder.writeTimeout = Durations.fromSeconds(60L);
                httpClientBuilder.readTimeout = Durations.fromSeconds(15L);
                httpClientBuilder.networkInterceptors.add(interceptor);
                yield new CallFactory(httpClientBuilder);
            }
            case 28 -> AuthHeaders.getService((ListFactoryHolder) source.get(), FilterApi.class);
            // Any kind outside 0 to 28, including negatives, yields the FlowApi service.
            default -> AuthHeaders.getService((ListFactoryHolder) source.get(), FlowApi.class);
        };
    }
}
