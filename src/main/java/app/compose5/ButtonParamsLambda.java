/*
 * Captures every argument of one ProgressBadge call and replays that call when invoked with a
 * composer, so the badge can be recomposed on its own. The constructor takes its arguments in the
 * order ProgressBadge expects them. invoke passes the stored fields straight through, adding only
 * the composer and two rebuilt flag words.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.coroutine.ShapeSpec;
import app.draw.Painter;
import app.drawing.ShadowBrush;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonParamsLambda implements Function2 {
    public final Modifier2 textStyle;
    public final float horizontalPadding;
    public final Painter icon;
    public final long color;
    public final Painter contentColors;
    public final boolean disabled;
    public final long borderColor;
    public final Function0 iconAction;
    public final String background;
    public final long lineHeight;
    public final ShadowBrush brush;
    public final ShapeSpec shape;
    public final long tintColor;
    public final boolean disabledBorder;
    public final int horizontalAlignment;
    public final long autoLink;
    public final float progress;
    public final Function0 onClick;
    public final int width;
    public final int height;
    public final int isDisabled;

    /**
     * The trailing width, height and isDisabled values are never used as sizes or states: invoke
     * treats the first two as flag words and passes the third through unchanged as the last
     * argument.
     */
    public ButtonParamsLambda(Modifier2 textStyle, float horizontalPadding, Painter icon, long color, Painter contentColors, boolean disabledBorder, long borderColor, Function0 iconAction, long autoLink, String background, long lineHeight, ShadowBrush brush, ShapeSpec shape, long tintColor, boolean disabled, int horizontalAlignment, float progress, Function0 onClick, int width, int height, int isDisabled) {
        this.textStyle = textStyle;
        this.horizontalPadding = horizontalPadding;
        this.icon = icon;
        this.color = color;
        this.contentColors = contentColors;
        this.disabledBorder = disabledBorder;
        this.borderColor = borderColor;
        this.iconAction = iconAction;
        this.autoLink = autoLink;
        this.background = background;
        this.lineHeight = lineHeight;
        this.brush = brush;
        this.shape = shape;
        this.tintColor = tintColor;
        this.disabled = disabled;
        this.horizontalAlignment = horizontalAlignment;
        this.progress = progress;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.isDisabled = isDisabled;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the first word before updateChangedFlags, so a stored 0 goes in as 1;
        // the second word gets no such bit.
        int changedFlags = ComposeUtils.updateChangedFlags(this.width | 1);
        int changedFlags1 = ComposeUtils.updateChangedFlags(this.height);
        // Argument order is positional and must match ProgressBadge exactly; disabledBorder sits
        // sixth and disabled fifteenth, mirroring the constructor.
        ComposeComponentsKt.ProgressBadge(this.textStyle, this.horizontalPadding, this.icon, this.color, this.contentColors, this.disabledBorder, this.borderColor, this.iconAction, this.autoLink, this.background, this.lineHeight, this.brush, this.shape, this.tintColor, this.disabled, this.horizontalAlignment, this.progress, this.onClick, composer, changedFlags, changedFlags1, this.isDisabled);
        return Unit.INSTANCE;
    }
}
