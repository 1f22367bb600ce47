/*
 * Adapts a ConnectedStatus into a Composer callback of the form (Composer, Int) -> Unit. Variant 0
 * calls c_2.d, and any other variant calls AppHelpers.ConversationTabs; both receive the status,
 * the composer and updateChangedFlags(1).
 */
package app.functions;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.conversations.ConnectedStatus;
import app.util4.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadActionInvoker implements Function2 {
    public final int variant;
    public final ConnectedStatus target;

    /**
     * The middle int is accepted but not stored.
     */
    public LoadActionInvoker(ConnectedStatus connectedStatus, int i, int i2) {
        this.variant = i2;
        this.target = connectedStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int l = ComposeUtils.updateChangedFlags(1);
                com.bumptech.glide.c_2.d(target, composer, l);
                break;
            default:
                int l2 = ComposeUtils.updateChangedFlags(1);
                AppHelpers.ConversationTabs(target, composer, l2);
                break;
        }
        return Unit.INSTANCE;
    }
}
