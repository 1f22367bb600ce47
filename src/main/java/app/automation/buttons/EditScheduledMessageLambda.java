/*
 * Two behaviors of the edit-scheduled-message fragment in one Function2, chosen by index. Index 0
 * is the composable screen. It collects the view model's uiState, and when a state exists it
 * builds seven callbacks bound to the view model, caching each in the composer so recompositions
 * reuse them. It then hands the state and callbacks to
 * EditScheduledMessageComponents.ScreenContent. Any other index treats its arguments as a fragment
 * result key and Bundle; when the Bundle yields a DeleteConfirm, it deletes that message through
 * the view model's messageDeleter.
 */
package app.automation.buttons;



import app.callbacks.Composer;

import app.ui.callbacks.ReceiverActionFunction;

import app.automations.ui.AdaptedReceiverCallback;

import app.livechat.shortcut.EventHandlerFunction;

import app.util.CommonUtils;

import app.state.FlowState;

import android.os.Bundle;
import android.os.Parcelable;

import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageAction;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public final class EditScheduledMessageLambda implements Function2 {
    /**
     * Set by the caller: 0 selects the screen branch and every other value the delete-result
     * branch.
     */
    public final int index;
    /**
     * Source of the view model that each callback is bound to; getViewModel is called afresh for
     * each of them.
     */
    public final EditScheduledMessageFragment fragment;

    public EditScheduledMessageLambda(EditScheduledMessageFragment editScheduledMessageFragment, int i) {
        this.index = i;
        this.fragment = editScheduledMessageFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = this.index;
        // Shared return value of both branches; invoke never returns anything else.
        Unit unit = Unit.INSTANCE;
        EditScheduledMessageFragment editScheduledMessageFragment = this.fragment;
        switch (index) {
            case 0:
                {
                    // Screen content
                    Composer composer = (Composer) o;
                    int i = (Integer) o1;
                    KProperty[] kPropertyArr = EditScheduledMessageFragment.delegatedProperties;
                    // Same skip test as the other composable bodies: when the flags allow
                    // skipping, the whole group is skipped and the earlier output stays.
                    if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                        // Collecting uiState as state makes this body recompose whenever it emits,
                        // and getValue reads the current value.
                        ComposableAction composableAction = (ComposableAction) FlowState.collectAsState(
                                editScheduledMessageFragment.getViewModel().uiState, composer).getValue();
                        // A null state opens an empty group, so the screen draws nothing until the
                        // view model publishes a state. The two keys differ, so the null and
                        // non-null branches never share slots.
                        if (composableAction == null) {
                            composer.startGroup(1105740535);
                        } else {
                            composer.startGroup(1105740536);
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel = editScheduledMessageFragment.getViewModel();
                            // Every callback follows one pattern. If the view model differs from
                            // the last composition, or the slot has never been written, a new
                            // bound function reference is created and stored; otherwise the stored
                            // one is reused. Slots are read in call order, so the seven blocks
                            // must keep their order.
                            boolean changed = composer.changed(scheduledMessageEditViewModel);
                            Object remembered = composer.rememberedValue();
                            // Compose's sentinel for a slot that has never been written.
                            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                            if (changed || remembered == empty) {
                                EventHandlerFunction eventHandlerFunction = new EventHandlerFunction(1, scheduledMessageEditViewModel,
                                        ScheduledMessageEditViewModel.class,
                                        "onMessageChange", "onMessageChange(Ljava/lang/String;)V", 0, 12);
                                composer.updateRememberedValue(eventHandlerFunction);
                                remembered = eventHandlerFunction;
                            }
                            // The stored value is a function reference to onMessageChange(String),
                            // so it serves as a one-argument callback.
                            Function1 function1 = (Function1) ((KFunction) remembered);
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel2 = editScheduledMessageFragment.getViewModel();
                            boolean changed2 = composer.changed(scheduledMessageEditViewModel2);
                            Object remembered2 = composer.rememberedValue();
                            if (changed2 || remembered2 == empty) {
                                ReceiverActionFunction receiverActionFunction = new ReceiverActionFunction(0, scheduledMessageEditViewModel2,
                                        ScheduledMessageEditViewModel.class,
                                        "onDeleteButtonClick", "onDeleteButtonClick()V", 0, 17);
                                composer.updateRememberedValue(receiverActionFunction);
                                remembered2 = receiverActionFunction;
                            }
                            Function0 function0 = (Function0) ((KFunction) remembered2);
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel3 = editScheduledMessageFragment.getViewModel();
                            boolean changed3 = composer.changed(scheduledMessageEditViewModel3);
                            Object remembered3 = composer.rememberedValue();
                            if (changed3 || remembered3 == empty) {
                                ReceiverActionFunction receiverActionFunction = new ReceiverActionFunction(0, scheduledMessageEditViewModel3,
                                        ScheduledMessageEditViewModel.class,
                                        "onActionClick", "onActionClick()V", 0, 18);
                                composer.updateRememberedValue(receiverActionFunction);
                                remembered3 = receiverActionFunction;
                            }
                            Function0 function02 = (Function0) ((KFunction) remembered3);
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel4 = editScheduledMessageFragment.getViewModel();
                            boolean changed4 = composer.changed(scheduledMessageEditViewModel4);
                            Object remembered4 = composer.rememberedValue();
                            if (changed4 || remembered4 == empty) {
                                // onBackPressed returns a boolean, so it is wrapped by an adapting
                                // callback rather than a plain function reference. Its slot value
                                // is cast straight to Function0 without passing through KFunction.
                                AdaptedReceiverCallback adaptedReceiverCallback = new AdaptedReceiverCallback(0, scheduledMessageEditViewModel4,
                                        ScheduledMessageEditViewModel.class,
                                        "onBackPressed", "onBackPressed()Z", 8, 1);
                                composer.updateRememberedValue(adaptedReceiverCallback);
                                remembered4 = adaptedReceiverCallback;
                            }
                            Function0 function03 = (Function0) remembered4;
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel5 = editScheduledMessageFragment.getViewModel();
                            boolean changed5 = composer.changed(scheduledMessageEditViewModel5);
                            Object remembered5 = composer.rememberedValue();
                            if (changed5 || remembered5 == empty) {
                                ReceiverActionFunction receiverActionFunction = new ReceiverActionFunction(0, scheduledMessageEditViewModel5,
                                        ScheduledMessageEditViewModel.class,
                                        "onDateClick", "onDateClick()V", 0, 19);
                                composer.updateRememberedValue(receiverActionFunction);
                                remembered5 = receiverActionFunction;
                            }
                            Function0 function04 = (Function0) ((KFunction) remembered5);
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel6 = editScheduledMessageFragment.getViewModel();
                            boolean changed6 = composer.changed(scheduledMessageEditViewModel6);
                            Object remembered6 = composer.rememberedValue();
                            if (changed6 || remembered6 == empty) {
                                ReceiverActionFunction receiverActionFunction = new ReceiverActionFunction(0, scheduledMessageEditViewModel6,
                                        ScheduledMessageEditViewModel.class,
                                        "onTimeClick", "onTimeClick()V", 0, 20);
                                composer.updateRememberedValue(receiverActionFunction);
                                remembered6 = receiverActionFunction;
                            }
                            Function0 function05 = (Function0) ((KFunction) remembered6);
                            // The last callback, onBlockedActionClick, goes to ScreenContent
                            // directly from its slot without a local variable.
                            ScheduledMessageEditViewModel scheduledMessageEditViewModel7 = editScheduledMessageFragment.getViewModel();
                            boolean changed7 = composer.changed(scheduledMessageEditViewModel7);
                            Object remembered7 = composer.rememberedValue();
                            if (changed7 || remembered7 == empty) {
                                ReceiverActionFunction receiverActionFunction = new ReceiverActionFunction(0, scheduledMessageEditViewModel7,
                                        ScheduledMessageEditViewModel.class,
                                        "onBlockedActionClick", "onBlockedActionClick()V", 0, 21);
                                composer.updateRememberedValue(receiverActionFunction);
                                remembered7 = receiverActionFunction;
                            }
                            // Argument order here is state, message change, delete, action, back,
                            // date, time, blocked action. The final 0 takes the changed-flags
                            // position that the other ScreenContent caller fills.
                            EditScheduledMessageComponents.ScreenContent(composableAction, function1, function0, function02, function03,
                                    function04, function05, (Function0) ((KFunction) remembered7), composer, 0);
                        }
                        // Closes whichever of the two groups was opened above, so each branch must
                        // open exactly one group.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Result of the delete confirmation dialog
                    String s = (String) o;
                    Bundle bundle = (Bundle) o1;
                    KProperty[] kPropertyArr = EditScheduledMessageFragment.delegatedProperties;
                    // The request key and the Bundle are handed to the helper, and its result is
                    // cast to DeleteConfirm. A null result is simply ignored.
                    EditScheduledMessageAction.DeleteConfirm confirm = (EditScheduledMessageAction.DeleteConfirm) (Parcelable) CommonUtils.readParcelable(s,
                            bundle, bundle, s, EditScheduledMessageAction.DeleteConfirm.class);
                    // Without a confirmation nothing is deleted, and the result still ends as
                    // Unit.
                    if (confirm != null) {
                        ScheduledMessageEditViewModel scheduledMessageEditViewModel = editScheduledMessageFragment.getViewModel();
                        // The id to delete comes from the confirmation payload itself, not from
                        // the current screen state.
                        long messageId = confirm.getMessageId();
                        // Deletion goes to the view model's messageDeleter directly by id, rather
                        // than through one of the screen callbacks.
                        scheduledMessageEditViewModel.messageDeleter.delete(messageId);
                    }
                    return unit;
                }
        }
    }
}
