/*
 * Two-argument callback bound to an EditSnippetFragment, whose kind field picks one of two
 * behaviors. Kind 0 handles a fragment result: it reads a delete confirmation from the bundle and
 * passes its snippet id to the view model. Any other kind is the screen's composable body: it
 * reads the view model state, remembers one method reference per view model handler, and hands the
 * state and the references to SnippetEditScreens.renderSnippetScreen. Both branches return Unit.
 */
package app.dispatch4;

import app.automations.ui.AdaptedReceiverCallback;
import app.callbacks.Composer;
import app.dispatch3.ActionDispatcher;
import app.ui.actions.ActionHandlerReference;

import android.os.Bundle;

import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetAction;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment;
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel;

import util.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

import helpers.DbHelper;

public final class EditSnippetFragmentLambda implements Function2 {

  /**
   * A value of 0 selects the result handler, and every other value selects the composable body.
   */
  public final int kind;
  public final EditSnippetFragment fragment;

  public EditSnippetFragmentLambda(EditSnippetFragment editSnippetFragment, int i) {
    this.kind = i;
    this.fragment = editSnippetFragment;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int i = this.kind;
    // Every path returns this Unit, because Function2 must yield an Object.
    Unit unit = Unit.a;
    EditSnippetFragment editSnippetFragment = this.fragment;
    switch (i) {
      // In this branch obj is the request key and obj2 is the result bundle.
      case 0:
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        KProperty[] kPropertyArr = EditSnippetFragment.properties;
        // Looks up a DeleteConfirm parcelable stored under the request key; a null result means
        // the bundle held none, and the branch then does nothing.
        EditSnippetAction.DeleteConfirm deleteConfirm =
            (EditSnippetAction.DeleteConfirm)
                CommonHelpers.getParcelableOrDefault(
                    requestKey, bundle, bundle, requestKey, EditSnippetAction.DeleteConfirm.class);
        if (deleteConfirm != null) {
          SnippetEditViewModel viewModel = editSnippetFragment.getViewModel();
          long id = deleteConfirm.getSnippetId();
          // Emits the confirmed snippet id on the view model's blockedState.
          viewModel.blockedState.emit(id);
        }
        return unit;
      default:
        // In this branch obj is the Composer and obj2 holds its packed change flags.
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        KProperty[] kPropertyArr2 = EditSnippetFragment.properties;
        // The low two bits of the flags feed shouldExecute; when it returns false, the whole group
        // is skipped and nothing below is built.
        if (!composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
          composer.skipCurrentGroup();
        } else {
          // Reads the current screen state from the view model's state holder through observeState
          // and getValue.
          EditSnippetScreenVs editSnippetScreenVs =
              (EditSnippetScreenVs)
                  DbHelper.observeState(editSnippetFragment.getViewModel().state, composer)
                      .getValue();
          SnippetEditViewModel viewModel2 = editSnippetFragment.getViewModel();
          // Each block below follows the same remember pattern: a new method reference is built
          // and stored only when the view model instance changed or the slot is still empty;
          // otherwise the stored reference is reused, so the callbacks keep their identity across
          // recompositions.
          boolean zChanged = composer.changed(viewModel2);
          // Slots are read in a fixed order, so the eight blocks must keep their order; inserting,
          // removing or reordering a block would pair it with another block's stored value.
          Object nextSlot = composer.nextSlot();
          Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
          // The empty marker tells a slot that was never filled from one that holds a value, so
          // the first composition always builds the reference.
          if (zChanged || nextSlot == composerEmptyMarker) {
            nextSlot =
                new ActionDispatcher(
                    1,
                    viewModel2,
                    SnippetEditViewModel.class,
                    "onShortcutChanges",
                    "onShortcutChanges(Ljava/lang/String;)V",
                    0,
                    20);
            composer.updateValue(nextSlot);
          }
          // The stored slot is a one-argument reference to onShortcutChanges, which takes a
          // String.
          Function1 function1 = (Function1) ((KFunction) nextSlot);
          SnippetEditViewModel viewModel4 = editSnippetFragment.getViewModel();
          boolean zChanged2 = composer.changed(viewModel4);
          Object nextSlot2 = composer.nextSlot();
          if (zChanged2 || nextSlot2 == composerEmptyMarker) {
            nextSlot2 =
                new ActionDispatcher(
                    1,
                    viewModel4,
                    SnippetEditViewModel.class,
                    "onFullMassageChanges",
                    "onFullMassageChanges(Ljava/lang/String;)V",
                    0,
                    21);
            composer.updateValue(nextSlot2);
          }
          Function1 function12 = (Function1) ((KFunction) nextSlot2);
          SnippetEditViewModel viewModel6 = editSnippetFragment.getViewModel();
          boolean zChanged3 = composer.changed(viewModel6);
          Object nextSlot3 = composer.nextSlot();
          if (zChanged3 || nextSlot3 == composerEmptyMarker) {
            nextSlot3 =
                new ActionDispatcher(
                    1,
                    viewModel6,
                    SnippetEditViewModel.class,
                    "onViewStateChanged",
                    "onViewStateChanged(Lcom/evrilin/design/base/ViewState;)V",
                    0,
                    22);
            composer.updateValue(nextSlot3);
          }
          Function1 function13 = (Function1) ((KFunction) nextSlot3);
          SnippetEditViewModel viewModel8 = editSnippetFragment.getViewModel();
          boolean zChanged4 = composer.changed(viewModel8);
          Object nextSlot4 = composer.nextSlot();
          if (zChanged4 || nextSlot4 == composerEmptyMarker) {
            nextSlot4 =
                new ActionDispatcher(
                    1,
                    viewModel8,
                    SnippetEditViewModel.class,
                    "onEmptyButtonClick",
                    "onEmptyButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V",
                    0,
                    23);
            composer.updateValue(nextSlot4);
          }
          Function1 function14 = (Function1) ((KFunction) nextSlot4);
          SnippetEditViewModel viewModel10 = editSnippetFragment.getViewModel();
          boolean zChanged5 = composer.changed(viewModel10);
          Object nextSlot5 = composer.nextSlot();
          if (zChanged5 || nextSlot5 == composerEmptyMarker) {
            // onDeleteButtonClick takes no argument, so a zero-arity reference is built and later
            // cast to Function0.
            nextSlot5 =
                new ActionHandlerReference(
                    0,
                    viewModel10,
                    SnippetEditViewModel.class,
                    "onDeleteButtonClick",
                    "onDeleteButtonClick()V",
                    0,
                    2);
            composer.updateValue(nextSlot5);
          }
          Function0 function0 = (Function0) ((KFunction) nextSlot5);
          SnippetEditViewModel viewModel12 = editSnippetFragment.getViewModel();
          boolean zChanged6 = composer.changed(viewModel12);
          Object nextSlot6 = composer.nextSlot();
          if (zChanged6 || nextSlot6 == composerEmptyMarker) {
            nextSlot6 =
                new ActionHandlerReference(
                    0,
                    viewModel12,
                    SnippetEditViewModel.class,
                    "onActionClicked",
                    "onActionClicked()V",
                    0,
                    3);
            composer.updateValue(nextSlot6);
          }
          Function0 function02 = (Function0) ((KFunction) nextSlot6);
          SnippetEditViewModel viewModel14 = editSnippetFragment.getViewModel();
          boolean zChanged7 = composer.changed(viewModel14);
          Object nextSlot7 = composer.nextSlot();
          if (zChanged7 || nextSlot7 == composerEmptyMarker) {
            // onBackPressed returns a boolean, so a different adapter type wraps it and the slot
            // is cast to Function0 without going through KFunction.
            nextSlot7 =
                new AdaptedReceiverCallback(
                    0,
                    viewModel14,
                    SnippetEditViewModel.class,
                    "onBackPressed",
                    "onBackPressed()Z",
                    8,
                    5);
            composer.updateValue(nextSlot7);
          }
          Function0 function03 = (Function0) nextSlot7;
          SnippetEditViewModel viewModel16 = editSnippetFragment.getViewModel();
          boolean zChanged8 = composer.changed(viewModel16);
          Object nextSlot8 = composer.nextSlot();
          if (zChanged8 || nextSlot8 == composerEmptyMarker) {
            nextSlot8 =
                new ActionHandlerReference(
                    0,
                    viewModel16,
                    SnippetEditViewModel.class,
                    "onCreate",
                    "onCreate()V",
                    0,
                    4);
            composer.updateValue(nextSlot8);
          }
          // Passes the state and the eight references in this order: shortcut, full message, view
          // state, empty button, delete, action, back and create.
          SnippetEditScreens.renderSnippetScreen(
              editSnippetScreenVs,
              function1,
              function12,
              function13,
              function14,
              function0,
              function02,
              function03,
              (Function0) ((KFunction) nextSlot8),
              composer,
              0);
        }
        return unit;
    }
  }
}
