/*
 * Click callback for the flow picker in SelectFlowFragment. Kind 0 takes a FlowFolder and asks the
 * fragment's view model to open it. Any other kind takes a FlowEntity, records a SendFlow select
 * event, and passes a SelectFlowResult on under the params' result key before calling
 * mj.t1_2.s(fragment).c(). Each branch casts its argument, so the argument's type must match kind.
 */
package app.flow;

import app.bundle.util.LinearBarcodeWriter;
import app.dispatch.CodecFactory;
import com.evrilin.domain.entity.FlowFolder;
import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.conversation.flow.SelectFlowFragment;
import com.evrilin.ui.conversation.flow.SelectFlowResult;
import com.mobile.analytics.generated.NamespaceParam;
import com.mobile.analytics.generated.RunsCountParam;
import com.mobile.analytics.generated.SendFlow;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowSelectionHandler implements Function1 {
    public final int kind;
    public final SelectFlowFragment fragment;

    public FlowSelectionHandler(SelectFlowFragment selectFlowFragment, int kind) {
        this.kind = kind;
        this.fragment = selectFlowFragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        Unit unit = Unit.a;
        switch(this.kind) {
            case 0: {
                FlowFolder folder = (FlowFolder) object;
                CodecFactory companion = SelectFlowFragment.factory;
                this.fragment.getViewModel().openFolder(folder);
                return unit;
            }
            default: {
                Pair[] pairs = new Pair[1];
                FlowEntity flowEntity = (FlowEntity) object;
                CodecFactory companion = SelectFlowFragment.factory;
                SelectFlowViewModel selectFlowViewModel = this.fragment.getViewModel();
                AnalyticsTracker analyticsTracker = selectFlowViewModel.analyticsTracker;
                Page.Id pageId = selectFlowViewModel.pageId;
                // The event carries the view model's page id as an account param, together with
                // the flow's namespace and its run count.
                analyticsTracker.track(new SendFlow.SelectFlowEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), new NamespaceParam(flowEntity.getNamespace()), new RunsCountParam(flowEntity.getRunCount())));
                // The result pairs the chosen flow with the channel id from the fragment's params.
                SelectFlowResult result = new SelectFlowResult(flowEntity, this.fragment.getParams6().getChannelId());
                String resultKey = this.fragment.getParams6().getResultKey();
                // The same result key names the bundle entry and is also passed as the third
                // argument to mb.i_2.z.
                pairs[0] = new Pair<>(this.fragment.getParams6().getResultKey(), result);
                mb.i_2.z(LinearBarcodeWriter.bundleOf(pairs), this.fragment, resultKey);
                // Runs only after the result has been handed to mb.i_2.z.
                mj.t1_2.s(this.fragment).c();
                return unit;
            }
        }
    }
}
