/*
 * Binds a FlowListItem to a ComposeView row. bind casts the item and calls RenderContent, which
 * draws a themed surface whose body is a kind 0 FlowBuilderContentLambda, or skips it, and then
 * stores a kind 1 lambda on the returned scope so the call can be repeated.
 */
package flowbuilder;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import androidx.compose.ui.platform.ComposeView;

import app.automation.buttons.ResourceHolder;
import app.ui.base.BaseViewHolder;
import app.ui.theme2.ThemeSwitcher;

public final class FlowBuilderItemView extends BaseViewHolder {

    /**
     * Its primary and secondary functions are what FlowEntityClickHandler calls with the item's
     * data.
     */
    public final ResourceHolder listener;

    public FlowBuilderItemView(ComposeView composeView, ResourceHolder listener) {
        super(composeView);
        this.listener = listener;
    }

    public final void RenderContent(FlowListItem section, s_2 $composer, int $changed) {
        section.getClass();
        $composer.Y(-172007408);
        // Bits 4 or 2 record the section, bits 32 or 16 this view; with changed 0 and both false
        // dirty is 18, 18 & 19 is 18, so Q runs; if i(section) is true, 20 & 19 is 16 and the
        // surface is drawn.
        int $dirty = ($composer.i(section) ? 4 : 2) | $changed | ($composer.g(this) ? 32 : 16);
        if ($composer.N($dirty & 1, ($dirty & 19) != 18)) {
            ThemeSwitcher.themedSurface(false, i1.c_2.e(-1279526550, new FlowBuilderContentLambda(section, this), $composer), $composer, 48, 1);
        } else
            $composer.Q();
        b2_2 scope = $composer.s();
        // The original changed bits are stored, not the dirty ones.
        if (scope != null)
            scope.d = new FlowBuilderContentLambda(this, section, $changed);
    }

    @Override
    public final void bind(Object item, s_2 composer) {
        RenderContent((FlowListItem) item, composer, /*changed*/0);
    }
}
