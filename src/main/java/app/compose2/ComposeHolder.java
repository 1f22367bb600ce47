/*
 * Binds a TryAgainItem into a ComposeView by running a restartable Compose group. The group draws
 * a themed surface whose body is a ComposeLambda holding the item and this holder. When
 * recomposition is needed, the restart scope calls renderContent again through a second kind of
 * ComposeLambda.
 */
package app.compose2;

import androidx.compose.ui.platform.ComposeView;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;

import app.compose.lambda.ComposableLambdaKt;

import app.livechat.shortcut.EventHandlerFunction;

import app.ui.theme2.ThemeSwitcher;

import holders.BaseViewHolder;

public final class ComposeHolder extends BaseViewHolder {
    public final EventHandlerFunction presenter;

    public ComposeHolder(ComposeView view, EventHandlerFunction presenter) {
        super(view);
        this.presenter = presenter;
    }

    @Override // holders.BaseViewHolder
    public final void bindContent(Object obj, Composer composer) {
        renderContent((TryAgainItem) obj, composer, 0);
    }

    public final void renderContent(final TryAgainItem item, Composer composer, final int changed) {
        item.getClass();
        composer.startRestartGroup(-1853521969);
        // Bit 4 is set when the item changed and bit 2 when it did not; bit 32 is set when this
        // holder changed and bit 16 when it did not. Bits passed in through changed are ORed on
        // top.
        int dirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changedInstance(this) ? 32 : 16);
        // If the item and holder are both unchanged and the caller passed no bits in the mask 19,
        // then dirty & 19 is 2 | 16 = 18, and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(-100090827, new ComposeLambda(item, this), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition calls back through the type-1 lambda, which re-enters renderContent
            // with the same holder and item.
            scope.block = new ComposeLambda(this, item, changed);
        }
    }
}
