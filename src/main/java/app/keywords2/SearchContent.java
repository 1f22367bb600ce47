/*
 * Stores every argument of AppHelpers.SpecificWordsContent so that call can be repeated later with
 * the same values. invoke null-checks the incoming integer but ignores its value. It passes the
 * stored changed flags, ORed with 1, through a1.c_2.l.
 */
package app.keywords2;

import app.callbacks.s_2;

import app.util.TrackedArrayList;
import app.util6.AppHelpers;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class SearchContent implements Function2 {
    public final int changed;
    public final TrackedArrayList actions;
    public final boolean enabled;
    public final Set keywords;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function1 onKeywordChange;
    public final Function1 onWordChange;
    public final p_2 state;

    /**
     * function0 becomes onDone, function1 and function12 become the keyword and word change
     * handlers, and function02 becomes onCancel. invoke hands them to SpecificWordsContent in that
     * same order.
     */
    public SearchContent(p_2 modifier, TrackedArrayList trackedArrayList, boolean z, Set set, Function0 function0, Function1 function1, Function1 function12, Function0 function02, int i) {
        this.state = modifier;
        this.actions = trackedArrayList;
        this.enabled = z;
        this.keywords = set;
        this.onDone = function0;
        this.onKeywordChange = function1;
        this.onWordChange = function12;
        this.onCancel = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        AppHelpers.SpecificWordsContent(this.state, this.actions, this.enabled, this.keywords, this.onDone, this.onKeywordChange, this.onWordChange, this.onCancel, composer, a1.c_2.l(this.changed | 1));
        return Unit.INSTANCE;
    }
}
