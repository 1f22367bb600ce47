/*
 * Writes a developer's boolean choice into one of nine FeatureToggles delegated properties, picked
 * by the kind code given at construction. invoke casts its argument to BooleanToggleDecision,
 * turns it into an ObjectHolder through toToggle, and passes that to the chosen toggle's setValue
 * together with the owning FeatureToggles and the matching entry of delegatedProperties.
 * ToggleSettingHandler creates these setters with fixed kinds and hands them to
 * DevSettingsViewModel.showBooleanToggleMenu, so the kind-to-toggle mapping here must stay in step
 * with those call sites. Every branch returns Unit.INSTANCE.
 */
package app.devsettings;

import com.evrilin.flags.v2.FeatureToggles;
import app.featureflags.ObjectHolder;

import com.evrilin.ui.dev.domain.BooleanToggleDecision;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleSetter implements Function1 {

    /**
     * Picks the toggle invoke writes: 0 algorithmicDarkeningToggle, 1 followToDmToggle, 2
     * newAuthFlowToggle, 3 inAppPurchasesToggle, 4 metaUnifiedOnboardingToggle, 5
     * automationStartersRedesignToggle, 6 homeSectionsApiToggle, 7 lcLabelsToggle. Any other
     * value, negatives included, writes lcFiltersToggle.
     */
    public final int kind;
    /**
     * Owner of the delegates being written; it is also passed as the receiver argument of each
     * setValue call.
     */
    public final FeatureToggles toggles;

    public BooleanToggleSetter(FeatureToggles featureToggles, int i) {
        this.kind = i;
        this.toggles = featureToggles;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cases differ only in the delegate field and the delegatedProperties index. Each
        // index must name the same property as its field, for example case 0 pairs
        // algorithmicDarkeningToggle with index 4 and case 7 pairs lcLabelsToggle with index 0.
        switch (this.kind) {

            case 0:
            {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                // The getClass calls act as null checks. A null decision, toggles or converted
                // value throws NullPointerException before any toggle changes.
                decision.getClass();
                ObjectHolder value = decision.toToggle();

                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                // The call takes the shape of a Kotlin property delegate's setValue: receiver
                // object, property metadata, new value.
                toggles.algorithmicDarkeningToggle.setValue(toggles, FeatureToggles.delegatedProperties[4], (Object) value);
                return Unit.INSTANCE;
            }

            case 1:
            {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();

                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.followToDmToggle.setValue(toggles, FeatureToggles.delegatedProperties[3], (Object) value);
                return Unit.INSTANCE;
            }

            case 2:
            {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();

                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.newAuthFlowToggle.setValue(toggles, FeatureToggles.delegatedProperties[8], (Object) value);
                return Unit.INSTANCE;
            }

            case 3: {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();
                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.inAppPurchasesToggle.setValue(toggles, FeatureToggles.delegatedProperties[2], (Object) value);
                return Unit.INSTANCE;
            }

            case 4: {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();
                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.metaUnifiedOnboardingToggle.setValue(toggles, FeatureToggles.delegatedProperties[7], (Object) value);
                return Unit.INSTANCE;
            }

            case 5:
            {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();
                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.automationStartersRedesignToggle.setValue(toggles, FeatureToggles.delegatedProperties[5], (Object) value);
                return Unit.INSTANCE;
            }

            case 6:
            {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();
                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.homeSectionsApiToggle.setValue(toggles, FeatureToggles.delegatedProperties[6], (Object) value);
                return Unit.INSTANCE;
            }

            case 7:
            {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();
                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.lcLabelsToggle.setValue(toggles, FeatureToggles.delegatedProperties[0], (Object) value);
                return Unit.INSTANCE;
            }

            // Kinds 8 and above, and negative kinds, all end up here.
            default: {
                BooleanToggleDecision decision = (BooleanToggleDecision) obj;
                decision.getClass();
                ObjectHolder value = decision.toToggle();
                FeatureToggles toggles = this.toggles;
                toggles.getClass();
                value.getClass();
                toggles.lcFiltersToggle.setValue(toggles, FeatureToggles.delegatedProperties[1], (Object) value);
                return Unit.INSTANCE;
            }
        }
    }
}
