/*
 * Decoration slot for a text field: given the inner text field composable, it calls
 * TextFieldDefaults.renderField with the stored title, colors and icon. It adds an optional top
 * bar and actions, each wrapped into a remembered composable function, fixed 36/16/16/16 padding
 * and a default FieldStyle. Its change check covers only the inner text field argument.
 */
package app.compose5;

import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.drawing.Color2;
import app.flow4.EventBus;
import app.icons.IconDefaults;
import app.layout.Padding;
import app.saveable.SaveableFunction;
import app.ui.FieldStyle;
import app.ui.TextFieldDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarSlot implements Function3 {
    public final Function2 topBar;
    public final Function2 actions;
    public final String title;
    public final boolean enabled;
    public final EventBus colors;
    public final Function2 icon;

    public TopBarSlot(Function2 topBar, Function2 actions, String title, boolean enabled, EventBus colors, Function2 icon) {
        this.topBar = topBar;
        this.actions = actions;
        this.title = title;
        this.enabled = enabled;
        this.colors = colors;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object innerArg, Object composerArg, Object changedArg) {
        Function2 innerTextField = (Function2) innerArg;
        Composer composer = (Composer) composerArg;
        // The incoming changed word seeds dirty; only its bits for innerTextField are examined
        // below.
        int dirty = ((Number) changedArg).intValue();

        int changedIn = dirty;
        // getClass throws NullPointerException when innerTextField is null, before any composer
        // work.
        innerTextField.getClass();
        if ((changedIn & 6) == 0) {
            dirty = changedIn | (composer.changedInstance(innerTextField) ? 4 : 2);
        } else {
            dirty = changedIn;
        }

        // Mask 19 is bit 0 plus the first slot, so work is skipped only when innerTextField is
        // reported same (18) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
            Function2 slot = this.topBar;
            ComposableLambdaImpl topBarLambda;
            ComposableLambdaImpl actionsLambda;
            // A null topBar opens a group with a different key and leaves topBarLambda null; the
            // single endReplaceableGroup after the branch closes whichever group was opened, and
            // actions follow the same pattern.
            if (slot == null) {
                composer.startReplaceableGroup(1372875043);
                topBarLambda = null;
            } else {
                composer.startReplaceableGroup(1372875044);
                topBarLambda = ComposableLambdaKt.rememberComposableFunction(885242787, new SaveableFunction(1, slot), composer);
            }

            composer.endReplaceableGroup(false);
            slot = this.actions;
            if (slot == null) {
                composer.startReplaceableGroup(1373023998);
                actionsLambda = null;
            } else {
                composer.startReplaceableGroup(1373023999);
                actionsLambda = ComposableLambdaKt.rememberComposableFunction(1104322272, new SaveableFunction(2, slot), composer);
            }

            composer.endReplaceableGroup(false);
            Padding padding = new Padding((float) 36, (float) 16, (float) 16, (float) 16);
            // All colors are passed as 0 with the default color space, and the final mask is
            // passed unchanged.
            FieldStyle fieldStyle = TextFieldDefaults.fieldStyle(0L, 0L, Color2.DefaultColorSpace, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2097147);
            // dirty << 3 & 112 moves the innerTextField bits into renderField's second slot,
            // matching its position as the second argument: for example, a changed flag of 4
            // becomes 32.
            defaults.renderField(this.title, innerTextField, this.enabled, true, IconDefaults.DEFAULT, this.colors, false, null, this.icon, topBarLambda, actionsLambda, null, fieldStyle, padding, composer, dirty << 3 & 112 | 27648, 27648, 2240);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
