/*
 * Holds the four arguments of ContextMenuKt.contextMenuItem and calls it when invoked with a
 * Composer. contextMenu wraps a variant-0 instance as the popup's composable lambda, and
 * contextMenuItem installs a variant-1 instance as its own restart block.
 */
package app.contextmenu2;

import animation.AudienceViewModel;

import app.callbacks.ComposableUtils;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;
import app.compose.lambda.ComposableLambdaImpl;

import filter.combinators.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Variant 0 is the popup content; variant 1 restarts contextMenuItem on recomposition.
public final class ContextMenuContent implements Function2 {
    /**
     * Fixed by the constructor used: 0 from the four-argument one, 1 from the five-argument one,
     * whose int only selects that variant.
     */
    public final int variant;
    public final AudienceViewModel expandedState;
    public final MutableState menuState;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;

    public ContextMenuContent(AudienceViewModel expandedState, MutableState menuState, Modifier modifier, ComposableLambdaImpl content) {
        this.variant = 0;
        this.expandedState = expandedState;
        this.menuState = menuState;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // Runs the item unless bit 0 of the flags is clear and the low two bits equal 2;
                // in that case the group is skipped and its earlier output is kept.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    ContextMenuKt.contextMenuItem(expandedState, menuState, this.modifier, this.content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                // 49 is the 48 used by variant 0 with bit 0 added, passed through
                // updateChangedFlags before the call.
                int updateChangedFlags = ComposableUtils.updateChangedFlags(49);
                ContextMenuKt.contextMenuItem(expandedState, menuState, this.modifier, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ContextMenuContent(AudienceViewModel expandedState, MutableState menuState, Modifier modifier, ComposableLambdaImpl content, int changed) {
        this.variant = 1;
        this.expandedState = expandedState;
        this.menuState = menuState;
        this.modifier = modifier;
        this.content = content;
    }
}
