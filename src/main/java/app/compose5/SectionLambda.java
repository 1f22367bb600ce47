/*
 * Restart lambda for two composables. Kinds 0 and 1 re-run ListSection.ListContent with the stored
 * chip list. Kind 2, set only by the first constructor, re-runs PointerMath.renderBox with the
 * stored content. The variables field holds either the list or the content lambda and is cast back
 * according to kind.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.compose.lambda.ComposableLambdaImpl;
import app.ui.lambdas.PointerMath;
import app.util.TrackedArrayList;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final float borderWidth;
    public final Object variables;

    /**
     * The trailing int is ignored, and kind is fixed to 2.
     */
    public SectionLambda(Modifier2 modifier, float borderWidth, ComposableLambdaImpl content, int unused) {
        this.kind = 2;
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.variables = content;
    }

    /**
     * kind must be 0 or 1 here, because any other value reaches the default branch, which casts
     * the list to ComposableLambdaImpl and throws ClassCastException. The fourth int is not
     * stored.
     */
    public SectionLambda(Modifier2 modifier, TrackedArrayList chips, float borderWidth, int unused, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.variables = chips;
        this.borderWidth = borderWidth;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flag word is always updateChangedFlags(1), regardless of the changed value
                // given to the constructor or to invoke.
                ListSection.ListContent(this.modifier, (TrackedArrayList) this.variables, this.borderWidth, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ListSection.ListContent(this.modifier, (TrackedArrayList) this.variables, this.borderWidth, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // renderBox gets a fixed flag word built from 433.
                PointerMath.renderBox(this.modifier, this.borderWidth, (ComposableLambdaImpl) this.variables, composer, ComposeUtils.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
        }
    }
}
