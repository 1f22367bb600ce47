/*
 * Composable lambdas for the paywall's bottom-sheet dialog, with $r8$classId choosing one of three
 * bodies. Branch 0 draws a modal bottom sheet coloured with the theme surface. Its dismiss handler
 * forwards to the callbacks, its header is fixed, and its content block is built from the
 * validation state and the callbacks. Branch 1 calls PaywallScreen.paywallDialog again and any
 * other value calls PaywallScreen.paywallSheet, both with the same state and callbacks and with
 * flags seeded at 1.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.compose.lambda.ComposableLambdaKt;
import app.livechat.conversation.ComposeLambda;
import app.automations.userinput.AutomationActionHandler;
import app.ui.lambdas.FocusState;
import app.ui.lambdas.TextFieldState;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import composer.ComposeBlock;

public final class PaywallDialogLambda implements Function2{
    public final int $r8$classId;
    public final PaywallCallbacks $callbacks;
    public final ValidationState $state;

    /**
     * Always selects branch 0, the sheet body.
     */
    public PaywallDialogLambda(PaywallCallbacks paywallCallbacks, ValidationState validationState) {
        this.$r8$classId = 0;
        this.$callbacks = paywallCallbacks;
        this.$state = validationState;
    }

    /**
     * The third argument is not stored, and the fourth chooses the branch.
     */
    public PaywallDialogLambda(ValidationState validationState, PaywallCallbacks paywallCallbacks, int i, int i2) {
        this.$r8$classId = i2;
        this.$state = validationState;
        this.$callbacks = paywallCallbacks;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Used only by the default branch, as the seed for its changed flags.
        int i = 1;
        Composer composer;
        switch (this.$r8$classId) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Draws the sheet only when the composer says to. The second argument is true
                // unless the two low flag bits equal 2.
                if (composer2.shouldSkip(1 & intValue, (intValue & 3) != 2)) {
                    FocusState modalBottomSheetState = TextFieldState.rememberModalBottomSheetState(6, 2, composer2);
                    PaywallCallbacks paywallCallbacks = this.$callbacks;
                    // changedInstance compares the callbacks object itself, so passing a different
                    // instance rebuilds the dismiss handler. Otherwise the stored handler is
                    // reused and keeps its identity across recompositions.
                    boolean changed = composer2.changedInstance(paywallCallbacks);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A reference to a method named onDismissRequest on the callbacks, which
                        // the sheet receives as a no-argument function.
                        rememberedValue = new AutomationActionHandler(0, paywallCallbacks, PaywallCallbacks.class, "onDismissRequest", "onDismissRequest()V", 0, 6);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    KFunction kFunction = (KFunction) rememberedValue;
                    // The background is the surface colour of the AppColors provided through the
                    // composition at this point.
                    long surface = ((AppColors) composer2.consume(ThemeSwitcher.defaultShapes)).surface();
                    TextFieldState.ModalBottomSheet((Function0) kFunction, null, modalBottomSheetState, 0.0f, false, null, surface, 0L, 0.0f, 0L, PaywallComposeKt.HeaderLambda, new ComposeLambda(24), null, ComposableLambdaKt.rememberComposableFunction(-1780325845, new ComposeBlock(2, this.$state, paywallCallbacks), composer2), composer2, 0, 3078, 5050);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                // These flags start at 1 and do not come from a captured changed value.
                int i$iv$iv = 1;
                ((Integer) obj2).getClass();
                i$iv$iv = ComposeUtils.updateChangedFlags(i$iv$iv);
                PaywallScreen.paywallDialog(this.$state, this.$callbacks, composer, i$iv$iv);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = ComposeUtils.updateChangedFlags(i);
                PaywallScreen.paywallSheet(this.$state, this.$callbacks, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
