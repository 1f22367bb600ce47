/*
 * Draws the trigger dialog through one Function2 whose kind picks the content. Kind 0 shows a
 * titled container whose close action is a remembered TriggerSubmitAction of kind 0. Its body is a
 * kind 2 instance, which draws the action button. That button takes its label from the edit mode
 * and its color state from actionState, and clicking it runs TriggerSubmitAction of kind 1. Kind 1
 * draws CommentsTriggerScreen with the same state and callbacks.
 */
package app.fennoza.trigger;

import app.callbacks.n1_2;
import app.callbacks.s_2;

import button.ButtonShape;
import button.ButtonSize;
import app.errors.WhenErrors;
import app.screen.CommentsTriggerScreenKt;
import app.support.TaggedHolder;

import com.google.android.gms.internal.measurement.h5_2;
import com.evrilin.ui.automations.common.domain.EditMode;

import ui.color.ColorState;
import ui.color.FixedColorResolver;
import ui.color.StateColorResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TriggerDialogContent implements Function2 {

    public final int kind;
    public final TriggerCallbacks callbacks;
    public final TriggerUiState state;

    /**
     * The three constructors differ only in parameter order and count. (callbacks, state) gives
     * kind 0, (state, callbacks) gives kind 2, and (state, callbacks, int) gives kind 1 and
     * ignores the int. Swapping the arguments therefore changes what gets drawn.
     */
    public TriggerDialogContent(TriggerCallbacks triggerCallbacks, TriggerUiState triggerUiState) {
        this.kind = 0;
        this.callbacks = triggerCallbacks;
        this.state = triggerUiState;
    }

    // kind 0: titled container, kind 1: recomposes the screen, kind 2: the action button
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        n1_2 composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        TriggerCallbacks triggerCallbacks = this.callbacks;
        TriggerUiState triggerUiState = this.state;
        switch (i) {
            case 0:
                {
                    s_2 composer = (s_2) obj;
                    int intValue = (Integer) obj2;
                    // Here the mask is 3 and the skip pattern is 2. For example, flags 2 give
                    // false, so Q runs and Unit is returned without content.
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        String string = i8.g_2.D(com.evrilin.R.string.comments_trigger_title, composer);
                        boolean changed = composer.i(triggerCallbacks);
                        Object rememberedValue = composer.K();
                        // The close action is rebuilt only when callbacks change or when the slot
                        // is empty; otherwise the remembered TriggerSubmitAction of kind 0 is
                        // reused.
                        if (changed || rememberedValue == composerEmpty) {
                            rememberedValue = new TriggerSubmitAction(triggerCallbacks, 0);
                            composer.h0(rememberedValue);
                        }
                        // The body passed to the container is built with the two-argument (state,
                        // callbacks) constructor. It is therefore kind 2, so the titled container
                        // wraps the action button.
                        com.bumptech.glide.e_2.a(string, null, (Function0) rememberedValue,
                                i1.c_2.e(312443022, new TriggerDialogContent(triggerUiState, triggerCallbacks), composer),
                                composer, 3072);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    s_2 composer = (s_2) obj;
                    ((Integer) obj2).getClass();
                    // The flags are only cast to Integer and null-checked, then dropped. The
                    // screen receives a1.c_2.l(1) in their place.
                    CommentsTriggerScreenKt.CommentsTriggerScreen(triggerUiState, triggerCallbacks, composer, a1.c_2.l(1));
                    return unit;
                }
            default:
                {
                    s_2 composer2 = (s_2) obj;
                    int intValue3 = (Integer) obj2;
                    if (composer2.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                        EditMode editMode = triggerUiState.editMode;
                        // The labeled block lets either unmatched case leave before drawing
                        // anything. Control then reaches unit = null, so this branch returns null
                        // rather than Unit.
                        resolved: {
                            int labelRes;
                            // The ordinal is looked up in TriggerWhenMappings: CREATION maps to 1
                            // and gets the next label, and EDIT maps to 2 and gets the save label.
                            // An EditMode constant missing from the table reads as 0 and reaches
                            // noBranch.
                            switch (TriggerWhenMappings.$SwitchMap$com$evrilin$ui$automations$common$domain$EditMode[editMode.ordinal()]) {
                                case 1:
                                    labelRes = com.evrilin.R.string.action_next;
                                    break;
                                case 2:
                                    labelRes = com.evrilin.R.string.action_save;
                                    break;
                                default:
                                    WhenErrors.noBranch();
                                    break resolved;
                            }
                            String string2 = i8.g_2.D(labelRes, composer2);
                            // The ordinals follow ActionState's declaration order: 0 (Enabled)
                            // gives ColorState.Enabled, 1 (Disabled) gives Disabled, and 2
                            // (InProgress) gives Loading. For example, a save in progress draws
                            // the loading button. Reordering the enum would change this mapping.
                            int ordinal2 = triggerUiState.actionState.ordinal();
                            ColorState colorState;
                            if (ordinal2 != 0) {
                                if (ordinal2 != 1) {
                                    if (ordinal2 != 2) {
                                        WhenErrors.noBranch();
                                        break resolved;
                                    }
                                    colorState = ColorState.Loading;
                                } else {
                                    colorState = ColorState.Disabled;
                                }
                            } else {
                                colorState = ColorState.Enabled;
                            }
                            TaggedHolder taggedHolder = new TaggedHolder(new FixedColorResolver(0, composer2), 13);
                            StateColorResolver stateColorResolver = new StateColorResolver(taggedHolder, 3);
                            boolean changed2 = composer2.i(triggerCallbacks);
                            Object rememberedValue2 = composer2.K();
                            // The click handler is a remembered TriggerSubmitAction of kind 1, the
                            // submit path. It is rebuilt only when callbacks change or when the
                            // slot is empty.
                            if (changed2 || rememberedValue2 == composerEmpty) {
                                rememberedValue2 = new TriggerSubmitAction(triggerCallbacks, 1);
                                composer2.h0(rememberedValue2);
                            }
                            Function0 function0 = (Function0) rememberedValue2;
                            h5_2.k(null, string2, colorState, stateColorResolver, ButtonSize.MEDIUM, ButtonShape.ROUNDED, null, 0, function0, composer2, 221184, 193);
                            return unit;
                        }
                        unit = null;
                    } else {
                        composer2.Q();
                    }
                    return unit;
                }
        }
    }

    public TriggerDialogContent(TriggerUiState triggerUiState, TriggerCallbacks triggerCallbacks) {
        this.kind = 2;
        this.state = triggerUiState;
        this.callbacks = triggerCallbacks;
    }

    public TriggerDialogContent(TriggerUiState triggerUiState, TriggerCallbacks triggerCallbacks, int i) {
        this.kind = 1;
        this.state = triggerUiState;
        this.callbacks = triggerCallbacks;
    }
}
