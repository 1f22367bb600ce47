/*
 * Callback that re-runs the EditorScreen composable with arguments captured earlier. The
 * constructor stores every EditorScreen argument plus the changed and defaults bit masks. invoke
 * takes the composer it is given, passes it along with all captured values to
 * EditorScreenKt.EditorScreen, and returns Unit.
 */
package app.ui.screens;

import app.account.ui.AccountAppBarVs;

import app.emptystate2.ClickCallbacks;

import confirm.ConfirmAction;

import header.HeaderState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.UiModifier;

import app.ui.result.AutomationListResult;

import runtime.ComposeScope;
import app.callbacks.ComposeUtils;

public final class EditorScreenLambda implements Function2 {
    public final UiModifier modifier;
    public final EditorLayout layout;
    public final AccountAppBarVs appBarVs;
    public final List items;
    public final AutomationListResult result;
    public final HeaderState headerState;
    public final ConfirmAction confirmAction;
    public final ClickCallbacks clickCallbacks;
    public final HomeEvents events;
    /**
     * Changed-flag mask captured at creation. invoke sets its lowest bit before use, so a stored 6
     * becomes 7 and a stored 7 stays 7. The changedArg passed to invoke is not read; the flags
     * come only from this field.
     */
    public final int changed;
    /**
     * Handed to EditorScreen unchanged as its defaults mask.
     */
    public final int defaults;

    public EditorScreenLambda(UiModifier modifier, EditorLayout layout, AccountAppBarVs appBarVs, List items,
            AutomationListResult result, HeaderState headerState, ConfirmAction confirmAction,
            ClickCallbacks clickCallbacks, HomeEvents events, int changed, int defaults) {
        this.modifier = modifier;
        this.layout = layout;
        this.appBarVs = appBarVs;
        this.items = items;
        this.result = result;
        this.headerState = headerState;
        this.confirmAction = confirmAction;
        this.clickCallbacks = clickCallbacks;
        this.events = events;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composer = (ComposeScope) composerArg;
        // The OR with 1 is applied before the mask goes through ComposeUtils.updateChangedFlags,
        // so EditorScreen always receives flags built from a value whose lowest bit is set.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        EditorScreenKt.EditorScreen(modifier, layout, appBarVs, items, result, headerState, confirmAction, clickCallbacks,
                events, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
