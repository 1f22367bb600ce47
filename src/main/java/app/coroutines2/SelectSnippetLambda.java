/*
 * Implements two jobs for the select-snippet fragment as one two-argument function, chosen by
 * kind. For kind 0 it takes a composer and changed flags and collects the view model's
 * contentState. It remembers six function references bound to the current view model and passes
 * the state and references to SnippetScreens.SnippetContent. For any other kind it takes a result
 * key and a Bundle and reads a SelectSnippetAction.DeleteConfirm from them. It then forwards that
 * confirmation's snippet id to the view model's snippetDeletion. Both branches ask the fragment
 * for its view model at call time instead of caching it.
 */
package app.coroutines2;

import app.automations.ui.AdaptedReceiverCallback;
import app.bundle.BundleParcels;
import androidx.compose.runtime.Composer;
import app.callbacks.UiComposer;
import app.coroutine.ReferenceDispatch;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.PresentationActionReference;
import app.flow.DbHelper;
import app.ui.result.AutomationListResult;

import android.os.Bundle;
import android.os.Parcelable;

import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetAction;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public final class SelectSnippetLambda implements Function2 {
   public final int kind;
   /**
    * The only source of the view model in both branches; it is fetched again before each callback
    * is built.
    */
   public final SelectSnippetFragment fragment;

   public SelectSnippetLambda(SelectSnippetFragment fragment, int kindVal) {
      super();
      kind = kindVal;
      this.fragment = fragment;
   }

   // kind 0 renders the screen content; any other kind handles the delete confirmation result
   @Override
   public final Object invoke(Object o, Object arg) {
      Unit it = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            UiComposer composer = (UiComposer) o;
            int changed = ((Number) arg).intValue();
            KProperty[] properties = SelectSnippetFragment.properties;
            if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               // collectState ties contentState to the composer, and getValue reads the
               // AutomationListResult current for this pass.
               AutomationListResult state = (AutomationListResult) DbHelper.collectState(
                     this.fragment.getViewModel().contentState, composer
                  )
                  .getValue();
               SelectSnippetViewModel viewModel = this.fragment.getViewModel();
               boolean viewModelChanged = composer.hasChanged(viewModel);
               // This remember pattern repeats for all six callbacks. The next remembered slot is
               // read, and a new reference is built and stored only when the view model has
               // changed or the slot is still empty, so recompositions reuse the same instance.
               // Each getRemembered reads the next slot in turn, so these six blocks must keep
               // this fixed order.
               Object onEmptyButtonClick = composer.getRemembered();
               if (viewModelChanged || onEmptyButtonClick == Composer.Companion.getEmpty()) {
                  onEmptyButtonClick = new ActionDispatcher(
                     1, viewModel, SelectSnippetViewModel.class, "onEmptyViewButtonClick", "onEmptyViewButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 9
                  );
                  composer.setRemembered(onEmptyButtonClick);
               }

               onEmptyButtonClick = (KFunction) onEmptyButtonClick;
               viewModel = this.fragment.getViewModel();
               viewModelChanged = composer.hasChanged(viewModel);
               Object onEmptySecondButtonClick = composer.getRemembered();
               if (viewModelChanged || onEmptySecondButtonClick == Composer.Companion.getEmpty()) {
                  onEmptySecondButtonClick = new ActionDispatcher(
                     1,
                     viewModel,
                     SelectSnippetViewModel.class,
                     "onEmptyViewSecondButtonClick",
                     "onEmptyViewSecondButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V",
                     0,
                     10
                  );
                  composer.setRemembered(onEmptySecondButtonClick);
               }

               onEmptySecondButtonClick = (KFunction) onEmptySecondButtonClick;
               viewModel = this.fragment.getViewModel();
               viewModelChanged = composer.hasChanged(viewModel);
               Object onSnippetItemClick = composer.getRemembered();
               if (viewModelChanged || onSnippetItemClick == Composer.Companion.getEmpty()) {
                  // onSnippetItemClick takes an int and a SnippetItemVs, so it gets a two-argument
                  // reference and is later passed as the Function2.
                  onSnippetItemClick = new ReferenceDispatch(
                     2, viewModel, SelectSnippetViewModel.class, "onSnippetItemClick", "onSnippetItemClick(ILcom/evrilin/ui/livechat/snippet/base/presentation/SnippetItemVs;)V", 0, 3
                  );
                  composer.setRemembered(onSnippetItemClick);
               }

               onSnippetItemClick = (KFunction) onSnippetItemClick;
               viewModel = this.fragment.getViewModel();
               viewModelChanged = composer.hasChanged(viewModel);
               Object onCreateNewSnippetClick = composer.getRemembered();
               if (viewModelChanged || onCreateNewSnippetClick == Composer.Companion.getEmpty()) {
                  // A no-argument reference, later passed as the Function0 create callback.
                  onCreateNewSnippetClick = new PresentationActionReference(
                     0, viewModel, SelectSnippetViewModel.class, "onCreateNewSnippetClick", "onCreateNewSnippetClick()V", 0, 19
                  );
                  composer.setRemembered(onCreateNewSnippetClick);
               }

               onCreateNewSnippetClick = (KFunction) onCreateNewSnippetClick;
               viewModel = this.fragment.getViewModel();
               viewModelChanged = composer.hasChanged(viewModel);
               Object onContextMenuItemClick = composer.getRemembered();
               if (viewModelChanged || onContextMenuItemClick == Composer.Companion.getEmpty()) {
                  onContextMenuItemClick = new ActionDispatcher(
                     1,
                     viewModel,
                     SelectSnippetViewModel.class,
                     "onContextMenuItemClick",
                     "onContextMenuItemClick(Lcom/evrilin/design/compose/component/contextmenu/ContextMenuItemVs;)V",
                     0,
                     11
                  );
                  composer.setRemembered(onContextMenuItemClick);
               }

               onContextMenuItemClick = (KFunction) onContextMenuItemClick;
               viewModel = this.fragment.getViewModel();
               viewModelChanged = composer.hasChanged(viewModel);
               Object onBackPressed = composer.getRemembered();
               if (viewModelChanged || onBackPressed == Composer.Companion.getEmpty()) {
                  // onBackPressed returns a boolean, as the trailing Z of its descriptor shows;
                  // this reference is later passed as the Function0 back callback.
                  onBackPressed = new AdaptedReceiverCallback(
                     0,
                     viewModel,
                     SelectSnippetViewModel.class,
                     "onBackPressed",
                     "onBackPressed()Z",
                     8,
                     2
                  );
                  composer.setRemembered(onBackPressed);
               }

               // The casts follow SnippetContent's parameter order: two Function1 empty-view
               // handlers, the Function2 item click, the Function0 create click, the Function1
               // menu click, then the Function0 back handler. The changed flags passed are 0.
               SnippetScreens.SnippetContent(state, (Function1) onEmptyButtonClick, (Function1) onEmptySecondButtonClick, (Function2) onSnippetItemClick, (Function0) onCreateNewSnippetClick, (Function1) onContextMenuItemClick, (Function0) onBackPressed, composer, 0);
            } else {
               // Reached when shouldCompose returns false; the remembered callbacks stay as they
               // are.
               composer.skipGroup();
            }

            return it;
         }
         default: {
            // For a non-zero kind the first argument is the result key and the second the result
            // Bundle.
            String key = (String) o;
            Bundle bundle = (Bundle) arg;
            KProperty[] properties = SelectSnippetFragment.properties;
            // Looks up a DeleteConfirm stored under key; the check below ignores a null result,
            // whatever causes it.
            Parcelable parcelable = (Parcelable) BundleParcels.getParcelable(key, bundle, bundle, key, SelectSnippetAction.DeleteConfirm.class);
            SelectSnippetAction.DeleteConfirm confirm = (SelectSnippetAction.DeleteConfirm) parcelable;
            if (confirm != null) {
               SelectSnippetViewModel viewModel = this.fragment.getViewModel();
               long snippetId = confirm.getSnippetId();
               // Deletion goes through the snippetDeletion helper, using the id carried by the
               // confirmation.
               viewModel.snippetDeletion.onDeleteConfirmed(snippetId);
            }

            return it;
         }
      }
   }
}
