/*
 * Keeps every argument of one ExpandableTextField call and repeats that call when invoked with a
 * composer, so the text field can recompose in isolation. The constructor lists its arguments in
 * ExpandableTextField's order. invoke forwards them positionally, adding the composer and three
 * int words.
 */
package app.compose5;

import app.arrangement.Arrangement;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.layout.BoxScope;
import app.state.ActivateFlowCoroutine;
import app.state.FieldTextStyle;
import app.ui.FieldStyle;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Modifier2 modifier;
    public final String title;
    public final Arrangement state;
    public final String subtitle;
    public final String hint;
    public final String error;
    /**
     * A boxed Integer, so it may be null; it is forwarded as is.
     */
    public final Integer iconRes;
    public final Function2 icon;
    public final boolean enabled;
    /**
     * maxLines comes before minLines here, the reverse of InputFieldLambda. Since both are int,
     * swapping them at a call site compiles and silently exchanges the two limits.
     */
    public final int maxLines;
    public final int minLines;
    public final ActivateFlowCoroutine colors;
    public final FieldTextStyle textStyle;
    public final boolean singleLine;
    public final FieldStyle shape;
    public final boolean readOnly;
    public final BoxScope keyboard;
    public final Function0 onAction;
    public final Function1 onValueChange;
    /**
     * changed and changedBits become the two flag words; defaultBits is passed through raw as the
     * final argument.
     */
    public final int changed;
    public final int changedBits;
    public final int defaultBits;

    public TextFieldLambda(Modifier2 modifier, String title, Arrangement state, String subtitle, String hint, String error, Integer iconRes, Function2 icon, boolean enabled, int maxLines, int minLines, ActivateFlowCoroutine colors, FieldTextStyle textStyle, boolean singleLine, FieldStyle shape, boolean readOnly, BoxScope keyboard, Function0 onAction, Function1 onValueChange, int changed, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.title = title;
        this.state = state;
        this.subtitle = subtitle;
        this.hint = hint;
        this.error = error;
        this.iconRes = iconRes;
        this.icon = icon;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.colors = colors;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.shape = shape;
        this.readOnly = readOnly;
        this.keyboard = keyboard;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set only on the first word before updateChangedFlags; for example, a stored
        // changed of 4 becomes updateChangedFlags(5).
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ComposeUtils.updateChangedFlags(this.changedBits);
        // All 19 stored values plus the composer go out in constructor order, followed by the two
        // rebuilt words and defaultBits.
        ComposeComponentsKt.ExpandableTextField(this.modifier, this.title, this.state, this.subtitle, this.hint, this.error, this.iconRes, this.icon, this.enabled, this.maxLines, this.minLines, this.colors, this.textStyle, this.singleLine, this.shape, this.readOnly, this.keyboard, this.onAction, this.onValueChange, composer, changedFlags, changedFlags1, this.defaultBits);
        return Unit.INSTANCE;
    }
}
