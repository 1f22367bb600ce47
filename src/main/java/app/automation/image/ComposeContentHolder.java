/*
 * Holds the callback set for an image automation block and draws that block inside a ComposeView.
 * bind casts the item and renders it with zero flags. renderContent wraps a kind-0
 * ComposableContentLambda in a themed surface, then installs a kind-1 ComposableContentLambda on
 * the restart scope, which calls back into renderContent.
 */
package app.automation.image;

import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs;
import app.callbacks.b2_2;
import app.callbacks.s_2;

import androidx.compose.ui.platform.ComposeView;

import app.ui.theme2.ThemeSwitcher;

import app.network.okhttp.t_2;

import viewholder.BaseViewHolder;

public final class ComposeContentHolder extends BaseViewHolder {
    public final t_2 callbacks;

    public ComposeContentHolder(ComposeView view, t_2 bindingRef) {
        super(view);
        this.callbacks = bindingRef;
    }

    @Override
    public final void bind(Object object, s_2 composer) {
        this.renderContent((AutomationImageBlockVs)object, composer, 0);
    }

    public final void renderContent(AutomationImageBlockVs vs, s_2 composer, int position) {
        vs.getClass();
        composer.Y(-2067265799);
        // vs adds 4 or 2 and this adds 32 or 16; with position 0 and both checks false the value
        // is 18, and 18 & 19 == 18 gives false, while both true gives 36 and true.
        int changedFlags = position | (composer.i(vs) ? 4 : 2) | (composer.g(this) ? 32 : 16);
        if (composer.N(changedFlags & 1, (changedFlags & 19) != 18)) {
            ThemeSwitcher.themedSurface(false, i1.c_2.e(1200776159, new ComposableContentLambda(vs, this), composer), composer, 48, 1);
        } else {
            composer.Q();
        }

        b2_2 restartScope = composer.s();
        // The restart lambda is set only when composer.s() returns a scope; a null result leaves
        // nothing to re-run.
        if (restartScope != null) {
            restartScope.d = new ComposableContentLambda(this, vs, position);
        }
    }
}
