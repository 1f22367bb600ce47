/*
 * Draws a floating button from a FloatingButtonVs by building the design system's own
 * FloatingButtonVs from its text and icon, then handing it, with the click action, to
 * FloatingButton. Also exposes contentColor, which returns white.
 */
package app.compose5;

import app.callbacks.Composer;
import com.evrilin.design.compose.component.FloatingButtonKt;
import app.callbacks.RecomposeScope;
import app.compose.content.ComposeContentLambda;
import androidx.compose.ui.graphics.ColorKt;
import filter.combinators.Modifier2;
import ui.floatingbutton.FloatingButtonVs;

import kotlin.jvm.functions.Function0;

public abstract class ToolbarSection {
    public static final void ToolbarContent(Modifier2 modifier, FloatingButtonVs toolbarVs, Function0 clickAction, Composer composer, int changed) {
        composer.startRestartGroup(290242873);
        int dirty = changed;
        // A parameter slot is compared only when the caller left its bits clear.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(toolbarVs) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(clickAction) ? 256 : 128;
        }

        // 147 covers bit 0 and the three parameter slots, so the body is skipped only when all
        // three report same and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The built FloatingButton is this button: a FloatingActionButton whose row holds the 24dp icon and the upper-case
            // label (the R8 content lambda ComposeLambdaDispatcher case 26 was its copy). The text/icon pair goes in its Vs.
            FloatingButtonKt.FloatingButton(modifier, new com.evrilin.design.component.floatingbutton.FloatingButtonVs(null, toolbarVs.text, toolbarVs.icon, true), clickAction, composer.real, dirty & 14 | dirty & 896, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeContentLambda(changed, 15, modifier, toolbarVs, clickAction);
        }
    }

    /**
     * Always returns opaque white; the empty replaceable group still marks this call site in the
     * composition.
     */
    public static final long contentColor(Composer composer) {
        composer.startReplaceableGroup(1938980613);
        composer.endReplaceableGroup(false);
        return ColorKt.Color(0xFFFFFFFF);
    }
}
