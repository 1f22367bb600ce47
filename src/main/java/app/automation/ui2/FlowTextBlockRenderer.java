/*
 * Adapter view holder that draws an AutomationTextBlockViewState inside ComposeTheme, using
 * FlowTextBlockContent both for the themed body and for the restart block. The handler is kept so
 * that the content lambdas can read their callbacks from it.
 */
package app.automation.ui2;

import androidx.compose.ui.platform.ComposeView;

import app.adapter.BaseViewHolder;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;

import app.compose.lambda.ComposableLambdaKt;

import app.ui.theme2.ComposeThemeKt;

import com.google.firebase.messaging.v_2;

public final class FlowTextBlockRenderer extends BaseViewHolder {
    public final v_2 handler;

    public FlowTextBlockRenderer(ComposeView itemView, v_2 handler) {
        super(itemView);
        this.handler = handler;
    }

    @Override // app.adapter.BaseViewHolder
    public final void render(Object data, Composer composer) {
        renderFlowTextBlock((AutomationTextBlockViewState) data, composer, 0);
    }

    public final void renderFlowTextBlock(AutomationTextBlockViewState state, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1357083195);
        // Bits 1–2 record whether state changed (4) or not (2), and bits 4–5 whether this did (32)
        // or not (16). With $changed 0 and nothing changed, i is 18 and i & 19 is 18, so the body
        // is skipped; a new state gives 20, and 20 & 19 = 16, so it composes.
        int i = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changedInstance(this) ? 32 : 16);
        if ($composer.shouldCompose(i & 1, (i & 19) != 18)) {
            ComposeThemeKt.ComposeTheme(false, ComposableLambdaKt.rememberComposableFunction(-1887686111, new FlowTextBlockContent(state, this), $composer), $composer, 48, 1);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise the scope gets
        // a lambda that runs this method again.
        RecomposeScope it = $composer.endRestartGroup();
        if (it != null) {
            it.block = new FlowTextBlockContent(this, state, $changed);
        }
    }
}
