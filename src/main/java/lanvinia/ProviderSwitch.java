/*
 * Acts as a single Provider that builds a new object of one of eleven types on each get call,
 * chosen by index and fed from four stored providers. The constructors all store index and the
 * four providers, but they map their positional arguments onto the fields in different orders. So
 * the constructor used decides which provider feeds which argument in get. get casts each value it
 * receives, and for some fields it first casts the provider itself to a concrete factory type.
 * Each provider must therefore match what its index expects, or a ClassCastException is thrown.
 */
package lanvinia;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.factory.DependencyPair;
import app.factory.ProviderFactory;
import app.di.ModuleFactory;
import app.di.ServiceProvider;
import app.fennoza.trigger.AuthHolder;
import app.lanvinia.LanviNiaUseCase;
import app.livechat.settings.ConfigModel;
import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.v_2;
import app.automations.DefaultReplyUseCase;
import app.notify.NotifyDependencies;
import app.flow.ops.PageEventHandler;
import app.automation.state.DependencyFactory;
import app.flow9.FlowBroadcaster;
import k90.PageCoordinator;
import app.database.TypedHolder;
import com.evrilin.flags.v2.FeatureToggles;
import app.billing.MultiHandler;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import app.invite.AcceptInviteViewModel;
import oz.ResultHolder;
import com.mobile.analytics.AnalyticsTracker;
import app.message.flow.ChatStateInitializer;
import app.message.flow.ForegroundTracker;
import ixtavo.PageSource;
import app.conversation3.StoreDispatchHolder;
import app.send.ConversationFilter;
import app.core2.PreferenceStore;
import app.download.CacheConfig;
import app.download.MediaCache;
import automations.defaultreply.DefaultReplyViewModel;
import app.transfer.TransferCoordinator;
import app.di4.LostTokenViewModel;
import com.evrilin.data.integration.BrazeIntegration;
import app.inbox.SessionStore;
import app.automations.remote.AsyncLoadFlowFactory;
import app.automations.remote.AutomationEditorDeps;
import app.automation.channel.ChannelMapper;
import app.automation.channel.ChannelRepository;
import javax.inject.Provider;

