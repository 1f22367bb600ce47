/*
 * Deferred re-invocation entry that calls one of two paywall composables again with the same model
 * and callbacks. A $r8$classId of 0 calls PaywallScreen.paywallActions, and any other value calls
 * PaywallComposablesKt.PaywallContent.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

public final class PaywallContentLambda implements Function2{
    public final int $r8$classId;
    public final PaywallContent $model;
    public final PaywallCallbacks $callbacks;
    public final int $$changed;

    /**
     * The third argument becomes the stored flags, and the fourth chooses the branch.
     */
    public PaywallContentLambda(PaywallContent paywallContent, PaywallCallbacks paywallCallbacks, int i, int i2) {
        this.$r8$classId = i2;
        this.$model = paywallContent;
        this.$callbacks = paywallCallbacks;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is only cast and unboxed, so a non-Integer throws
        // ClassCastException, but its value is not used.
        switch (this.$r8$classId) {
            case 0:
                // Bit 0 is ORed into the stored flags before they pass through
                // ComposeUtils.updateChangedFlags. For example, stored flags of 4 go in as 5.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                PaywallScreen.paywallActions(this.$model, this.$callbacks, (Composer) obj, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                PaywallComposablesKt.PaywallContent(this.$model, this.$callbacks, (Composer) obj, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
