/*
 * Zero-argument callback that passes its InfoBannerVs to one of three optional handlers on
 * owner.state, chosen by kind, and always returns Unit.INSTANCE.
 */
package app.ui.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.banner.InfoBannerVs;

public final class ActionCallback implements Function0 {

    public final InfoBannerVs action;

    public final ComposeItemView owner;

    public final int kind;

    public ActionCallback(ComposeItemView owner, InfoBannerVs action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses onClick and 1 uses onActionClick; any other value, such as 2, uses
        // onActionIconClick, and a null handler is skipped.
        switch (kind) {
            case 0: {
                // Handlers are looked up from owner.state on each invoke, not captured when the
                // callback is built.
                Function1 onClick = this.owner.state.onClick;
                if (onClick != null) {
                    onClick.invoke(this.action);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onActionClick = this.owner.state.onActionClick;
                if (onActionClick != null) {
                    onActionClick.invoke(this.action);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 onActionIconClick = this.owner.state.onActionIconClick;
                if (onActionIconClick != null) {
                    onActionIconClick.invoke(this.action);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
