/*
 * Re-invocation lambda that draws one part of the paywall for the captured ProductType, chosen by
 * $r8$classId. Branch 0 calls PriceSection, 1 FeaturesList, 2 PlanNameSection and 3
 * ChannelsSection, and any other value calls PaywallTitle. The second argument to invoke is only
 * cast and type-checked.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

public final class ProductActionLambda implements Function2{
    public final int $r8$classId;
    public final ProductType $type;

    /**
     * The middle argument is not stored, and the last one chooses the branch.
     */
    public ProductActionLambda(ProductType productType, int i, int i2) {
        this.$r8$classId = i2;
        this.$type = productType;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer)obj2).getClass();
        // The numbered branches seed their flags with this 1.
        int i$iv$iv = 1;
        switch ($r8$classId) {
            case 0:
                i$iv$iv = ComposeUtils.updateChangedFlags(i$iv$iv);
                PaywallComposablesKt.PriceSection(this.$type, composer, i$iv$iv);
                break;
            case 1:
                i$iv$iv = ComposeUtils.updateChangedFlags(i$iv$iv);
                PaywallComposablesKt.FeaturesList(this.$type, composer, i$iv$iv);
                break;
            case 2:
                i$iv$iv = ComposeUtils.updateChangedFlags(i$iv$iv);
                PaywallComposablesKt.PlanNameSection(this.$type, composer, i$iv$iv);
                break;
            case 3:
                i$iv$iv = ComposeUtils.updateChangedFlags(i$iv$iv);
                PaywallComposablesKt.ChannelsSection(this.$type, composer, i$iv$iv);
                break;
            default:
                // The title branch seeds its flags with 7 instead, setting the three lowest bits
                // where the other branches set only bit 0.
                i$iv$iv = ComposeUtils.updateChangedFlags(7);
                PaywallComposablesKt.PaywallTitle(this.$type, composer, i$iv$iv);
                break;
        }
        return Unit.INSTANCE;
    }
}
