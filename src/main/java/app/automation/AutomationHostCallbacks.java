/*
 * Records analytics and closes the automation host when its callback gets a bundle and a string.
 * It reads the host view model and takes the draft flow, or the saved flow when there is no draft.
 * It checks whether any message of any content is an image. It then tracks a discard-changes click
 * carrying that flag, sends a navigation action, and tracks a screen-closed event with the source
 * screen. Both callbacks reach the view model through the fragment given to the constructor.
 */
package app.automation;

import android.os.Bundle;

import androidx.fragment.app.t1_2;

import com.mobile.analytics.AnalyticsTracker;
import app.channels.events.NavigationAction;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel;
import com.mobile.analytics.generated.HasImageParam;
import com.mobile.analytics.generated.HostScreen;

import java.util.Collection;

import kotlin.reflect.KProperty;

public final class AutomationHostCallbacks implements t1_2, b7.j_2 {
    public final AutomationHostFragment fragment;

    public AutomationHostCallbacks(AutomationHostFragment automationHostFragment) {
        this.fragment = automationHostFragment;
    }

    @Override // t1_2
    public final void e(Bundle bundle, String str) {
        KProperty[] kPropertyArr = AutomationHostFragment.$$delegatedProperties;
        // The two getClass calls throw a NullPointerException for a null string or bundle, before
        // any state is read or any event is sent.
        str.getClass();
        bundle.getClass();
        AutomationHostViewModel x = this.fragment.getViewModel();
        Page.Id id = x.pageId;
        AnalyticsTracker analyticsTracker = x.analytics;
        // The draft flow wins, and the saved flow is read only when the draft value is null, so
        // unsaved edits decide the image flag.
        FlowEntity flowEntity = (FlowEntity) com.bumptech.glide.e_2.n(x.draftFlowState);
        if (flowEntity == null) {
            flowEntity = (FlowEntity) x.savedFlowState.getValue();
        }
        // Whether any message of the flow is an image
        boolean z = false;
        // With no flow at all the flag stays false and the event reports no image.
        if (flowEntity != null) {
            Iterable<FlowEntity.Content> iterable = (Iterable) flowEntity.getContents();
            boolean z2 = iterable instanceof Collection;
            // The isEmpty checks let an empty collection skip iteration, while an iterable that is
            // not a Collection is walked directly.
            if (!z2 || !((Collection) iterable).isEmpty()) {
                for (FlowEntity.Content content : iterable) {
                    Iterable<FlowEntity.Message> iterable2 = (Iterable) content.getData().getMessages();
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        for (FlowEntity.Message message : iterable2) {
                            if (message instanceof FlowEntity.Message.Image) {
                                z = true;
                                break;
                            }
                        }
                    } else {
                        continue;
                    }
                    // Once one content holds an image, the outer loop stops too; for contents
                    // [text], [text, image], [image] the search ends inside the second.
                    if (z) {
                        break;
                    }
                }
            }
        }
        analyticsTracker.getClass();
        id.getClass();
        analyticsTracker.track(new HostScreen.DiscardChanges.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(id), new HasImageParam(com.bumptech.glide.c_2.q(z))));
        NavigationAction navigationAction = NavigationAction.INSTANCE;
        // The discard click is tracked before navigation is sent and the closed event after it, so
        // each call records both events in that order.
        x.navigator.send(navigationAction);
        ScreenName screenName = x.sourceScreen;
        screenName.getClass();
        analyticsTracker.track(new HostScreen.ClosedEvent(AnalyticsParamMappersKt.toAccountIdParam(id), AnalyticsParamMappersKt.toSourceParamFromScreen(screenName)));
    }

    @Override // b7.j_2
    public final void onRefresh() {
        KProperty[] kPropertyArr = AutomationHostFragment.$$delegatedProperties;
        this.fragment.getViewModel();
    }
}
