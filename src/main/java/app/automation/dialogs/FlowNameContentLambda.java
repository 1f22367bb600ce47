/*
 * A two-argument function object whose behaviour is fixed by which constructor ran: the
 * five-argument one sets kind 0 and the six-argument one sets kind 1. Kind 0 builds an AppDialog
 * from two nested lambdas, one capturing the dismiss and rename callbacks with the name and
 * loading flag, the other capturing the name and its change callback. Kind 1 hands every captured
 * value to AutomationStepRunner.FlowNameContent. Both branches return Unit.INSTANCE.
 */
package app.automation.dialogs;

import app.callbacks.s_2;

import composables.ActionsComposeLambda;
import composables.InputComposeLambda;
import app.compose5.ComposeComponentsKt;
import app.util3.AutomationStepRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowNameContentLambda implements Function2 {
    public final int kind;
    public final String name;
    public final boolean isLoading;
    public final Function1 onNameChange;
    public final Function0 onDismiss;
    public final Function0 onRename;

    /**
     * The trailing int is never read; this constructor always sets kind 1.
     */
    public FlowNameContentLambda(String name, boolean isLoading, Function1 onNameChange, Function0 onDismiss, Function0 onRename, int i) {
        this.kind = 1;
        this.name = name;
        this.isLoading = isLoading;
        this.onNameChange = onNameChange;
        this.onDismiss = onDismiss;
        this.onRename = onRename;
    }

    public FlowNameContentLambda(Function0 onDismiss, String name, boolean isLoading, Function0 onRename, Function1 onNameChange) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.name = name;
        this.isLoading = isLoading;
        this.onRename = onRename;
        this.onNameChange = onNameChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Bit 0 of the second argument, and whether its low two bits equal 2, are passed
                // to N; for example 3 gives 1 and true, while 2 gives 0 and false. When N returns
                // false the dialog is not built and Q is called instead.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String name = this.name;
                    ComposeComponentsKt.AppDialog(null, null, i1.c_2.e(117647277, new ActionsComposeLambda(1, onDismiss, name, onRename, isLoading), composer), null, i1.c_2.e(1666363990, new InputComposeLambda(7, name, onNameChange), composer), composer, 384, 32763);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                // Recomposes the content with the captured arguments.
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                // The int argument is only null-checked through getClass; the flags passed on come
                // from l(1).
                int flags = a1.c_2.l(1);
                AutomationStepRunner.FlowNameContent(this.name, isLoading, onNameChange, onDismiss, onRename, composer2, flags);
                return Unit.INSTANCE;
        }
    }
}
