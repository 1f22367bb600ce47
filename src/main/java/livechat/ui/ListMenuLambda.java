/*
 * Forwards a captured TrackedArrayList and selection callback to one of two list composables.
 * RecentsSection runs when $variant is 0, and buttonsSection runs for any other value.
 */
package livechat.ui;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import app.ui.screens2.EditFlowTextBlockComponents;

import app.util.TrackedArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListMenuLambda implements Function2 {
    public final TrackedArrayList $items;
    public final Function1 $onItemSelected;
    public final int $variant;

    /**
     * variant selects the branch in invoke; items and onItemSelected are shared by both branches.
     */
    public ListMenuLambda(int changed, int variant, TrackedArrayList items, Function1 onItemSelected) {
        this.$variant = variant;
        this.$items = items;
        this.$onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The flags differ by branch: buttonsSection gets updateChangedFlags(1) and RecentsSection
        // gets updateChangedFlags(7), regardless of the incoming changed value.
        if (this.$variant != 0) {
            EditFlowTextBlockComponents.buttonsSection(this.$items, this.$onItemSelected, composer, ComposeUtils.updateChangedFlags(1));
        } else {
            app.ui.attachments.ComposeUtils.RecentsSection(this.$items, this.$onItemSelected, composer, ComposeUtils.updateChangedFlags(7));
        }
        return Unit.INSTANCE;
    }
}
