/*
 * Binds an OpenInFlowBuilderItem to a ComposeView row. bind casts the item and calls RenderContent
 * with no changed bits; RenderContent decides from the composer whether to draw a themed surface
 * or skip, then stores a ComposableLambda on the returned scope holding the same view, item and
 * bits so the call can be run again.
 */
package automation;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import androidx.compose.ui.platform.ComposeView;

import app.automations.list.ComposeLambdaDispatcher;
import app.billing.plan.ActionFunction;
import app.permissions.instagram.ComposableLambda;
import app.ui.base.BaseViewHolder;
import app.ui.theme2.ThemeSwitcher;

public final class AutomationItemView extends BaseViewHolder {

    public final ActionFunction content;

    public AutomationItemView(ComposeView composeView, ActionFunction action) {
        super(composeView);
        this.content = action;
    }

    @Override
    public final void bind(Object item, s_2 composer) {
        // The cast fails with ClassCastException if the adapter binds any other item type here.
        RenderContent((OpenInFlowBuilderItem) item, composer, /*changed*/0);
    }

    public final void RenderContent(OpenInFlowBuilderItem open, s_2 $composer, int $changed) {
        // Throws NullPointerException at once on a null item.
        open.getClass();
        $composer.Y(-1290167739);
        // Bit 5 (32) or bit 4 (16) records whether g reported this view, combined with the
        // caller's bits.
        int $dirty = ($composer.g(this) ? 32 : 16) | $changed;
        // The second argument is false only when bits 0 and 4 give exactly 16: changed 0 and g
        // false gives 16, so Q runs instead of the surface.
        if ($composer.N($dirty & 1, ($dirty & 17) != 16)) {
            ThemeSwitcher.themedSurface(false, i1.c_2.e(-1511791073, new ComposeLambdaDispatcher(this, 10), $composer), $composer, 48, 1);
        } else
            $composer.Q();
        b2_2 scope = $composer.s();
        // The original changed bits are stored, not the computed dirty ones.
        if (scope != null)
            scope.d = new ComposableLambda(this, open, $changed, 1);
    }
}
