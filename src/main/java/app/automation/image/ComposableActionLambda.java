/*
 * Zero-argument callback that hands its stored image block to one of two host callbacks reached
 * through a ComposeContentHolder, chosen by kind, and returns Unit.
 */
package app.automation.image;

import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs;
import app.automation.AutomationHostCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableActionLambda implements Function0 {
    public final int kind;
    public final ComposeContentHolder holder;
    public final AutomationImageBlockVs block;

    public ComposableActionLambda(ComposeContentHolder bindingRef, AutomationImageBlockVs vs, int type) {
        this.kind = type;
        this.holder = bindingRef;
        this.block = vs;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 routes the block to callbacks.b; every other kind, including the 1 used by
        // ComposableContentLambda, routes it to callbacks.c.
        switch (this.kind) {
            case 0:
                ((AutomationHostCallback)this.holder.callbacks.b).invoke(this.block);
                break;
            default:
                ((AutomationHostCallback)this.holder.callbacks.c).invoke(this.block);
        }
        return Unit.INSTANCE;
    }
}
