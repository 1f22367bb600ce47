/*
 * Restart block for two composables that share one set of untyped fields. Kind 0 replays
 * LabeledAmountField, and kind 1 replays ItemComposables.renderItem. Each constructor stores its
 * arguments into the shared fields in a fixed order, and invoke casts them back for its kind. A
 * constructor and its branch must therefore keep the same field mapping.
 */
package app.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.ui.lambdas.ItemStyle;
import app.ui.lambdas.ItemComposables;
import app.ui.lambdas.ItemColors;
import draggable.DragState;
import app.bundle.util.LinearBarcodeWriter;
import filter.combinators.Modifier2;

public final class SwitchableComposeLambda implements Function2 {
    public final int kind;

    // kind 0: LabeledAmountField, kind 1: renderItem
    public final Modifier2 modifier;
    /**
     * For kind 1, this holds the Function1 passed as id.
     */
    public final Object title;      // String for kind 0
    /**
     * Kind 0: the data String. Kind 1: the ItemStyle.
     */
    public final Object secondary;
    /**
     * Kind 0: the Integer item. Kind 1: the DragState.
     */
    public final Object icon;
    /**
     * Kind 0: the LinearBarcodeWriter. Kind 1: the IntRange.
     */
    public final Object extra;
    /**
     * Kind 0: the duration. Kind 1: the long passed as type.
     */
    public final long duration;
    /**
     * Kind 0: the Function0 callback. Kind 1: the ItemColors.
     */
    public final Object action;

    // kind 1: renderItem
    public SwitchableComposeLambda(Modifier2 modifier, long type, Function1 id, ItemStyle title, DragState extra, IntRange action, ItemColors secondary, int unused) {
        // The parameter names do not match the fields. type goes to duration, id to title, the
        // ItemStyle to secondary, the DragState to icon, the IntRange to extra and the ItemColors
        // to action.
        this.kind = 1;
        this.modifier = modifier;
        this.duration = type;
        this.title = id;
        this.secondary = title;
        this.icon = extra;
        this.extra = action;
        this.action = secondary;
    }

    public SwitchableComposeLambda(Modifier2 modifier, String id, String data, Integer item, LinearBarcodeWriter state, long duration, Function0 callback, int unused) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = id;
        this.secondary = data;
        this.icon = item;
        this.extra = state;
        this.duration = duration;
        this.action = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Kind 0 always starts from changed flags of 1, while kind 1 uses 7.
                int changed = ComposeUtils.updateChangedFlags(1);
                Modifier2 modifier = this.modifier;
                String id = (String) this.title;
                String icon = (String) this.secondary;
                Integer item = (Integer) this.icon;
                LinearBarcodeWriter state = (LinearBarcodeWriter) this.extra;
                Function0 callback = (Function0) this.action;
                long duration = this.duration;
                ComposeComponentsKt.LabeledAmountField(modifier, id, icon, item, state, duration, callback, composer, changed);
                break;
            default:
                Composer renderScope = (Composer) o;
                ((Integer) o1).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(7);
                Modifier2 modifier2 = this.modifier;
                long type = this.duration;
                Function1 id2 = (Function1) this.title;
                ItemStyle title = (ItemStyle) this.secondary;
                DragState extra = (DragState) this.icon;
                IntRange action = (IntRange) this.extra;
                ItemColors secondary = (ItemColors) this.action;
                // The arguments go back in renderItem's order: modifier, type, id, style, drag
                // state, range and colours.
                ItemComposables.renderItem(modifier2, type, id2, title, extra, action, secondary, renderScope, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
