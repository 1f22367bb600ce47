package app.ui.avatar;

import app.callbacks.ComposeUtils;
import app.callbacks.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.UiModifier;

/**
 * value must be an AvatarWithBadgeVs when kind is 0 and a String for any other kind, or the cast in
 * invoke throws.
 */
public final class DualRenderLambda implements Function2 {
    public final int kind;
    public final UiModifier modifier;
    public final float elevation;
    public final Object value;
    public final int flags;

    public DualRenderLambda(UiModifier modifier, float elevation, Object value, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.elevation = elevation;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind selects which composable this restart lambda re-invokes
        switch (this.kind) {
            case 0:
                // Both branches add bit 1 to the stored flags, so the restart is not skipped.
                AvatarComposables.AvatarWithBadge(this.modifier, this.elevation, (AvatarWithBadgeVs) this.value, (UiComposer) composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                AvatarComposables.AvatarInitials(this.modifier, this.elevation, (String) this.value, (UiComposer) composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
