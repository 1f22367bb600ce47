/*
 * Captures every argument of ComposeUiHelpers.ValidatedTextField and replays that call when
 * invoked with a composer. It is restartable in the sense that each invocation rebuilds the call
 * from the stored fields. The stored changed bits are ORed with 1 to make fresh flags. defaults is
 * passed through unchanged as the last argument.
 */
package layout.flow;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.core.ComposeUiHelpers;

import app.text.TextStyle2;

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final Modifier2 modifier;
    public final String text;
    public final MessageMetaVs meta;
    public final TextStyle2 style;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Function0 onDismiss;
    /**
     * Source of the changed flags; invoke ORs in 1 first, so a stored 4 becomes 5 before
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed untouched as the final argument of ValidatedTextField, after the flags.
     */
    public final int defaults;

    public ParamsInvoker(Modifier2 modifier, String str, MessageMetaVs messageMeta, TextStyle2 textStyle, long j, long j2, long j3, Function1 function1, Function0 function0, Function0 function02, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.meta = messageMeta;
        this.style = textStyle;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.onValueChange = function1;
        this.onClick = function0;
        this.onDismiss = function02;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * p1 must be a non-null Integer. Its value is ignored, because the flags come from the stored
     * changed bits.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeUiHelpers.ValidatedTextField(this.modifier, this.text, this.meta, this.style, this.firstColor, this.secondColor, this.thirdColor, this.onValueChange, this.onClick, this.onDismiss, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
