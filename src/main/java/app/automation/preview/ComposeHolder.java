/*
 * Acts as a list view holder that hosts a ComposeView and renders a preview item inside a themed
 * surface. The surface content is a PreviewLambda in mode 0, which draws the clickable card. The
 * recompose block is a PreviewLambda in mode 1, which calls Content again with the same item and
 * flags.
 */
package app.automation.preview;

import app.callbacks.RecomposeScope;
import app.callbacks.Composer;

import androidx.compose.ui.platform.ComposeView;

import app.billing.plan.ActionFunction;

import holder.BaseViewHolder;

import app.ui.theme2.ThemeSwitcher;

import app.compose.lambda.ComposableLambdaKt;

public final class ComposeHolder extends BaseViewHolder {

    /**
     * Action that PreviewLambda wires into the preview card's click modifier.
     */
    public final ActionFunction content;

    public ComposeHolder(ComposeView view, ActionFunction content) {
        super(view);
        this.content = content;
    }

    @Override
    public final void bind(Object o, Composer composer) {
        // Casts the bound object to PreviewBase, so any other type throws ClassCastException.
        Content((PreviewBase) o, composer, 0);
    }

    public final void Content(PreviewBase previewBase, Composer composer, int i) {
        previewBase.getClass();
        composer.startRestartGroup(-1170527305);
        // Only the holder itself is compared (32 if changed, 16 if not), and the item adds no
        // bits. With i = 0 and an unchanged holder, dirty & 17 is 16.
        int dirty = (composer.changed(this) ? 32 : 16) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 17) != 16)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(-1247573475, new PreviewLambda(this), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewLambda(this, previewBase, i);
        }
    }
}
