/*
 * Builds the success screen of the automation host as three nested composable lambdas held by one
 * class and chosen by variant. Variant 0 wraps variant 1 in a themed surface, and variant 1 wraps
 * variant 2 in a surface background. Variant 2 renders the success view for the held state, with
 * two callbacks bound to methods of the host view model. Each level constructs the next with the
 * same state and fragment, so the chain is entered by invoking variant 0.
 */
package app.automation;

import app.callbacks.s_2;

import app.automations.flow.FlowSuccessVs;
import app.automations.flow.FlowViewState;
import app.billing.plan.ActionFunction;
import app.connection.ComposeSupport;
import app.ui.theme2.ThemeSwitcher;

import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public final class AutomationHostComposer implements Function2 {
    /**
     * 0, 1 or any other value; picks which nesting level invoke runs.
     */
    public final int variant;
    public final FlowViewState viewModelState;
    public final AutomationHostFragment fragment;

    public AutomationHostComposer(FlowViewState flowViewState, AutomationHostFragment automationHostFragment, int i) {
        this.variant = i;
        this.viewModelState = flowViewState;
        this.fragment = automationHostFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final FlowViewState flowViewState = this.viewModelState;
        final AutomationHostFragment automationHostFragment = this.fragment;
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                KProperty[] kPropertyArr = AutomationHostFragment.$$delegatedProperties;
                // N gets the low flag bit and whether the low two bits differ from 2; when it
                // returns false, Q is called and nothing is drawn at this level.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ThemeSwitcher.themedSurface(false, i1.c_2.e(1200234713, new AutomationHostComposer(flowViewState, automationHostFragment, 1), composer), composer, 48, 1);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                s_2 composer2 = (s_2) obj;
                int intValue2 = (Integer) obj2;
                KProperty[] kPropertyArr2 = AutomationHostFragment.$$delegatedProperties;
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ComposeSupport.DrawSurfaceBackground(null, null, 0L, 0L, null, 0.0f, i1.c_2.e(452094237, new AutomationHostComposer(flowViewState, automationHostFragment, 2), composer2), composer2, 1572864, 63);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                s_2 changed = (s_2) obj;
                int intValue3 = (Integer) obj2;
                KProperty[] kPropertyArr3 = AutomationHostFragment.$$delegatedProperties;
                if (changed.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The cast requires the state to be a FlowSuccessVs; any other FlowViewState
                    // throws ClassCastException here.
                    FlowSuccessVs flowSuccessVs = (FlowSuccessVs) flowViewState;
                    AutomationHostViewModel viewModel2 = automationHostFragment.getViewModel();
                    boolean changed2 = changed.i(viewModel2);
                    Object rememberedValue = changed.K();
                    // The bound reference to onSuccessScreenDoneClick is built and stored with h0
                    // only when i returns true for the view model or K returns the composer's
                    // empty marker. Otherwise the stored one is reused, so renderSuccess keeps the
                    // same callback object across calls.
                    if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionFunction(0, viewModel2, AutomationHostViewModel.class, "onSuccessScreenDoneClick", "onSuccessScreenDoneClick()V", 0, 5);
                        changed.h0(rememberedValue);
                    }
                    Function0 function0 = (Function0) ((KFunction) rememberedValue);
                    AutomationHostViewModel viewModel3 = automationHostFragment.getViewModel();
                    boolean changed3 = changed.i(viewModel3);
                    Object rememberedValue2 = changed.K();
                    // The same caching applies to the reference to
                    // onSuccessScreenEditAutomationClick.
                    if (changed3 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ActionFunction(0, viewModel3, AutomationHostViewModel.class, "onSuccessScreenEditAutomationClick", "onSuccessScreenEditAutomationClick()V", 0, 6);
                        changed.h0(rememberedValue2);
                    }
                    // The edit callback goes in the second position and the done callback in the
                    // third; swapping them would swap which view-model method each parameter runs.
                    SuccessScreenKt.renderSuccess(flowSuccessVs, (Function0) ((KFunction) rememberedValue2), function0, changed, 0);
                } else {
                    changed.Q();
                }
                return unit;
        }
    }
}
