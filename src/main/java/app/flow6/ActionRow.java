/*
 * Adapts two composable calls to a two-argument function that is invoked with a Composer. Each
 * instance keeps its arguments from construction and, when invoked, forwards them to either
 * ComposeSnippets.showToggleRow or ButtonComposables.show. The constructor used sets mode, and
 * mode fixes both which call runs and what the shared tint field holds.
 */
package app.flow6;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.ui.lambdas.ButtonComposables;
import app.ui.lambdas.ButtonStyle;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRow implements Function2 {
    /**
     * Shared slot: it holds the label String in mode 0 and the ButtonStyle in mode 1, and invoke
     * casts it back according to mode.
     */
    public final Object tint;
    public final Modifier2 page;
    public final boolean enabledFlag;
    public final boolean flag;
    public final Function1 onClick;
    public final int mode;

    public ActionRow(Modifier2 page, String label, boolean enabledFlag, boolean flag, Function1 onClick, int flags) { // mode 0
        this.mode = 0;
        this.page = page;
        this.tint = label;
        this.enabledFlag = enabledFlag;
        this.flag = flag;
        this.onClick = onClick;
    }

    public ActionRow(boolean enabledFlag, Function1 onClick, Modifier2 page, boolean flag, ButtonStyle buttonStyle, int flags) { // mode 1
        this.mode = 1;
        this.enabledFlag = enabledFlag;
        this.onClick = onClick;
        this.page = page;
        this.flag = flag;
        this.tint = buttonStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the button path, and only the two constructors set mode, to
        // 0 or 1.
        switch (this.mode) {
            case 0: {
                String label = (String) this.tint;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed mask handed to the composable comes from ComposeUtils.updateFlags on
                // a fixed constant for each branch, not from the incoming Integer.
                int changed = ComposeUtils.updateFlags(1);
                ComposeSnippets.showToggleRow(
                        this.page, label, this.enabledFlag, this.flag, this.onClick,
                        composer, changed);
                break;
            }
            default: {
                ButtonStyle style = (ButtonStyle) this.tint;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeUtils.updateFlags(385);
                ButtonComposables.show(
                        this.enabledFlag, this.onClick, this.page, this.flag, style,
                        composer, changed);
                break;
            }
        }
        // A Function2 must return an Object, so Unit is returned and nothing from the composables
        // reaches the caller.
        return Unit.INSTANCE;
    }
}
