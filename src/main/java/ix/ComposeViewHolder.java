/*
 * Row holder that draws a TitleVs inside its ComposeView: bind casts the item and calls Content
 * with zero incoming flags, and Content places the item's content inside
 * ThemeSwitcher.themedSurface.
 */
package ix;

import app.callbacks.ComposeLambdaWrapper;
import app.callbacks.GroupComposer;
import app.callbacks.RestartGroupScope;

import androidx.compose.ui.platform.ComposeView;

import app.automations.list.ComposeLambdaDispatcher;

import app.compose.lambda.ComposableLambdas;

import km.BaseViewHolder;

import app.ui.theme2.ThemeSwitcher;

import app.title.TitleVs;

public final class ComposeViewHolder extends BaseViewHolder {

    public ComposeViewHolder(ComposeView composeView) {
        super(composeView);
    }

    @Override // km.BaseViewHolder
    public final void bind(Object vs, GroupComposer composer) {
        Content((TitleVs) vs, composer, 0);
    }

    public final void Content(final TitleVs titleVs, GroupComposer composer, final int i) {
        // Throws NullPointerException at once if titleVs is null.
        titleVs.getClass();
        composer.startRestartGroup(1064158128);
        // 4 marks titleVs as changed and 2 as unchanged; with i = 0 and no change, i2 is 2, so the
        // second shouldExecute argument is false.
        int i2 = (composer.changedInstance(titleVs) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdas.rememberComposableLambda(-414051318, new ComposeLambdaDispatcher(titleVs, 2), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroupScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original i, not i2.
            endRestartGroup.block = new ComposeLambdaWrapper(this, titleVs, i, 21);
        }
    }
}
