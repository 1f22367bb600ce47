/*
 * Zero-argument click callback that hands a view state's payload to one of two callbacks held by
 * the renderer's handler. The branch picks which one: 0 reads handler.a, and any other value reads
 * handler.b.
 */
package app.automation.ui2;

import app.automation.AutomationHostCallback;

import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlowTextBlockClick implements Function0 {
    public final int branch;
    public final FlowTextBlockRenderer renderer;
    public final AutomationTextBlockViewState state;

    public FlowTextBlockClick(FlowTextBlockRenderer renderer, AutomationTextBlockViewState state, int branch) {
        this.branch = branch;
        this.renderer = renderer;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                {
                    AutomationHostCallback callback = (AutomationHostCallback) renderer.handler.a;
                    FlowTextBlockBo payload = state.payload;
                    // The payload is passed through as it is, null included, so the callback
                    // receives null when the state has no payload; the cast throws
                    // ClassCastException if the handler field holds something other than an
                    // AutomationHostCallback.
                    callback.invoke(payload == null ? null : payload);
                    break;
                }
            default:
                {
                    AutomationHostCallback callback = (AutomationHostCallback) renderer.handler.b;
                    FlowTextBlockBo payload = state.payload;
                    callback.invoke(payload == null ? null : payload);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
