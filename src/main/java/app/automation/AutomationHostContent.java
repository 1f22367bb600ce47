/*
 * Builds the empty-state content of the automation host as three nested composable lambdas chosen
 * by variant. Variant 0 places variant 1 inside a themed surface, and variant 1 places variant 2
 * on a surface background. Variant 2 shows the image-and-text content for the held EmptyVs2, with
 * click callbacks taken from the fragment. Each level builds the next with the same state and
 * fragment.
 */
package app.automation;

import app.callbacks.s_2;

import app.compose5.ImageTextSection;
import app.connection.ComposeSupport;
import app.emptystate2.ClickCallbacks;
import com.evrilin.design.component.emptyview.EmptyVs2;
import app.ui.theme2.ThemeSwitcher;

import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class AutomationHostContent implements Function2 {
    /**
     * 0, 1 or any other value; selects the nesting level that invoke draws.
     */
    public final int variant;
    public final EmptyVs2 state;
    public final AutomationHostFragment fragment;

    public AutomationHostContent(EmptyVs2 emptyVs2, AutomationHostFragment automationHostFragment, int i) {
        this.variant = i;
        this.state = emptyVs2;
        this.fragment = automationHostFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyVs2 emptyVs2 = this.state;
        Unit unit = Unit.a;
        AutomationHostFragment automationHostFragment2 = this.fragment;
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                KProperty[] kPropertyArr = AutomationHostFragment.$$delegatedProperties;
                // When N returns false for these flag bits, Q is called and the themed surface is
                // not drawn.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ThemeSwitcher.themedSurface(false, i1.c_2.e(967797916, new AutomationHostContent(emptyVs2, automationHostFragment2, 1), composer), composer, 48, 1);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                s_2 composer2 = (s_2) obj;
                int intValue2 = (Integer) obj2;
                KProperty[] kPropertyArr2 = AutomationHostFragment.$$delegatedProperties;
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ComposeSupport.DrawSurfaceBackground(null, null, 0L, 0L, null, 0.0f, i1.c_2.e(1610482136, new AutomationHostContent(emptyVs2, automationHostFragment2, 2), composer2), composer2, 1572864, 63);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                s_2 composer3 = (s_2) obj;
                int intValue3 = (Integer) obj2;
                KProperty[] kPropertyArr3 = AutomationHostFragment.$$delegatedProperties;
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // secondaryLazy is read as a Kotlin Lazy, so the ClickCallbacks object is
                    // created on the first getValue and the same one is returned afterwards.
                    ImageTextSection.ImageTextContent(null, emptyVs2, (ClickCallbacks) ((Lazy) automationHostFragment2.secondaryLazy).getValue(), composer3, 64, 9);
                } else {
                    composer3.Q();
                }
                return unit;
        }
    }
}
