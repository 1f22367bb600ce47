/*
 * Wraps a call to one of ten composables, each taking a modifier and one integer, into a
 * two-argument function of composer and changed bits. `type` picks the target. Some targets
 * receive `value` as a data argument alongside fixed flag constants. Others receive it as bits
 * that are ORed with 1 to form the flags.
 */
package app.chat.compose;

import com.google.android.gms.internal.measurement.g4_2;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.automation.preview.AutomationPreviews;

import app.compose5.ComposeComponentsKt;

import app.core.ComposeUiHelpers;

import app.filter.ui.SuggestionComposables;

import app.labels.menu.LabelsMenu;

import app.settings.SettingsScreen;

import app.ui.screens.ScreenComponents;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.edit.StarterContentKt;

public final class DispatchLambda2 implements Function2 {
    public final int type;
    public final int value;
    public final Modifier2 modifier;

    /**
     * Type 5 keeps the first integer and every other type keeps the second. Callers pass both, and
     * the type decides which one becomes value.
     */
    public DispatchLambda2(Modifier2 modifier, int value, int otherValue, int type) {
        this.type = type;
        this.modifier = modifier;
        switch (type) {
            case 5:
                this.value = value;
                return;
            default:
                this.value = otherValue;
                return;
        }
    }

    /**
     * The byte parameter only gives this constructor a signature distinct from the all-int ones;
     * its value is not stored.
     */
    public DispatchLambda2(Modifier2 modifier, int value, int type, byte marker) {
        this.type = type;
        this.modifier = modifier;
        this.value = value;
    }

    /**
     * Takes the integer first and the modifier second, with the type given explicitly.
     */
    public DispatchLambda2(int value, Modifier2 modifier, int changed, int type) {
        this.type = type;
        this.value = value;
        this.modifier = modifier;
    }

    /**
     * The Integer in p1 is null-checked once before the switch, so every branch shares that check.
     * Its value is never used.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int type = this.type;
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        switch (type) {
            case 0: {
                // Cases 0, 2, 3, 5, 6 and the default pass value as data with fixed flag
                // constants. Cases 1, 4, 7 and 8 pass value ORed with 1 as the flags, so a stored
                // 2 becomes 3.
                int flags = ComposeUtils.updateChangedFlags(1);
                ChatComposables.CountLabel(this.value, flags, composer, this.modifier);
                break;
            }
            case 1: {
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                ScreenComponents.PlaceholderList(this.modifier, composer, flags);
                break;
            }
            case 2: {
                int flags = ComposeUtils.updateChangedFlags(7);
                SettingsScreen.skeletonItem(this.value, flags, composer, this.modifier);
                break;
            }
            case 3:
                g4_2.b(ComposeUtils.updateChangedFlags(1), this.value, composer, this.modifier);
                break;
            case 4: {
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                StarterContentKt.EmptyState(this.modifier, composer, flags);
                break;
            }
            case 5: {
                int flags = ComposeUtils.updateChangedFlags(49);
                ComposeUiHelpers.StatusIconItem(this.value, flags, composer, this.modifier);
                break;
            }
            case 6: {
                int flags = ComposeUtils.updateChangedFlags(7);
                LabelsMenu.renderSkeletonRow(this.value, flags, composer, this.modifier);
                break;
            }
            case 7: {
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                AutomationPreviews.Preview(this.modifier, composer, flags);
                break;
            }
            case 8: {
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                ComposeComponentsKt.LoadingSpacer(this.modifier, composer, flags);
                break;
            }
            // Covers type 9 and any type not matched above.
            default: {
                int flags = ComposeUtils.updateChangedFlags(1);
                SuggestionComposables.LoadingDot(this.value, flags, composer, this.modifier);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
