/*
 * Acts as a two-argument function that re-runs the composable mapOnly with the captured state,
 * coordinates, layout, style, callback and action. It takes the Composer from the first argument
 * and builds a fresh flags value, ignoring the int it is given.
 */
package location;

import app.callbacks.ComposeState;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs;

import app.util3.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.style.ViewStyle;

public final class ComposeLayoutLambda implements Function2 {

    public final ComposeState state;
    public final double x;
    public final double y;
    public final MessageMetaVs layout;
    public final ViewStyle style;
    public final Function2 callback;
    public final Function0 action;
    public final int flags;

    public ComposeLayoutLambda(ComposeState state, double x, double y, MessageMetaVs layout, ViewStyle style, Function2 callback, Function0 action, int flags) {
        this.state = state;
        this.x = x;
        this.y = y;
        this.layout = layout;
        this.style = style;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    public Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        // The second argument must be an Integer, or the cast throws, but its value is discarded
        // on the next line.
        int value = ((Integer) t2).intValue();
        // Setting bit 0 on the stored flags turns 6 into 7; ComposeUtils.updateFlags then adjusts
        // that value before it is passed on.
        value = flags | 1;
        value = ComposeUtils.updateFlags(value);
        MiscUtils.mapOnly(state, x, y, layout, style, callback, action, composer, value);
        return Unit.INSTANCE;
    }
}
