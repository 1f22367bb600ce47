/*
 * Adapts a BuilderActions instance to a no-argument Kotlin function. The int chosen at
 * construction decides which single callback each invoke() makes, and the result is always Unit.
 */
package automations.builder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BuilderActionInvoker implements Function0 {
    public final int actionKind;
    public final BuilderActions builder;

    public BuilderActionInvoker(BuilderActions builderActions, int i) {
        this.actionKind = i;
        this.builder = builderActions;
    }

    // Dispatches to the builder action selected by actionKind.
    @Override
    public final Object invoke() {
        switch (this.actionKind) {
            case 0: {
                this.builder.onClose2();
                break;
            }
            case 1: {
                this.builder.onDismiss2();
                break;
            }
            // Any actionKind other than 0 or 1, negatives included, lands here. onRetry and
            // onTypeSelected are never reached from this class.
            default: {
                this.builder.onRefresh();
            }
        }
        return Unit.INSTANCE;
    }
}
