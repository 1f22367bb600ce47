/*
 * A single Provider implementation that can build five different object types, choosing which one
 * by the index fixed at construction. Each get call fetches all six dependency providers in order
 * and casts their results to the parameter types of the chosen constructor. The providers passed
 * in must therefore line up with that constructor's parameter order for the index used. A new
 * object is built on every call, and nothing is cached here.
 */
package factory;

import android.content.Context;

import app.fennoza.trigger.AuthHolder;

import com.evrilin.data.db.AppRoomDatabase;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.v_2;

import app.flow.ops.ChannelUnsubscribeServices;

import app.channels.usecases.ChannelUseCases;
import app.channels.usecases.InstagramChannelUseCase;
import app.channels.usecases.SmsChannelRepository;
import app.channels.usecases.SubscriberServiceUnsubscribe;
import app.channels.usecases.TikTokChannelRepository;
import app.channels.usecases.WhatsAppChannelRepository;

import billing.BillingApi;
import billing.BillingManager;
import billing.BillingStore;
import billing.PurchaseEvents;

import app.api.SettingsApi;

import app.inbox.SessionStore;

import app.flow9.ScheduledMessageMapper;

import com.evrilin.flags.v2.FeatureToggles;

import signin.FacebookLoginManager;

import cancellation.CancellationHandle;

import app.conversation5.ConversationState;

import feature.pageaccount.PageAccountRepository;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    /**
     * Chooses the constructor in get: 0 builds PageRepository, 1 AuthHolder, 2
     * ChannelUnsubscribeServices and 3 BillingManager. Any other value, including negatives,
     * builds PageAccountRepository.
     */
    public final int index;
    /**
     * Positional providers whose meaning depends on index; for example, the first supplies
     * RepositoryArgs when index is 0 but a Context when it is 3.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int i) {
        this.index = i;
        this.dependency1 = provider;
        this.dependency2 = provider2;
        this.dependency3 = provider3;
        this.dependency4 = provider4;
        this.dependency5 = provider5;
        this.dependency6 = provider6;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // A provider whose object does not match the cast for its slot fails with
                // ClassCastException when get runs, not when the factory is constructed.
                return new PageRepository((RepositoryArgs) this.dependency1.get(), (DatabaseProviderArgs) this.dependency2.get(), (BillingStore) this.dependency3.get(), (PurchaseEvents) this.dependency4.get(), (b0_2) this.dependency5.get(), (v_2) this.dependency6.get());
            case 1:
                return new AuthHolder((SessionStore) this.dependency1.get(), (AppRoomDatabase) this.dependency2.get(), (FacebookLoginManager) this.dependency3.get(), (CancellationHandle) this.dependency4.get(), (ConversationState) this.dependency5.get(), (v_2) this.dependency6.get());
            case 2:
                return new ChannelUnsubscribeServices((ChannelUseCases) this.dependency1.get(), (SmsChannelRepository) this.dependency2.get(), (WhatsAppChannelRepository) this.dependency3.get(), (InstagramChannelUseCase) this.dependency4.get(), (SubscriberServiceUnsubscribe) this.dependency5.get(), (TikTokChannelRepository) this.dependency6.get());
            case 3:
                return new BillingManager((Context) this.dependency1.get(), (BillingApi) this.dependency2.get(), (b0_2) this.dependency3.get(), (PurchaseEvents) this.dependency4.get(), (v_2) this.dependency5.get(), (BillingStore) this.dependency6.get());
            // This branch handles index 4 and every unlisted value, so a wrong index quietly
            // yields a PageAccountRepository.
            default:
                return new PageAccountRepository((SettingsApi) this.dependency1.get(), (SessionStore) this.dependency2.get(), (ScheduledMessageMapper) this.dependency3.get(), (FeatureToggles) this.dependency4.get(), (BillingStore) this.dependency5.get(), (v_2) this.dependency6.get());
        }
    }
}
