/*
 * Binds an AutomationUserInputBlockVs to a ComposeView by drawing it inside a themed surface
 * together with the held callbacks, and skips drawing when neither the state nor the holder
 * changed.
 */
package app.automation.userinput;

import androidx.compose.ui.platform.ComposeView;

import app.callbacks.GroupComposer;
import app.callbacks.RestartScope;
import app.compose.lambda.ComposableLambdas;
import app.livechat.compose.ComposeContentLambda;
import app.permissions.instagram.RestartLambda;
import app.ui.base.BaseViewHolder;
import app.ui.theme2.ThemeSwitcher;

public final class AutomationUserInputBlockViewHolder extends BaseViewHolder {

    public final AutomationUserInputBlockCallback callback;

    public AutomationUserInputBlockViewHolder(ComposeView composeView, AutomationUserInputBlockCallback callback) {
        super(composeView);
        this.callback = callback;
    }

    @Override
    public final void bind(Object vs, GroupComposer composer) {
        // vs is cast, so callers must pass an AutomationUserInputBlockVs.
        RenderContent((AutomationUserInputBlockVs) vs, composer, 0);
    }

    public final void RenderContent(AutomationUserInputBlockVs vs, GroupComposer composer, final int $changed) {
        composer.startRestartGroup(-833142951);
        // 4 or 2 flags whether vs changed, and 32 or 16 whether this holder did. With $changed 0
        // and nothing changed, $dirty is 18 and 18 & 19 is 18, so the second check is false. A
        // changed vs gives 20, and 20 & 19 is 16, so it passes.
        int $dirty = (composer.changed(vs) ? 4 : 2) | $changed | (composer.changedReceiver(this) ? 32 : 16);
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdas.rememberComposableFunction(1099370559, new ComposeContentLambda(vs, this.callback, this, 12), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps this holder, vs and $changed so the group can be rerun on
            // its own.
            endRestartGroup.block = new RestartLambda(this, vs, $changed, 11);
        }
    }
}
