/*
 * Responds to clicks on feature-toggle rows by asking DevSettingsViewModel to show a boolean menu.
 * It passes a BooleanToggleSetter whose kind decides which FeatureToggles property receives the
 * chosen value. This handler's kind maps to the setter kind as follows: 0→1, 1→5, 2→6, 3→7, 4→8,
 * 5→3, 6→0, 7→4, anything else→2. Every branch passes false as the second argument, whereas
 * DevSettingsActions passes true.
 */
package app.devsettings;

import com.evrilin.flags.v2.FeatureToggles;
import app.setting.ValueSettingVs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSettingHandler implements Function1 {

    /**
     * For example, kind 6 creates setter kind 0, so the chosen value lands in
     * algorithmicDarkeningToggle.
     */
    public final int kind;
    public final FeatureToggles toggles;
    public final DevSettingsViewModel viewModel;

    private Unit invoke1(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 1), false);
        return Unit.a;
    }

    public ToggleSettingHandler(DevSettingsViewModel devSettingsViewModel, FeatureToggles featureToggles, int i) {
        this.kind = i;
        this.viewModel = devSettingsViewModel;
        this.toggles = featureToggles;
    }

    /**
     * The argument must be a ValueSettingVs. It is cast and null-checked but otherwise ignored, so
     * only the kind decides the outcome.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke1((ValueSettingVs) obj);
            case 1: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 5), false);
                return Unit.a;
            }
            case 2: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 6), false);
                return Unit.a;
            }
            case 3: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 7), false);
                return Unit.a;
            }
            case 4: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 8), false);
                return Unit.a;
            }
            case 5: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 3), false);
                return Unit.a;
            }
            case 6: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 0), false);
                return Unit.a;
            }
            case 7: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 4), false);
                return Unit.a;
            }
            default: {
                ((ValueSettingVs) obj).getClass();
                this.viewModel.showBooleanToggleMenu(new BooleanToggleSetter(this.toggles, 2), false);
                return Unit.a;
            }
        }
    }
}