public final class ProviderSwitch implements Provider {
    public final int index;
    public final Provider firstProvider;
    public final Provider fourthProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The index is always 0 here, so this form only builds LanviNiaViewModel.
     * Arguments map straight onto the fields with matching names.
     */
    public ProviderSwitch(ProviderFactory firstProvider, ProviderFactory secondProvider, ProviderFactory thirdProvider, Provider fourthProvider) {
        this.index = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Arguments map in order except the last two: the third argument becomes fourthProvider and
     * the fourth becomes thirdProvider.
     */
    public ProviderSwitch(Provider firstProvider, Provider secondProvider, Provider fourthProvider, Provider thirdProvider, int index, boolean flag) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * The first argument becomes fourthProvider and the rest shift down one field. For example,
     * arguments (A, B, C, D) give fourthProvider=A, firstProvider=B, secondProvider=C and
     * thirdProvider=D.
     */
    public ProviderSwitch(Provider providerFirst, Provider providerSecond, Provider providerThird, Provider providerFourth, int index) {
        this.index = index;
        this.fourthProvider = providerFirst;
        this.firstProvider = providerSecond;
        this.secondProvider = providerThird;
        this.thirdProvider = providerFourth;
    }

    /**
     * Here only the second argument moves: (A, B, C, D) give firstProvider=A, fourthProvider=B,
     * secondProvider=C and thirdProvider=D.
     */
    public ProviderSwitch(Provider providerFirst, Provider providerSecond, Provider providerThird, Provider providerFourth, int index, byte byteTest) {
        this.index = index;
        this.firstProvider = providerFirst;
        this.fourthProvider = providerSecond;
        this.secondProvider = providerThird;
        this.thirdProvider = providerFourth;
    }

    @Override
    public Object get() {
        // Indices 0 to 9 each have their own case. Any other value, negatives included, falls
        // through to default and yields AutomationEditorDeps.
        switch (index) {
            case 0:
                // The three use cases come from firstProvider, secondProvider and thirdProvider in
                // that order, each cast to ProviderFactory, and the tracker comes from
                // fourthProvider. The first constructor's ProviderFactory parameter types make
                // these casts hold.
                return new LanviNiaViewModel((LanviNiaUseCase) ((ProviderFactory) firstProvider).get(),
                        (LanviNiaUseCase) ((ProviderFactory) secondProvider).get(),
                        (LanviNiaUseCase) ((ProviderFactory) thirdProvider).get(),
                        (AnalyticsTracker) fourthProvider.get()
                );

            case 1:
                // Unlike case 0, fourthProvider supplies the first constructor argument here, and
                // thirdProvider must be a DependencyFactory.
                return new NotifyDependencies((NotificationManagerCompat) fourthProvider.get(),
                        (ConversationFilter) firstProvider.get(),
                        (TransferCoordinator) secondProvider.get(),
                        (StoreDispatchHolder) ((DependencyFactory) thirdProvider).get()
                );

            case 2:
                // thirdProvider must itself be a ProviderSwitch whose get returns a
                // LostTokenViewModel. Within this class only index 8 builds one, so the nested
                // switch is expected to carry index 8.
                return new PageCoordinator((PageEventHandler) fourthProvider.get(),
                        (AnalyticsTracker) firstProvider.get(),
                        (SessionStore) secondProvider.get(),
                        (LostTokenViewModel) ((ProviderSwitch) thirdProvider).get()
                );

            case 3:
                // firstProvider must be a DependencyFactory and secondProvider a ModuleFactory;
                // their results are cast to TypedHolder and jf0.t_2.
                return new AcceptInviteViewModel(
                        (TypedHolder) ((DependencyFactory) firstProvider).get(),
                        (jf0.t_2) ((ModuleFactory) secondProvider).get(),
                        (AnalyticsTracker) fourthProvider.get(),
                        (SessionStore) thirdProvider.get()
                );

            case 4:
                return new ChatStateInitializer(
                        (Context) fourthProvider.get(),
                        (b0_2) firstProvider.get(),
                        (ConfigModel) ((ProviderFactory) secondProvider).get(),
                        (ForegroundTracker) thirdProvider.get()
                );

            case 5:
                return new PageSource(
                        (FlowBroadcaster) fourthProvider.get(),
                        (DependencyPair) firstProvider.get(),
                        (ResultHolder) ((DependencyFactory) secondProvider).get(),
                        (FeatureToggles) thirdProvider.get()
                );

            case 6:
                // thirdProvider is cast to app.download.ProviderFactory, which is a different type
                // from the ProviderFactory imported for cases 0 and 4.
                return new MediaCache((Context) fourthProvider.get(),
                        (b0_2) firstProvider.get(),
                        (CacheConfig) secondProvider.get(),
                        (PreferenceStore) ((app.download.ProviderFactory) thirdProvider).get()
                );

            case 7:
                // Both use cases come from DependencyFactory casts of firstProvider and
                // secondProvider, and thirdProvider supplies the MarketingAnalytics.
                return new DefaultReplyViewModel(
                        (DefaultReplyUseCase) ((DependencyFactory) firstProvider).get(),
                        (DefaultReplyUseCase) ((DependencyFactory) secondProvider).get(),
                        (AnalyticsTracker) fourthProvider.get(),
                        (MarketingAnalytics) thirdProvider.get()
                );

            case 8:
                // firstProvider is cast to factory.ProviderFactory, which is also a different type
                // from the imported ProviderFactory.
                return new LostTokenViewModel(
                        (AuthHolder) ((factory.ProviderFactory) firstProvider).get(),
                        (AnalyticsTracker) fourthProvider.get(),
                        (SessionStore) secondProvider.get(),
                        (b0_2) thirdProvider.get()
                );

            case 9:
                return new BrazeIntegration(
                        (Application) fourthProvider.get(),
                        (SessionStore) firstProvider.get(),
                        (MultiHandler) ((DependencyFactory) secondProvider).get(),
                        (b0_2) thirdProvider.get()
                );

            default:
                // The default case reads firstProvider as a ServiceProvider for the
                // AsyncLoadFlowFactory and casts the value from thirdProvider to v_2.
                return new AutomationEditorDeps(
                        (AsyncLoadFlowFactory) ((ServiceProvider) firstProvider).get(),
                        (ChannelRepository) fourthProvider.get(),
                        (ChannelMapper) secondProvider.get(),
                        (v_2) thirdProvider.get()
                );
        }

    }

}
