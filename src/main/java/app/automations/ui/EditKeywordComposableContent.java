/*
 * Packs one of four composable screen calls into a single Function2 object. The constructor that
 * is used fixes kind. invoke(composer, changed) then switches on kind, casts the shared Object
 * fields back to the types that constructor stored, and forwards them to the matching screen
 * function. Kind 0 drives EditKeywordScreens.ScreenScaffold, kind 1 a ThemedSurface built from an
 * EditSnippetScreenVs, kind 2 ActivateFlowCoroutine.activate2, and kind 3 (the default branch)
 * EditFlowUserInputScreen. Field names such as onBack or onSubmit are only storage slots whose
 * meaning changes with kind, and every branch ends by returning Unit.INSTANCE.
 */
package app.automations.ui;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.automation.buttons.ButtonSettingsContent;
import app.automation.userinput2.EditFlowUserInputScreenVs;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaKt;
import app.dispatch4.EditSnippetScreenVs;
import app.ui.actions2.ActionSlot;
import app.ui.lambdas.ActivateFlowCoroutine;
import app.ui.lambdas.ContentHost;
import app.ui.lambdas.ContentSlot;
import app.ui.lambdas.LayoutState;
import app.ui.result.AutomationListResult;
import app.ui.screens.ContentLambda2;

import com.evrilin.ui.automations.common.domain.EditMode;

import components.CommonComposables;

import draggable.DraggableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import screens.EditKeywordScreens;

import userinput.EditFlowUserInputScreens;

public final class EditKeywordComposableContent implements Function2 {

    /**
     * Selects the branch in invoke. Each constructor sets it to 0, 1, 2 or 3 and it never changes
     * afterwards, which keeps the casts in invoke in step with the types that were stored.
     */
    public final int kind;

    /**
     * Holds the branch's screen model: an AutomationListResult for kind 0, an EditSnippetScreenVs
     * for 1, a Long for 2 and an EditFlowUserInputScreenVs for 3.
     */
    public final Object keywordState;

    /**
     * The only slot with a fixed type; every branch hands it on unchanged to its screen function.
     */
    public final Function1 onCondition;

    /**
     * The remaining slots are typed Object because their types vary with kind. For example,
     * onSubmit is a Function1 for kinds 0 and 1, an ActionSlot for kind 2 and an EditMode for kind
     * 3.
     */
    public final Object onBack;

    public final Object onAdd;

    public final Object onClose;

    public final Object onAction;

    public final Object onDismiss;

    public final Object onSubmit;

