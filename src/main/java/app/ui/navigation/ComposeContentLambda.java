/*
 * A single two-argument function class that defers a call to one of four composables, chosen by
 * kind. Each constructor fixes kind (0 to 3) and spreads its seven arguments plus a changed value
 * over the shared first to sixth, action and changed fields. invoke casts those fields back to the
 * types that constructor took and passes them on in the target's parameter order. Slot use differs
 * per constructor, so a new constructor and its invoke branch must agree on which field holds
 * which argument.
 */
package app.ui.navigation;

import app.avatars.AvatarsStackVs;

import app.bundle.util.LinearBarcodeWriter;

import automation.cards.TemplatesComposables;

import app.drawing.Color2;

import app.emptystate2.ClickCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.result.AutomationListResult;

import app.template.ListState;

import app.template.ui.TemplateComposablesKt;

import video.VideoCache;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The only slot typed as Function0; each of the four constructors puts one of its Function0
     * callbacks here.
     */
    public final Function0 action;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Flags from the creator; invoke ORs in bit 1 before passing them through a1.c_2.l, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int changed;

    /**
     * Kind 0 keeps arguments in constructor order except onAddNewAutomation, which goes to action;
     * case 0 of invoke restores that order for ContentScreen.
     */
    public ComposeContentLambda(AutomationListResult items, VideoCache state, final Function1 onGoToAutomation, Function0 onAddNewAutomation, Function0 onUpgrade, Function0 onBuyNow, ClickCallbacks onRetry, int i) {
        this.kind = 0;
        this.first = items;
        this.second = state;
        this.third = onGoToAutomation;
        this.action = onAddNewAutomation;
        this.fourth = onUpgrade;
        this.fifth = onBuyNow;
        this.sixth = onRetry;
        this.changed = i;
    }

    /**
     * Kind 1: the Function0 comes third here but is kept in action, so third to sixth hold the
     * four Function1 callbacks in order.
     */
    public ComposeContentLambda(final n1.p_2 modifier, final ListState state, final Function0 onAddKeyword, final Function1 onGoToEditKeyword, final Function1 onGoToGroup, final Function1 onDeleteGroup, final Function1 onDuplicateGroup, int i) {
        this.kind = 1;
        this.first = modifier;
        this.second = state;
        this.action = onAddKeyword;
        this.third = onGoToEditKeyword;
        this.fourth = onGoToGroup;
        this.fifth = onDeleteGroup;
        this.sixth = onDuplicateGroup;
        this.changed = i;
    }

    /**
     * Kind 2 fills slots out of order, items in third and onUpdate in second; case 2 reads third
     * before second so TemplatesScreen gets the arguments in constructor order.
     */
    public ComposeContentLambda(AutomationListResult result, Function1 items, Function1 onUpdate, Function1 onRegister, Function0 onGoBack, Function0 onUnregister, Function0 unregisterRemoteReceiver, int i) {
        this.kind = 2;
        this.first = result;
        this.third = items;
        this.second = onUpdate;
        this.sixth = onRegister;
        this.action = onGoBack;
        this.fourth = onUnregister;
        this.fifth = unregisterRemoteReceiver;
        this.changed = i;
    }

    /**
     * Kind 3 puts the three Strings in second, third and fifth and the AvatarsStackVs in fourth,
     * matching the casts in the default branch.
     */
    public ComposeContentLambda(final n1.p_2 modifier, final String resultKey, final String categoryResultKey, AvatarsStackVs calendar, final String successItem, final Color2 backgroundColor, final Function0 showSnackbar, int i) {
        this.kind = 3;
        this.first = modifier;
        this.second = resultKey;
        this.third = categoryResultKey;
        this.fourth = calendar;
        this.fifth = successItem;
        this.sixth = backgroundColor;
        this.action = showSnackbar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        int changedFlags;
        switch (kind) {
            case 0:
                changedFlags = a1.c_2.l(this.changed | 1);
                PromoScreensKt.ContentScreen((AutomationListResult) this.first, (VideoCache) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Function0) this.fifth, (ClickCallbacks) this.sixth, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;

            case 1:
                changedFlags = a1.c_2.l(this.changed | 1);
                TemplateComposablesKt.TemplateContent((n1.p_2) this.first, (ListState) this.second, this.action, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;

            case 2:
                changedFlags = a1.c_2.l(this.changed | 1);
                TemplatesComposables.TemplatesScreen((AutomationListResult) this.first, (Function1) this.third, (Function1) this.second, (Function1) this.sixth, this.action, (Function0) this.fourth, (Function0) this.fifth, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;

            // Handles kind 3, the only value set by a constructor besides 0, 1 and 2.
            default:
                changedFlags = a1.c_2.l(this.changed | 1);
                LinearBarcodeWriter.ItemCard((n1.p_2) this.first, (String) this.second, (String) this.third, (AvatarsStackVs) this.fourth, (String) this.fifth, (Color2) this.sixth, this.action, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
