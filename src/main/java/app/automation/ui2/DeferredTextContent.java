/*
 * Holds the arguments of one of two composable calls and replays that call when invoked as a
 * Function2 with a composer. The first constructor stores a modifier, a text value, a list and a
 * one-argument callback for h5_2.i. The second stores a modifier, a composable lambda and two
 * three-argument functions for com.bumptech.glide.e_2.b. The branch field is fixed by the
 * constructor used and tells invoke how to cast the shared Object fields back before making the
 * call.
 */
package app.automation.ui2;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.compose.lambda.ComposableLambdaImpl;

import com.google.android.gms.internal.measurement.h5_2;

import com.evrilin.design.value.TextValue;

import java.util.List;

import filter.combinators.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredTextContent implements Function2 {
    /**
     * 0 when built by the TextValue constructor, 1 when built by the ComposableLambdaImpl
     * constructor; invoke treats any value other than 0 as the second call.
     */
    public final int branch;
    public final Modifier2 modifier;
    /**
     * content, parts and action are typed Object so both constructors can share them; their real
     * types follow branch: TextValue, List and Function1 for 0, and ComposableLambdaImpl and two
     * Function3 values for 1.
     */
    public final Object content;
    public final boolean paddedToWidth;
    public final Object parts;
    public final Function action;
    public final int changedFlags;
    public final int defaultFlags;

    public DeferredTextContent(Modifier2 modifier, TextValue content, boolean paddedToWidth, List parts, Function1 action, int changedFlags, int defaultFlags) {
        this.branch = 0;
        this.modifier = modifier;
        this.content = content;
        this.paddedToWidth = paddedToWidth;
        this.parts = parts;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0:
                {
                    TextValue text = (TextValue) this.content;
                    List textParts = (List) this.parts;
                    Function1 onAction = (Function1) this.action;
                    Composer composer = (Composer) composerArg;
                    // Bit 0 is set on the stored flags before they pass through
                    // ComposeUtils.updateChangedFlags, so changedFlags 6 goes in as 7; the
                    // changedArg value from the caller is not read here.
                    int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
                    h5_2.i(modifier, text, this.paddedToWidth, textParts, onAction, composer, changed, defaultFlags);
                    break;
                }
            default:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.content;
                    Function3 leading = (Function3) this.parts;
                    Function3 trailing = (Function3) this.action;
                    Composer composer = (Composer) composerArg;
                    int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
                    // Same flag handling as branch 0, but the boolean is passed before the lambda
                    // here, following this call's own argument order rather than h5_2.i's.
                    com.bumptech.glide.e_2.b(modifier, this.paddedToWidth, lambda, leading, trailing, composer, changed, defaultFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public DeferredTextContent(Modifier2 modifier, boolean paddedToWidth, ComposableLambdaImpl content, Function3 parts, Function3 action, int changedFlags, int defaultFlags) {
        this.branch = 1;
        this.modifier = modifier;
        this.paddedToWidth = paddedToWidth;
        this.content = content;
        this.parts = parts;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
