/*
 * Holds one StepData value and a selector fixed at construction, so that a single Function0 class
 * can stand for six different one-argument calls. invoke switches on the selector and hands back
 * whatever the chosen static helper returns, unchanged.
 */
package app.braze.actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

/** Deferred call that takes only step data; {@code selector} picks which step helper runs. */
public final class StepDataThunk implements Function0 {
    public final int selector;
    public final StepData stepData;

    public StepDataThunk(int i, StepData stepData) {
        this.selector = i;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        StepData stepData = this.stepData;
        switch (i) {
            case 0:
                return BrazeActionParser.a(stepData);
            case 1:
                return SetEmailSubscriptionStep.b(stepData);
            case 2:
                return SetPushNotificationSubscriptionStep.a(stepData);
            case 3:
                return StepData.c(stepData);
            case 4:
                return StepData.a(stepData);
            // Any selector outside 0 to 4 lands here, negative values included, so StepData.d is
            // the fallback call rather than an error.
            default:
                return StepData.d(stepData);
        }
    }
}
