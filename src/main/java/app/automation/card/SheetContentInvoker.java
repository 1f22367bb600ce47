/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes kind, and invoke switches on it. Kind 0 calls
 * AutomationCards.showCard, and kind 1 calls the other target. The Object and Number fields are
 * shared slots whose real type depends on kind, so each branch of invoke must cast them exactly as
 * its constructor stored them.
 */
package app.automation.card;

import com.evrilin.ui.automations.list2.base.domain.AutomationBo;
import automation.model.Post;
import automation.model.Statistics;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.permissions.instagram.ThemeColors;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.actioncard.ActionListener;

import app.util.TrackedArrayList;

public final class SheetContentInvoker implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    /**
     * primary, count, secondary, tertiary and extra hold different types per kind. For example,
     * count is a Long for kind 0 but an Integer for kind 1, so a cast copied from the wrong branch
     * throws ClassCastException.
     */
    public final Object primary;
    public final Number count;
    public final String text;
    public final Object secondary;
    public final Object tertiary;
    public final boolean flag;
    public final Object extra;
    public final Object firstAction;
    public final Object secondAction;
    /**
     * changed and defaults are the caller's bit masks, handed on to the target. invoke ORs bit 0
     * into changed before use.
     */
    public final int changed;
    public final int defaults;

    public SheetContentInvoker(Modifier2 modifier, String text, TrackedArrayList trackedList, Long count, AutomationBo.Status status, Statistics statistics, Post post, boolean flag, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        // Kind 0 sends invoke to the showCard branch.
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.primary = trackedList;
        this.count = count;
        this.secondary = status;
        this.tertiary = statistics;
        this.extra = post;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                TrackedArrayList trackedList = (TrackedArrayList) this.primary;
                Long count = (Long) this.count;
                AutomationBo.Status status = (AutomationBo.Status) this.secondary;
                Statistics statistics = (Statistics) this.tertiary;
                Post post = (Post) this.extra;
                Function0 firstAction = (Function0) this.firstAction;
                Function0 secondAction = (Function0) this.secondAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed | 1 sets the lowest bit. For example, a changed of 6 passes 7 to
                // updateChangedFlags.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                AutomationCards.showCard(this.modifier, this.text, trackedList, count, status, statistics, post, this.flag, firstAction, secondAction, composer, flags, this.defaults);
                return Unit.INSTANCE;
            default:
                ThemeColors themeColors = (ThemeColors) this.primary;
                Integer number = (Integer) this.count;
                String secondaryText = (String) this.secondary;
                String tertiaryText = (String) this.tertiary;
                Integer extraNumber = (Integer) this.extra;
                ActionListener actionListener = (ActionListener) this.secondAction;
                Composer otherComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int otherFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                // In this branch firstAction is passed on uncast, as the plain Object it was
                // stored as.
                com.bumptech.glide.d_2.d(this.modifier, themeColors, number, this.text, secondaryText, tertiaryText, this.flag, extraNumber, this.firstAction, actionListener, otherComposer, otherFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }

    public SheetContentInvoker(Modifier2 modifier, ThemeColors themeColors, Integer number, String text, String secondaryText, String tertiaryText, boolean flag, Integer extraNumber, Object extra, ActionListener actionListener, int changed, int defaults) {
        // Kind 1 sends invoke to the default branch. extraNumber is stored in the extra field,
        // while the argument named extra goes into firstAction.
        this.kind = 1;
        this.modifier = modifier;
        this.primary = themeColors;
        this.count = number;
        this.text = text;
        this.secondary = secondaryText;
        this.tertiary = tertiaryText;
        this.flag = flag;
        this.extra = extraNumber;
        this.firstAction = extra;
        this.secondAction = actionListener;
        this.changed = changed;
        this.defaults = defaults;
    }
}
