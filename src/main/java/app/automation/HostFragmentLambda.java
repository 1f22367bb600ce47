/*
 * A no-argument callback over an AutomationHostFragment. Kind 0 calls onClose on the fragment's
 * view model and returns false; any other kind returns the fragment's ViewModelStore.
 */
package app.automation;

import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class HostFragmentLambda implements Function0 {

    public final int kind;
    public final AutomationHostFragment fragment;

    public HostFragmentLambda(AutomationHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AutomationHostFragment automation_host_fragment = this.fragment;

        switch (i) {
            case 0:
                KProperty[] k_propertyArr = AutomationHostFragment.propertyRefs;
                automation_host_fragment.getViewModel().onClose();
                // The false is boxed to Boolean as the Object result.
                return false;

            default:
                return automation_host_fragment.getViewModelStore();
        }
    }
}
