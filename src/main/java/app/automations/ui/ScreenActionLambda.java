/*
 * One Function2 class stands in for eleven screen callbacks: each instance stores a state object,
 * five further arguments and a flags value, and invoke switches on dispatchCase to call one
 * composable with them. The six argument slots are typed Object, so each branch casts them to the
 * types its target expects; an instance whose stored values do not fit its dispatchCase fails with
 * ClassCastException on invoke. Every branch returns Unit.INSTANCE and rebuilds the change value
 * from the stored flags rather than from the incoming one.
 */
package app.automations.ui;

import app.callbacks.c_2;
import app.callbacks.s_2;
import app.addresssearch.state.SearchState;
import app.automation.buttons.EditForm;
import app.automation.buttons.EditScheduledMessageComponents;
import app.compose.content2.Item;
import app.conversation.appbar.ConversationAppBarComponents;
import app.conversation.appbar.ConversationAppBarVs;
import app.dispatch4.EditSnippetForm;
import app.dispatch4.SnippetEditScreens;
import app.sendaddress.SendAddressScreens;
import app.ui.avatar.AvatarWithBadge;
import app.ui.compose3.ToolbarComposables;
import com.google.android.gms.internal.measurement.h5_2;
import content.ContentConfig;
import datasource.AvatarModel;
import datasource.ContentContainer;
import g0.p1_2;
import app.compose.lambda.b_2;
import app.compose.layout.o0_2;
import filter.combinators.p_2;
import o0.f_2;
import signin.ContentLayout;
import ui.control.Orientation;
import ui.control.ToggleCallbacks;
import app.ui.lambdas.a7_2;
import app.ui.lambdas.h6_2;
import app.ui.lambdas.y6_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {

    // Selects which composable invoke() restarts with the stored arguments.
    public final int dispatchCase;
    /**
     * Primary argument whose type depends on dispatchCase, for example a SearchState in case 9, an
     * EditForm in case 1, and the call receiver in cases 2 and 6.
     */
    public final Object state;
    /**
     * Field names do not fix contents: this slot holds a p1_2 in case 1, a b_2 in cases 5 and 6
     * and a ToggleCallbacks in case 8.
     */
    public final Object onChange;
    public final Object onSelect;
    public final Object onClick;
    public final Object onDismiss;
    public final Object onConfirm;
    /**
     * Replayed on each invoke; all branches but case 2 or 1 into it before c_2.l, while case 2 ors
     * 1 into c_2.l's result.
     */
    public final int flags;

    /**
     * Fixes dispatchCase at 9 and stores the arguments in the slots SearchResults reads: function1
     * as onSelect, function12 as onChange and function03 as onConfirm.
     */
    public ScreenActionLambda(SearchState searchState, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, int i) {
        this.dispatchCase = 9;
        this.state = searchState;
        this.onClick = function0;
        this.onDismiss = function02;
        this.onSelect = function1;
        this.onChange = function12;
        this.onConfirm = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any dispatchCase outside 0 to 9 reaches the default branch rather than failing here.
        switch (this.dispatchCase) {
            case 0:
                // Each branch casts changed to Integer only as a type check, throwing on null or
                // another type; its value is not read.
                s_2 composer2 = (s_2) composer;
                ((Integer) changed).intValue();
                app.ui.attachments.ComposeUtils.BottomSheetContent((ButtonItemComponent) this.state, (Function0) this.onClick, (Function0) this.onDismiss, (Function0) this.onConfirm, (Function1) this.onSelect, (Function1) this.onChange, composer2, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                s_2 composer3 = (s_2) composer;
                ((Integer) changed).getClass();
                EditScheduledMessageComponents.EditFormContent((EditForm) this.state, (p1_2) this.onChange, (Function1) this.onSelect, (Function0) this.onClick, (Function0) this.onDismiss, (Function0) this.onConfirm, composer3, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                s_2 composer4 = (s_2) composer;
                ((Integer) changed).getClass();
                int i = this.flags;
                // Here the stored state is the receiver, cast to b_2, and only the five other
                // stored values are passed.
                b_2 modifier2 = (b_2) this.state;
                modifier2.j(this.onClick, this.onDismiss, this.onConfirm, this.onSelect, this.onChange, composer4, c_2.l(i) | 1);
                return Unit.INSTANCE;
            case 3:
                s_2 composer5 = (s_2) composer;
                ((Integer) changed).intValue();
                SnippetEditScreens.renderSnippetForm((EditSnippetForm) this.state, (p1_2) this.onDismiss, (Function1) this.onSelect, (Function1) this.onChange, (Function1) this.onConfirm, (Function0) this.onClick, composer5, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                s_2 composer6 = (s_2) composer;
                ((Integer) changed).getClass();
                ContentLayout.ContentLayout((Item) this.state, (Function0) this.onClick, (Function0) this.onDismiss, (Function0) this.onConfirm, (Function1) this.onSelect, (Function1) this.onChange, composer6, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                s_2 composer7 = (s_2) composer;
                ((Integer) changed).getClass();
                int i2 = this.flags;
                // state is passed uncast, and the b_2 held in onChange goes last.
                b_2 content = (b_2) this.onChange;
                ContentContainer.Content(this.state, (Function1) this.onSelect, (p_2) this.onClick, (AvatarModel) this.onDismiss, (ContentConfig) this.onConfirm, content, composer7, c_2.l(i2 | 1));
                return Unit.INSTANCE;
            case 6:
                s_2 composer8 = (s_2) composer;
                ((Integer) changed).getClass();
                ((ToolbarComposables) this.state).labeledActionRow((p_2) this.onDismiss, (AvatarWithBadge) this.onConfirm, (String) this.onSelect, (b_2) this.onChange, (Function0) this.onClick, composer8, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                s_2 composer9 = (s_2) composer;
                ((Integer) changed).getClass();
                // Arguments follow the order state, onSelect, onClick, onDismiss, onConfirm,
                // onChange, the same order as the constructor whose last parameter is a Function.
                ConversationAppBarComponents.ConversationAppBar((p_2) this.state, (ConversationAppBarVs) this.onSelect, (Function0) this.onClick, (Function0) this.onDismiss, (Function0) this.onConfirm, (Function0) this.onChange, composer9, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                s_2 composer10 = (s_2) composer;
                ((Integer) changed).getClass();
                // onClick, onDismiss, onConfirm and onSelect hold an Orientation and three Strings
                // here, not callbacks.
                h5_2.a((p_2) this.state, (Orientation) this.onClick, (String) this.onDismiss, (String) this.onConfirm, (String) this.onSelect, (ToggleCallbacks) this.onChange, composer10, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                s_2 composer11 = (s_2) composer;
                ((Integer) changed).getClass();
                SendAddressScreens.SearchResults((SearchState) this.state, (Function0) this.onClick, (Function0) this.onDismiss, (Function1) this.onSelect, (Function1) this.onChange, (Function0) this.onConfirm, composer11, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for any dispatchCase other than 0 to 9; the slots must then hold an
                // a7_2, an h6_2, an o0_2 and two f_2 values.
                s_2 composer12 = (s_2) composer;
                ((Integer) changed).getClass();
                a7_2 dragState = (a7_2) this.onClick;
                h6_2 style = (h6_2) this.onDismiss;
                o0_2 measurePolicy = (o0_2) this.onConfirm;
                f_2 arrangement = (f_2) this.onSelect;
                f_2 arrangement2 = (f_2) this.onChange;
                y6_2.i((p_2) this.state, dragState, style, measurePolicy, arrangement, arrangement2, composer12, c_2.l(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order after state is onClick, onDismiss, onConfirm, onSelect, onChange, the order
     * cases 0, 2, 4, 8 and the default branch read. With an Object sixth parameter, Java picks
     * this overload only when the sixth argument is not statically a Function.
     */
    public ScreenActionLambda(Object state, Object onClick, Object onDismiss, Object onConfirm, Object onSelect, Object onChange, int flags, int dispatchCase) {
        this.dispatchCase = dispatchCase;
        this.state = state;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.flags = flags;
    }

    /**
     * Alternative order with onSelect first, matching cases 5 and 7; because its sixth parameter
     * is Function, a call whose sixth argument is statically a Function resolves here, so a caller
     * wanting the other order must type that argument as Object.
     */
    public ScreenActionLambda(Object state, Object onSelect, Object onClick, Object onDismiss, Object onConfirm, Function onChange, int flags, int dispatchCase) {
        this.dispatchCase = dispatchCase;
        this.state = state;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.flags = flags;
    }

    /**
     * Fixes dispatchCase at 3 and places each argument where renderSnippetForm reads it: the p1_2
     * in onDismiss, the three Function1 values in onSelect, onChange and onConfirm, and the
     * Function0 in onClick.
     */
    public ScreenActionLambda(EditSnippetForm editSnippetForm, p1_2 boxScope, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i) {
        this.dispatchCase = 3;
        this.state = editSnippetForm;
        this.onDismiss = boxScope;
        this.onSelect = function1;
        this.onChange = function12;
        this.onConfirm = function13;
        this.onClick = function0;
        this.flags = i;
    }

    /**
     * Fixes dispatchCase at 6; the ToolbarComposables becomes the receiver of labeledActionRow,
     * and the String is stored in onSelect.
     */
    public ScreenActionLambda(ToolbarComposables toolbarComposables, p_2 modifier2, AvatarWithBadge avatarWithBadge, String str, b_2 modifier22, Function0 function0, int i) {
        this.dispatchCase = 6;
        this.state = toolbarComposables;
        this.onDismiss = modifier2;
        this.onConfirm = avatarWithBadge;
        this.onSelect = str;
        this.onChange = modifier22;
        this.onClick = function0;
        this.flags = i;
    }

    /**
     * Fixes dispatchCase at 1 in EditFormContent's order: the p1_2 goes to onChange, the Function1
     * to onSelect, and the three Function0 callbacks to onClick, onDismiss and onConfirm.
     */
    public ScreenActionLambda(EditForm editForm, p1_2 boxScope, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.dispatchCase = 1;
        this.state = editForm;
        this.onChange = boxScope;
        this.onSelect = function1;
        this.onClick = function0;
        this.onDismiss = function02;
        this.onConfirm = function03;
        this.flags = i;
    }
}
