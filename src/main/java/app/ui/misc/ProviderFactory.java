/*
 * Builds one of three objects on each get call, chosen by kind: kind 0 builds an
 * EditSequencesViewModel, kind 1 a ChatLoader, and any other kind an EditCufViewModel, each from
 * six injected sources. The fields are named by slot rather than content, and the type each slot
 * must yield differs per kind, so constructor arguments must follow the order the chosen branch
 * reads. Each call asks every source again, so whether results are fresh or shared depends on
 * those sources.
 */
package app.ui.misc;

import app.di.SwitchingProvider;
import app.factory2.DependencyProvider;
import app.factory2.UseCaseHolder;
import app.flow.ops.PageSourceRef;
import app.flow.ops.ServiceProvider;
import app.flow.ops.StoreHolder;
import app.flow.ops.TagFlowLoader;
import app.inbox.SessionStore;
import app.livechat.settings.ConfigModel;
import app.page.flow.ChatLoader;
import app.support.TaggedHolder;

import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel;

import tracking.ActivityTracker;
import dispatch.Dispatcher;
import com.mobile.analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;
    /**
     * Kind 0 and the default branch cast firstSource to different provider classes and kind 1 to
     * SwitchingProvider; a source of another class fails the cast in get.
     */
    public final Provider firstSource;
    public final Provider fifthSource;
    public final ServiceProvider thirdSource;
    public final ServiceProvider fourthSource;
    public final Provider sixthSource;
    public final Provider secondSource;

    /**
     * Always sets kind 1; its SwitchingProvider parameters guarantee the casts the ChatLoader
     * branch applies to firstSource and secondSource.
     */
    public ProviderFactory(SwitchingProvider firstSource, SwitchingProvider secondSource, SwitchingProvider sixthSource, ServiceProvider thirdSource, ServiceProvider fourthSource, Provider fifthSource) {
        this.kind = 1;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.fifthSource = fifthSource;
        this.sixthSource = sixthSource;
    }

    /**
     * Takes the kind explicitly; the parameter order places fifthSource second and secondSource
     * last.
     */
    public ProviderFactory(Provider firstSource, Provider fifthSource, ServiceProvider thirdSource, ServiceProvider fourthSource, Provider sixthSource, Provider secondSource, int kind) {
        this.kind = kind;
        this.firstSource = firstSource;
        this.fifthSource = fifthSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.sixthSource = sixthSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Here fifthSource yields the PageSourceRef, sixthSource the AnalyticsTracker and
            // secondSource the SessionStore.
            case 0:
                ConfigModel page = (ConfigModel) ((app.factory.ProviderFactory) this.firstSource).get();
                PageSourceRef flowPageId = (PageSourceRef) this.fifthSource.get();
                Dispatcher editSequencesTracker = (Dispatcher) this.thirdSource.get();
                ActivityTracker userSession = (ActivityTracker) this.fourthSource.get();
                AnalyticsTracker editSequencesNavigator = (AnalyticsTracker) this.sixthSource.get();
                SessionStore bannerManager = (SessionStore) this.secondSource.get();
                return new EditSequencesViewModel(page, flowPageId, editSequencesTracker, userSession, editSequencesNavigator, bannerManager);
            // Unlike kind 0, fifthSource yields the AnalyticsTracker and sixthSource the
            // SessionStore.
            case 1:
                StoreHolder loadMessagesOperation = (StoreHolder) ((SwitchingProvider)this.firstSource).get();
                TaggedHolder loadUnsnoozedEventsOperation = (TaggedHolder) ((SwitchingProvider)this.secondSource).get();
                Dispatcher chatTracker = (Dispatcher) this.thirdSource.get();
                ActivityTracker userSession2 = (ActivityTracker) this.fourthSource.get();
                AnalyticsTracker chatNavigator = (AnalyticsTracker) this.fifthSource.get();
                SessionStore bannerManager2 = (SessionStore) this.sixthSource.get();
                return new ChatLoader(loadMessagesOperation, loadUnsnoozedEventsOperation, chatTracker, userSession2, chatNavigator, bannerManager2);

        }
        // Any kind other than 0 or 1 lands here: fifthSource yields the TagFlowLoader, sixthSource
        // the SessionStore and secondSource the AnalyticsTracker.
        UseCaseHolder useCaseHolder = (UseCaseHolder) ((DependencyProvider)this.firstSource).get();
        TagFlowLoader tagFlowLoader = (TagFlowLoader) this.fifthSource.get();
        Dispatcher editCufTracker = (Dispatcher) this.thirdSource.get();
        ActivityTracker userSession3 = (ActivityTracker) this.fourthSource.get();
        SessionStore bannerManager3 = (SessionStore) this.sixthSource.get();
        AnalyticsTracker editCufNavigator = (AnalyticsTracker) this.secondSource.get();
        return new EditCufViewModel(useCaseHolder, tagFlowLoader, editCufTracker, userSession3, bannerManager3, editCufNavigator);
    }
}
