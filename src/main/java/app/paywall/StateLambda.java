/*
 * Re-invocation lambda that redraws part of a subscription plan, or a loading spinner, from
 * captured arguments, chosen by $r8$classId. Branches 0 and 1 call SubscriptionPlanKt.PlanOption
 * and branch 2 calls PlanSummary, each with the captured plan, the long value and the stored flags
 * with bit 0 set. Any other value calls AppHelpers.LoadingSpinner with the captured Modifier2.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.util4.AppHelpers;
import filter.combinators.Modifier2;

public final class StateLambda implements Function2{
    public final int $r8$classId;
    public final int $$changed;
    /**
     * Holds a SubscriptionPlanVs or a Modifier2, and the branch taken must match the stored type,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object $this_StateLambda;
    public final long f$0;

    /**
     * Always selects branch 3, the spinner. The third argument is dropped, and the fourth becomes
     * $$changed, which is passed to the spinner as a separate argument.
     */
    public StateLambda(Modifier2 modifier2, long j, int i, int i2) {
        this.$r8$classId = 3;
        this.$this_StateLambda = modifier2;
        this.f$0 = j;
        this.$$changed = i2;
    }

    /**
     * Here the third argument is the flags and the fourth chooses the branch, the reverse of the
     * spinner constructor.
     */
    public StateLambda(SubscriptionPlanVs subscriptionPlanVs, long j, int i, int i2) {
        this.$r8$classId = i2;
        this.$this_StateLambda = subscriptionPlanVs;
        this.f$0 = j;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer;

        switch (this.$r8$classId) {
            case 0:
                SubscriptionPlanVs subscriptionPlanVs = (SubscriptionPlanVs) this.$this_StateLambda;
                composer = (Composer) obj;
                // Bit 0 is ORed into the stored flags, so stored flags of 4 become 5 before they
                // are normalised.
                int i$iv$iv = this.$$changed | 1;
                ((Integer) obj2).getClass();
                i$iv$iv = ComposeUtils.updateChangedFlags(i$iv$iv);
                SubscriptionPlanKt.PlanOption(subscriptionPlanVs, this.f$0, composer, i$iv$iv);
                return Unit.INSTANCE;
            // Behaves the same as branch 0.
            case 1:
                SubscriptionPlanVs subscriptionPlanVs2 = (SubscriptionPlanVs) this.$this_StateLambda;
                composer = (Composer) obj;
                int i$iv$iv2 = this.$$changed | 1;
                ((Integer) obj2).getClass();
                i$iv$iv2 = ComposeUtils.updateChangedFlags(i$iv$iv2);
                SubscriptionPlanKt.PlanOption(subscriptionPlanVs2, this.f$0, composer, i$iv$iv2);
                return Unit.INSTANCE;
            case 2:
                SubscriptionPlanVs subscriptionPlanVs3 = (SubscriptionPlanVs) this.$this_StateLambda;
                composer = (Composer) obj;
                int i$iv$iv3 = this.$$changed | 1;
                ((Integer) obj2).intValue();
                i$iv$iv3 = ComposeUtils.updateChangedFlags(i$iv$iv3);
                // Same flag handling as the option branches, but the captured values are drawn as
                // a summary.
                SubscriptionPlanKt.PlanSummary(subscriptionPlanVs3, this.f$0, composer, i$iv$iv3);
                return Unit.INSTANCE;
            default:
                Modifier2 modifier2 = (Modifier2) this.$this_StateLambda;
                composer = (Composer) obj;
                // The spinner's own flags start at 1, while $$changed goes to it unchanged as a
                // separate argument.
                int i2 = 1;
                ((Integer) obj2).getClass();
                i2 = ComposeUtils.updateChangedFlags(i2);
                AppHelpers.LoadingSpinner(i2, this.$$changed, this.f$0, composer, modifier2);
                return Unit.INSTANCE;
        }
    }
}
