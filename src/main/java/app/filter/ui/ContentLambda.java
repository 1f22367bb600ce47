/*
 * Packs the arguments of one of five calls into one two-argument function object and replays that
 * call when it is invoked. Each constructor stores up to three values and a callback in the shared
 * fields and sets kind. invoke casts the fields back to the types its branch expects and passes
 * them on with the two invoke arguments. Constructors and branches must therefore agree on which
 * field holds which value. Every path returns Unit except an unmatched edit mode in kind 2, which
 * returns null.
 */
package app.filter.ui;

import android.content.Context;

import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import addresssearch.AddressSearchComposablesKt;
import app.util.TrackedArrayList;
import app.compose5.ComposeComponentsKt;
import app.design.composables.ValueComposables;
import errors.ErrorReporter2;
import app.list.item.ListItemVs;
import app.paywall.PaywallUiKt;
import app.paywall.ProductType;
import app.ui.screens2.ScreenContentLambda;
import util.AppHelpers;

public final class ContentLambda implements Function2 {
    /**
     * Picks the branch of invoke: 0 dropdown, 1 plan list, 2 titled chip, 3 recent location item,
     * and any other value the weighted text row.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function callback;

    public ContentLambda(EditMode editMode, Context context, Function0 function0, Function0 function02) {
        this.kind = 2;
        this.first = editMode;
        this.second = context;
        this.third = function0;
        this.callback = function02;
    }

    /**
     * Kind 4 keeps the first Function1 in callback and the second in third; the row call receives
     * callback before third, so the caller's order is kept.
     */
    public ContentLambda(j3.f_2 itemSpec, ListItemVs listItemVs, Function1 function1, Function1 function12) {
        this.kind = 4;
        this.first = itemSpec;
        this.second = listItemVs;
        this.callback = function1;
        this.third = function12;
    }

    /**
     * Kind 1 stores the product type in third and the list in second, which is where branch 1
     * casts them from.
     */
    public ContentLambda(n1.p_2 modifier, ProductType productType, TrackedArrayList trackedArrayList, Function1 function1, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.third = productType;
        this.second = trackedArrayList;
        this.callback = function1;
    }

    /**
     * Used for kinds with no typed constructor, such as 0 and 3; the values must fit that kind's
     * casts, or invoke throws ClassCastException.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Function function, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.callback = function;
    }

    /**
     * obj is passed to every target as its composer argument, and obj2 is cast to Integer in every
     * branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String title;
        Unit unit = Unit.a;
        int i = this.kind;
        boolean z = false;
        Object obj3 = this.third;
        Function function = this.callback;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                String str = (String) obj5;
                TrackedArrayList trackedArrayList = (TrackedArrayList) obj4;
                ConfirmChannelReplaceAction confirmChannelReplaceAction = (ConfirmChannelReplaceAction) obj3;
                Function1 function1 = (Function1) function;
                // The following check on obj2 only validates it: null throws NullPointerException,
                // a non-Integer throws ClassCastException, and its value is not forwarded.
                a1.s_2 composer = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                OutlinedDropdownKt.OutlinedDropdown(str, trackedArrayList, confirmChannelReplaceAction, function1, composer, a1.c_2.l(1));
                return unit;
            case 1:
                n1.p_2 modifier = (n1.p_2) obj5;
                ProductType productType = (ProductType) obj3;
                TrackedArrayList trackedArrayList2 = (TrackedArrayList) obj4;
                Function1 function12 = (Function1) function;
                a1.s_2 composer2 = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                PaywallUiKt.PlanList(modifier, productType, trackedArrayList2, function12, composer2, a1.c_2.l(1));
                return unit;
            case 2:
                EditMode editMode = (EditMode) obj5;
                Context context = (Context) obj4;
                Function0 function03 = (Function0) obj3;
                Function0 function02 = (Function0) function;
                a1.s_2 composer3 = (a1.s_2) obj;
                // For example intValue 2 passes bit 0 as 0 and (2 & 3) != 2 as false, while 3
                // passes 1 and true; when composer.N returns false, only composer.Q runs.
                int intValue = (Integer) obj2;
                if (composer3.N(intValue & 1, (intValue & 3) != 2)) {
                    // A null editMode throws NullPointerException in this enum switch; any
                    // constant other than CREATION and EDIT is reported and makes invoke return
                    // null.
                    switch (editMode) {
                        case CREATION:
                            title = AppHelpers.getFormattedString(context,
                                    com.evrilin.R.string.edit_flow_user_input_screen_title_new_user_input);
                            break;
                        case EDIT:
                            title = AppHelpers.getFormattedString(context,
                                    com.evrilin.R.string.edit_flow_user_input_screen_title_edit_user_input);
                            break;
                        default:
                            ErrorReporter2.report();
                            return null;
                    }
                    // function03 goes straight to the chip, while editMode, context and function02
                    // are captured in a nested ScreenContentLambda of kind 6, wrapped by i1.c_2.e.
                    ComposeComponentsKt.ClosableChip(title, 0.0f, null, false, function03, i1.c_2.e(-1865055348, new ScreenContentLambda(editMode, context, function02, 6), composer3), composer3, 196608, 14);
                } else {
                    composer3.Q();
                }
                return unit;
            case 3:
                n1.p_2 modifier2 = (n1.p_2) obj5;
                RecentLocationBo recentLocationBo = (RecentLocationBo) obj4;
                Function0 function05 = (Function0) obj3;
                Function0 function04 = (Function0) function;
                a1.s_2 composer4 = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                AddressSearchComposablesKt.RecentLocationItem(modifier2, recentLocationBo, function05, function04, composer4, a1.c_2.l(1));
                return unit;
            default:
                j3.f_2 itemSpec = (j3.f_2) obj5;
                ListItemVs listItemVs = (ListItemVs) obj4;
                Function1 function14 = (Function1) function;
                Function1 function13 = (Function1) obj3;
                a1.s_2 composer5 = (a1.s_2) obj;
                int intValue2 = (Integer) obj2;
                // z is always false here, so this argument reduces to (intValue2 & 3) != 2, the
                // same test as in kind 2.
                if (composer5.N(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    ValueComposables.weightedTextRow(null, itemSpec, listItemVs.title, listItemVs.subtitle, listItemVs.leftState, listItemVs.rightStates, listItemVs.subtitleMaxLines, function14, function13, composer5, 0, 1);
                } else {
                    composer5.Q();
                }
                return unit;
        }
    }
}
