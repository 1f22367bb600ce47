/*
 * Stores every argument of one of two composables so invoke can call it again with the same
 * values. Kind 0 calls ConnectFacebookScreens.showPageActionButton with target as a
 * ConnectionState. Any other kind calls AvatarColors.render with target as an AvatarState. The
 * incoming changed value is only null-checked; instead, the stored changedFlags with bit 1 forced
 * on go through updateChangedFlags.
 */
package app.connect.facebook;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import filter.combinators.Modifier2;
import app.avatar.AvatarColors;
import app.avatar.AvatarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdateLambda implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final int changedFlags;
    /**
     * Typed as Object so one class serves both calls; a target of the wrong type for the kind
     * fails the cast in invoke.
     */
    public final Object target;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;

    public RecomposeUpdateLambda(Modifier2 modifier, Object target, boolean enabled, boolean checked, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.target = target;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is ORed in before updateChangedFlags, so stored flags of 6 go in as 7.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ConnectFacebookScreens.showPageActionButton(this.modifier, (ConnectionState) this.target, this.enabled, this.checked, this.onClick, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                AvatarColors.render(this.modifier, (AvatarState) this.target, this.enabled, this.checked, this.onClick, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
