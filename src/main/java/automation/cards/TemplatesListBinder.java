/*
 * Connects TemplatesListFragment to its view model through one Function2 whose kind picks the
 * behaviour. Kind 0 takes a result key and a Bundle. When the bundle's trigger_changed flag is
 * true, it marks the view model as loading and feeds its selectedIndex flow through two
 * com.bumptech.glide.e_2 helpers. Any other kind takes a composer and an Integer of flags and
 * reads the view model's screenState. Once that state is non-null, it builds six method-reference
 * callbacks on the view model and passes them, with the state, to
 * TemplatesComposables.TemplatesScreen.
 */
package automation.cards;

import android.os.Bundle;

import app.automations.ui.AdaptedReceiverCallback;
import app.conversation2.EventDispatcher;
import app.flow8.MutableStateFlow2;
import app.ui.actions.ActionHandlerReference;
import app.ui.result.AutomationListResult;
import app.util3.AutomationStepRunner;

import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public final class TemplatesListBinder implements Function2 {
    /**
     * No view model is kept here; each branch fetches it through fragment.getViewModel() on every
     * call.
     */
    public final TemplatesListFragment fragment;
    /**
     * 0 selects the result-handling branch, and every other value selects the composition branch.
     */
    public final int kind;

    public TemplatesListBinder(TemplatesListFragment templatesListFragment, int i) {
        this.kind = i;
        this.fragment = templatesListFragment;
    }

    // kind 0 handles a fragment result; any other kind renders the screen content.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key;
        Bundle bundle;
        a1.s_2 composer;
        int changedFlags;
        Function1 onClick;
        Function1 onEmptyAction;
        Function1 onEmptySecondAction;
        Function0 onBack;
        Function0 onCreate;
        Unit unit = Unit.INSTANCE;
        TemplatesListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {

                key = (String)obj;
                bundle = (Bundle)obj2;
                KProperty[] kPropertyArr = TemplatesListFragment.delegatedProperties;
                // getClass() makes a null key or bundle throw NullPointerException; the key's
                // value is otherwise unused.
                key.getClass();
                bundle.getClass();
                // Bundle.getBoolean returns false when the key is absent, so a bundle without
                // trigger_changed leaves the view model untouched.
                if (bundle.getBoolean("trigger_changed")) {
                    TemplatesListViewModel viewModel = fragment.getViewModel();
                    viewModel.isLoading = true;
                    MutableStateFlow2 sharedFlow = viewModel.selectedIndex;
                    sharedFlow.getClass();
                    // The value e_2.n produces for selectedIndex is passed back, together with the
                    // same flow, to e_2.u.
                    com.bumptech.glide.e_2.u(sharedFlow, com.bumptech.glide.e_2.n(sharedFlow));
                }
                return unit;
            }
            default: {

                composer = (a1.s_2)obj;
                // Unboxing throws NullPointerException if obj2 is null.
                changedFlags = (Integer)obj2;
                KProperty[] kPropertyArr = TemplatesListFragment.delegatedProperties;
                // The second argument is false only when bit 2 is set and bit 1 is clear. For
                // example, flags 2 gives 2 & 3 == 2.
                if (composer.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    AutomationListResult automationListResult = (AutomationListResult)AutomationStepRunner.o(fragment.getViewModel().screenState, composer).getValue();
                    // While screenState holds null nothing is drawn, but both branches still reach
                    // composer.q(false) below.
                    if (automationListResult == null) {
                        composer.W(767694746);
                    } else {
                        composer.W(767694747);
                        // Each callback below is built afresh only when composer.i on the current
                        // view model is true or K() yields androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the stored
                        // reference is reused.
                        TemplatesListViewModel viewModel = fragment.getViewModel();
                        boolean changedHandle = composer.i(viewModel);
                        Object cached = composer.K();
                        if (changedHandle || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // Bound to onTemplateClicked, which takes a TemplatesPayload according
                            // to its descriptor string, and passed to TemplatesScreen as
                            // function1.
                            EventDispatcher eventDispatcher = new EventDispatcher(1, viewModel, TemplatesListViewModel.class, "onTemplateClicked", "onTemplateClicked(Lcom/evrilin/ui/automations/templates/presentation/TemplatesPayload;)V", 0, 14);
                            composer.h0(eventDispatcher);
                            cached = eventDispatcher;
                        }
                        onClick = (Function1)(KFunction)cached;
                        TemplatesListViewModel viewModel2 = fragment.getViewModel();
                        boolean changedHandle2 = composer.i(viewModel2);
                        Object cached2 = composer.K();
                        if (changedHandle2 || cached2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // Bound to onEmptyViewButtonClick with an EmptyVsReason2 argument, and
                            // passed as function12.
                            EventDispatcher eventDispatcher = new EventDispatcher(1, viewModel2, TemplatesListViewModel.class, "onEmptyViewButtonClick", "onEmptyViewButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 15);
                            composer.h0(eventDispatcher);
                            cached2 = eventDispatcher;
                        }
                        onEmptyAction = (Function1)(KFunction)cached2;
                        TemplatesListViewModel viewModel3 = fragment.getViewModel();
                        boolean changedHandle3 = composer.i(viewModel3);
                        Object cached3 = composer.K();
                        if (changedHandle3 || cached3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // Same shape for the second empty-view button, passed as function13.
                            EventDispatcher eventDispatcher = new EventDispatcher(1, viewModel3, TemplatesListViewModel.class, "onEmptyViewSecondButtonClick", "onEmptyViewSecondButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 16);
                            composer.h0(eventDispatcher);
                            cached3 = eventDispatcher;
                        }
                        onEmptySecondAction = (Function1)(KFunction)cached3;
                        TemplatesListViewModel viewModel4 = fragment.getViewModel();
                        boolean changedHandle4 = composer.i(viewModel4);
                        Object cached4 = composer.K();
                        if (changedHandle4 || cached4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // onBackPressed returns a boolean according to its descriptor but is
                            // exposed as a Function0. It is passed as function0, which
                            // TemplatesScreen captures in ScreenContentLambda.
                            AdaptedReceiverCallback adaptedReceiver = new AdaptedReceiverCallback(0, viewModel4, TemplatesListViewModel.class, "onBackPressed", "onBackPressed()Z", 8, 6);
                            composer.h0(adaptedReceiver);
                            cached4 = adaptedReceiver;
                        }
                        onBack = (Function0)cached4;
                        TemplatesListViewModel viewModel5 = fragment.getViewModel();
                        boolean changedHandle5 = composer.i(viewModel5);
                        Object cached5 = composer.K();
                        if (changedHandle5 || cached5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // onCreate becomes function02, which TemplatesScreen hands to
                            // ComposeHelpers.ObserveCallbacks as its first argument.
                            ActionHandlerReference actionHandler = new ActionHandlerReference(0, viewModel5, TemplatesListViewModel.class, "onCreate", "onCreate()V", 0, 24);
                            composer.h0(actionHandler);
                            cached5 = actionHandler;
                        }
                        onCreate = (Function0)(KFunction)cached5;
                        TemplatesListViewModel viewModel6 = fragment.getViewModel();
                        boolean changedHandle6 = composer.i(viewModel6);
                        Object cached6 = composer.K();
                        if (changedHandle6 || cached6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // onDestroy becomes function03, which becomes ObserveCallbacks' sixth
                            // argument.
                            ActionHandlerReference actionHandler = new ActionHandlerReference(0, viewModel6, TemplatesListViewModel.class, "onDestroy", "onDestroy()V", 0, 25);
                            composer.h0(actionHandler);
                            cached6 = actionHandler;
                        }
                        // Passing 0 for changed leaves every caller bit clear, so TemplatesScreen
                        // checks each of its seven parameters through the composer.
                        TemplatesComposables.TemplatesScreen(automationListResult, onClick, onEmptyAction, onEmptySecondAction, onBack, onCreate, (Function0)(KFunction)cached6, composer, 0);
                    }
                    composer.q(false);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
