/*
 * Replays one of two composable calls, chosen by the constructor that built the instance. The
 * Modifier2 constructor sets kind 0, which leads to DividerLine; the int-first constructor sets
 * kind 1, which leads to LinkButton. The content field holds the modifier or the click function to
 * match, and invoke casts it back.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.paywall.PaywallComposablesKt;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final long backgroundColor;
    /**
     * Typed Object because it holds a Modifier2 for kind 0 and a Function0 for kind 1; the cast in
     * invoke relies on kind matching what was stored.
     */
    public final Object content;
    public final int textColor;
    public final int borderColor;

    public IconLambda(Modifier2 modifier, long backgroundColor, int borderColor, int textColor) {
        this.kind = 0;
        this.content = modifier;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    public IconLambda(int borderColor, long backgroundColor, Function0 content, int textColor) {
        this.kind = 1;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.textColor = textColor;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                Modifier2 modifier = (Modifier2) this.content;
                ((Number) changedArg).intValue();
                // In this mode borderColor becomes the flag word, with bit 0 set, and textColor is
                // passed as a plain argument.
                ComposeComponentsKt.DividerLine(ComposeUtils.updateChangedFlags(this.borderColor | 1), this.textColor, this.backgroundColor, composer, modifier);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the roles swap: textColor becomes the flag word and borderColor is a plain
                // argument.
                int changedFlags = ComposeUtils.updateChangedFlags(this.textColor | 1);
                PaywallComposablesKt.LinkButton(this.borderColor, this.backgroundColor, (Function0) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
