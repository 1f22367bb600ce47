/*
 * A two-argument function whose stored kind picks which part of the screen to emit. Kind 0 emits a
 * ThemedSurface and builds both of its inner blocks from the same params and view, one of them a
 * kind-2 instance of this class. Kind 1 delegates to ThemedContent. Any other kind shows a
 * ConfirmDialog wired to the view's onNavigationIconClick.
 */
package app.automations2;

import androidx.compose.runtime.Composer;
import app.callbacks.s_2;

import app.contact.item.TaltaRo;
import app.selectpost.SelectPostSubmitAction;
import app.util.helpers.AppHelpers;
import automation.metrics.AutomationMetricKind;
import composer.ComposeBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.compose5.ComposeComponentsKt;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final TaltaRo params;
    public final ContactsActions view;

    // The kind argument is ignored here; this constructor always builds kind 1.
    public ScreenContentLambda(TaltaRo params, ContactsActions view, int kind) {
        this.kind = 1;
        this.params = params;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    s_2 composer = (s_2) o;
                    int intValue = (Integer) o1;
                    // The bit tests on the Integer argument feed composer.N. For example, 2 gives
                    // (2 & 1) = 0 and false, while 3 gives 1 and true. When N returns false, Q
                    // runs instead of emitting content.
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        TaltaRo params1;
                        ContactsActions view1;
                        // The inline assignments make sure that the nested kind-2 lambda and the
                        // ComposeBlock receive the same params and view.
                        ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(1329468046, new ScreenContentLambda(params1 = params, view1 = view, 2, (byte) 0), composer), null,
                                i1.c_2.e(324498117, new ComposeBlock(9, params1, view1), composer), composer, 384, 32763);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    s_2 composer = (s_2) o;
                    ((Integer) o1).getClass();
                    int l = a1.c_2.l(1);
                    AppHelpers.ThemedContent(params, view, composer, l);
                    return Unit.INSTANCE;
                }
            default:
                {
                    s_2 composer = (s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // The dialog takes only the kind field of params, not the whole params
                        // object.
                        AutomationMetricKind kind = params.kind;
                        ContactsActions view1 = view;
                        boolean changed = composer.i(view1);
                        Object value = composer.K();
                        // Remember the navigation click reference until the view changes.
                        if (changed || value == Composer.Companion.getEmpty()) {
                            SelectPostSubmitAction reference = new SelectPostSubmitAction(0, view1, ContactsActions.class, "onNavigationIconClick", "onNavigationIconClick()V", 0, 4);
                            composer.h0(reference);
                            value = reference;
                        }
                        // The cached value must implement both KFunction and Function0, otherwise
                        // the casts throw ClassCastException.
                        AppHelpers.ConfirmDialog(kind, (Function0) (KFunction) value, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The extra byte parameter only separates this overload from the one above, and this overload
     * keeps the kind it is given. Kind 0 calls it to build the kind-2 instance.
     */
    public ScreenContentLambda(TaltaRo params, ContactsActions view, int kind, byte marker) {
        this.kind = kind;
        this.params = params;
        this.view = view;
    }
}
