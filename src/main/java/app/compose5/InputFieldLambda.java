/*
 * Holds all arguments of one FieldContainer call and repeats the call when invoked with a
 * composer, so the input field can recompose alone. Constructor order matches FieldContainer's
 * parameter order, so the fields pass through positionally, with only the composer and two flag
 * words added.
 */
package app.compose5;

import app.arrangement.Arrangement;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.state.ActivateFlowCoroutine;
import app.state.FieldTextStyle;
import app.ui.FieldStyle;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final Modifier2 modifier;
    public final Arrangement state;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final Function2 icon;
    public final boolean singleLine;
    /**
     * minLines precedes maxLines in both the constructor and the call; both are forwarded as
     * given, without any range check.
     */
    public final int minLines;
    public final int maxLines;
    public final ActivateFlowCoroutine colors;
    public final FieldTextStyle textStyle;
    public final boolean readOnly;
    public final Function0 onAction;
    public final Function1 onValueChange;
    public final boolean isError;
    public final FieldStyle shape;
    /**
     * changed and changedBits are the two flag words handed back to FieldContainer, not field
     * state.
     */
    public final int changed;
    public final int changedBits;

    public InputFieldLambda(Modifier2 modifier, Arrangement state, String label, String hint, boolean enabled, Function2 icon, boolean singleLine, int minLines, int maxLines, ActivateFlowCoroutine colors, FieldTextStyle textStyle, boolean readOnly, Function0 onAction, Function1 onValueChange, boolean isError, FieldStyle shape, int changed, int changedBits) {
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.icon = icon;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.colors = colors;
        this.textStyle = textStyle;
        this.readOnly = readOnly;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.isError = isError;
        this.shape = shape;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word gets bit 0 before updateChangedFlags; the second is converted as
        // stored. For example, changed 0 becomes updateChangedFlags(1).
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ComposeUtils.updateChangedFlags(this.changedBits);
        // Nothing follows the two flag words, so this call carries no extra trailing int, unlike
        // the ExpandableTextField call in TextFieldLambda.
        ComposeComponentsKt.FieldContainer(this.modifier, this.state, this.label, this.hint, this.enabled, this.icon, this.singleLine, this.minLines, this.maxLines, this.colors, this.textStyle, this.readOnly, this.onAction, this.onValueChange, this.isError, this.shape, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
