/*
 * A two-argument function object for the rename action, with kind fixed by which constructor ran.
 * Kind 0 looks up the flow_rename_action string and shows it as a SelectableLabel, enabled only
 * when x0 returns false for the name, and passes along the loading flag and rename callback. Kind
 * 1 hands the name, loading flag and callback to ComposeScreens.ToggleChip.
 */
package app.automation.dialogs;

import app.callbacks.s_2;

import com.evrilin.R;

import app.compose5.ComposeComponentsKt;
import ui.compose.ComposeScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlowNameDialogLambda implements Function2 {
    public final int kind;
    public final String name;
    public final boolean isLoading;
    public final Function0 onRename;

    public FlowNameDialogLambda(String name, Function0 onRename, boolean isLoading) {
        this.kind = 0;
        this.name = name;
        this.isLoading = isLoading;
        this.onRename = onRename;
    }

    /**
     * The trailing int is never read; this constructor sets kind 1, and the three-argument one
     * sets kind 0.
     */
    public FlowNameDialogLambda(String name, boolean isLoading, Function0 onRename, int i) {
        this.kind = 1;
        this.name = name;
        this.isLoading = isLoading;
        this.onRename = onRename;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String name = this.name;
        switch (kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The same bit test as the content lambda: if N returns false, Q runs and no label
                // is built.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String strStringResource = i8.g_2.D(R.string.flow_rename_action, composer);
                    boolean zIsBlank = ce0.k_2.x0(name);
                    ComposeComponentsKt.SelectableLabel(strStringResource, !zIsBlank, this.isLoading, onRename, composer, 0, 0);
                } else {
                    composer.Q();
                }
                return unit;
            default:
                // Recomposes the action with the captured arguments.
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                // The int argument is only null-checked; the flags come from l(1).
                int flags = a1.c_2.l(1);
                ComposeScreens.ToggleChip(name, this.isLoading, onRename, composer2, flags);
                return unit;
        }
    }
}
