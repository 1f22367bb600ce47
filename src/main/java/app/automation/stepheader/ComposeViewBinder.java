/*
 * View holder that binds an AutomationStepHeaderVs by composing it inside a ComposeView. bind
 * forwards the item to renderContent, which opens a restart group. Unless the composer lets it
 * skip, renderContent draws StepHeaderContent inside ThemeSwitcher.themedSurface. After closing
 * the group, it stores a ComposableLambda built from this binder, the item and the original
 * changed value as the scope's update block.
 */
package app.automation.stepheader;

import app.callbacks.RecomposeScope;
import app.callbacks.Composer;

import androidx.compose.ui.platform.ComposeView;

import app.permissions.instagram.ComposableLambda;

import holders.BaseViewHolder;

import app.compose.lambda.ComposableLambdaKt;

import app.ui.theme2.ThemeSwitcher;

public final class ComposeViewBinder extends BaseViewHolder {
    @Override // holders.BaseViewHolder
    public final void bind(Object item, Composer composer) {
        renderContent((AutomationStepHeaderVs) item, composer, 0);
    }

    public ComposeViewBinder(ComposeView composeView) {
        super(composeView);
    }

    public final void renderContent(AutomationStepHeaderVs automationStepHeaderVs, Composer composer, int changed) {
        // getClass() throws NullPointerException on a null item before any group is opened.
        automationStepHeaderVs.getClass();
        composer.startRestartGroup(1480775796);
        // Bit 4 marks the item as changed and 2 as unchanged. For example, with changed 0 and an
        // equal item, dirty is 2, so (dirty & 3) == 2 and the body may be skipped.
        int dirty = (composer.changed(automationStepHeaderVs) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(-1763993510, new StepHeaderContent(automationStepHeaderVs), composer), composer, 48, 1);
        } else {
            // The skip path must still close the group, which is why endRestartGroup runs on both
            // paths.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableLambda(this, automationStepHeaderVs, changed, 18);
        }
    }
}
