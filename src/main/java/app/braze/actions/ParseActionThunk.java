package app.braze.actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

/** Deferred call into {@link BrazeActionParser} for an action type and its step data; {@code selector} picks the call. */
public final class ParseActionThunk implements Function0 {
    public final int selector;
    public final BrazeActionParser.ActionType actionType;
    public final StepData stepData;

    /**
     * The selector is the last argument here, unlike StepDataThunk, where it comes first.
     */
    public ParseActionThunk(BrazeActionParser.ActionType actionType, StepData stepData, int i) {
        this.selector = i;
        this.actionType = actionType;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeActionParser.c(this.actionType, this.stepData);
            // Any selector other than 0, negatives included, calls b instead of failing.
            default:
                return BrazeActionParser.b(this.actionType, this.stepData);
        }
    }
}
