/*
 * Acts as a two-argument function that re-runs the composable mapWithLabel with the captured
 * state, coordinates, title, subtitle, layout, style, callback and action. It takes the Composer
 * from the first argument and builds the flags from the stored value rather than the one passed
 * in.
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

public final class ComposeTextLambda implements Function2 {

    public final ComposeState state;
    public final double x;
    public final double y;
    public final String title;
    public final String subtitle;
    public final MessageMetaVs layout;
    public final ViewStyle style;
    public final Function2 callback;
    public final Function0 action;
    public final int flags;

    public ComposeTextLambda(ComposeState state, double x, double y, String title, String subtitle, MessageMetaVs layout, ViewStyle style, Function2 callback, Function0 action, int flags) {
        this.state = state;
        this.x = x;
        this.y = y;
        this.title = title;
        this.subtitle = subtitle;
        this.layout = layout;
        this.style = style;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    public Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        // The second argument must be an Integer, or the cast throws, yet its value is overwritten
        // on the next line.
        int value = ((Integer) t2).intValue();
        // Setting bit 0 on the stored flags turns 4 into 5 and leaves 5 unchanged;
        // ComposeUtils.updateFlags then adjusts that result before mapWithLabel receives it.
        value = flags | 1;
        value = ComposeUtils.updateFlags(value);
        MiscUtils.mapWithLabel(state, x, y, title, subtitle, layout, style, callback, action, composer, value);
        return Unit.INSTANCE;
    }
}