    /**
     * Kind 2 constructor. Its slots take the objects that activate2 consumes; for example, onAdd
     * stores the IntRange that case 2 reads back as containerWidth.
     */
    public EditKeywordComposableContent(Long keywordState, Function1 onCondition, DraggableState onBack, IntRange onAdd, ContentHost onClose, LayoutState onAction, ContentSlot onDismiss, ActionSlot onSubmit, int flags) {
        this.kind = 2;
        this.keywordState = keywordState;
        this.onCondition = onCondition;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onClose = onClose;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only the kind-3 constructor produces a kind other than 0, 1 or 2, so only its objects
        // reach the default branch.
        switch(this.kind) {
            case 0: {
                AutomationListResult keywordState = (AutomationListResult) this.keywordState;
                Function0 onBack = (Function0) this.onBack;
                Function1 onSubmit = (Function1) this.onSubmit;
                Function0 onAdd = (Function0) this.onAdd;
                Function0 onClose = (Function0) this.onClose;
                Function0 onAction = (Function0) this.onAction;
                Function0 onDismiss = (Function0) this.onDismiss;
                Composer composer = (Composer) arg0;

                // This branch ignores arg1 and derives the callee's changed flags from the
                // constant 1 through ComposeUtils.changedFlags.
                int arg = ComposeUtils.changedFlags(1);
                EditKeywordScreens.ScreenScaffold(keywordState, onBack, onCondition, onSubmit, onAdd, onClose,
                        onAction, onDismiss, composer, arg);
                break;
            }
            case 1: {
                EditSnippetScreenVs screenVs = (EditSnippetScreenVs) this.keywordState;
                Function0 onBack = (Function0) this.onBack;
                Function0 onAdd = (Function0) this.onAdd;
                Function1 onSubmit = (Function1) this.onSubmit;
                Function1 onAction = (Function1) this.onAction;
                Function0 onClose = (Function0) this.onClose;
                Function1 onDismiss = (Function1) this.onDismiss;
                Composer composer = (Composer) arg0;
                int arg = (Integer) arg1;

                // shouldExecute receives bit 0 of arg and whether the two low bits differ from 2.
                // For example, arg = 3 gives (1, true) and arg = 2 gives (0, false); when it
                // returns false the else branch skips to the group end.
                if (composer.shouldExecute(arg & 1, (arg & 3) != 2)) {
                    // The Context is read from the composition local before the lambdas are built,
                    // because ContentLambda2 takes it as an argument.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // Two remembered lambdas fill ThemedSurface. ContentLambda2 gets the screen
                    // model, the context, onBack and onAdd, while ButtonSettingsContent gets the
                    // screen model, onCondition, onSubmit, onAction, onClose and onDismiss.
                    CommonComposables.ThemedSurface(null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(-1464848412,
                                    new ContentLambda2(screenVs, context, onBack, onAdd, 18), composer),
                            null,
                            ComposableLambdaKt.rememberComposableLambda(502705883,
                                    new ButtonSettingsContent(screenVs, onCondition, onSubmit, onAction, onClose,
                                            onDismiss),
                                    composer),
                            composer,
                            384,
                            32763);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns from inside the case; the other branches break and reach the same
                // Unit.INSTANCE return at the end.
                return Unit.INSTANCE;
            }
            case 2: {
                // The Long stored by the kind-2 constructor is passed first to activate2. It is
                // followed by onCondition and the six remaining slots, in the same order the
                // constructor takes them.
                Long exerciseId = (Long) this.keywordState;
                DraggableState draggableState = (DraggableState) this.onBack;
                IntRange containerWidth = (IntRange) this.onAdd;
                ContentHost contentHost = (ContentHost) this.onClose;
                LayoutState layoutState = (LayoutState) this.onAction;
                ContentSlot toolbarWidth = (ContentSlot) this.onDismiss;
                ActionSlot actionSlot = (ActionSlot) this.onSubmit;
                Composer composer = (Composer) arg0;

                int arg = ComposeUtils.changedFlags(1);

                ActivateFlowCoroutine.activate2(exerciseId,
                        onCondition,
                        draggableState,
                        containerWidth,
                        contentHost,
                        layoutState,
                        toolbarWidth,
                        actionSlot,
                        composer,
                        arg);
                break;
            }
            default: {
                EditFlowUserInputScreenVs inputScreenVs = (EditFlowUserInputScreenVs) this.keywordState;
                // For kind 3, the onSubmit slot carries the EditMode, which is passed second,
                // ahead of onCondition and the five Function0 callbacks.
                EditMode editMode = (EditMode) this.onSubmit;
                Function0 onBack = (Function0) this.onBack;
                Function0 onAdd = (Function0) this.onAdd;
                Function0 onClose = (Function0) this.onClose;
                Function0 onAction = (Function0) this.onAction;
                Function0 onDismiss = (Function0) this.onDismiss;
                Composer composer = (Composer) arg0;

                // Flags come from the constant 385 instead of arg1, unlike the kind-1 branch,
                // which reads arg1 directly.
                int arg = ComposeUtils.changedFlags(385);

                EditFlowUserInputScreens.EditFlowUserInputScreen(inputScreenVs,
                        editMode,
                        onCondition,
                        onBack,
                        onAdd,
                        onClose,
                        onAction,
                        onDismiss,
                        composer,
                        arg);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor. Here onSubmit is a Function1 and reaches ScreenScaffold right after
     * onCondition.
     */
    public EditKeywordComposableContent(AutomationListResult keywordState, Function0 onBack, Function1 onCondition, Function1 onSubmit, Function0 onAdd, Function0 onClose, Function0 onAction, Function0 onDismiss, int flags) {
        this.kind = 0;
        this.keywordState = keywordState;
        this.onBack = onBack;
        this.onCondition = onCondition;
        this.onSubmit = onSubmit;
        this.onAdd = onAdd;
        this.onClose = onClose;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    /**
     * Kind 1 constructor. onAction, onDismiss and onSubmit hold Function1 values here, and
     * ButtonSettingsContent receives them together with onCondition and onClose.
     */
    public EditKeywordComposableContent(EditSnippetScreenVs keywordState, Function0 onBack, Function0 onAdd, Function1 onCondition, Function1 onSubmit, Function1 onAction, Function0 onClose, Function1 onDismiss) {
        this.kind = 1;
        this.keywordState = keywordState;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onCondition = onCondition;
        this.onSubmit = onSubmit;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
    }

    /**
     * Kind 3 constructor. The EditMode sits in the onSubmit slot, so any change to this slot
     * layout must be matched by the casts in the default branch.
     */
    public EditKeywordComposableContent(EditFlowUserInputScreenVs keywordState, EditMode onSubmit, Function1 onCondition, Function0 onBack, Function0 onAdd, Function0 onClose, Function0 onAction, Function0 onDismiss, int flags) {
        this.kind = 3;
        this.keywordState = keywordState;
        this.onSubmit = onSubmit;
        this.onCondition = onCondition;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onClose = onClose;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }
}
