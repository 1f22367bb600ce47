/*
 * Wraps two no-argument actions on a select-snippet fragment, chosen by kind. Kind 0 cancels
 * through the view model, and any other kind returns the fragment's ViewModelStore.
 */
package app.coroutines2;

import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SelectSnippetStoreLambda implements Function0 {
   public final int kind;
   public final SelectSnippetFragment fragment;

   public SelectSnippetStoreLambda(SelectSnippetFragment fragment, int kindVal) {
      super();
      kind = kindVal;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            KProperty[] properties = SelectSnippetFragment.properties;
            this.fragment.getViewModel().onCancel();
            // After the cancel call this path returns a boxed false, never a store.
            return false;
         }
         default: {
            return this.fragment.getViewModelStore();
         }
      }
   }
}
