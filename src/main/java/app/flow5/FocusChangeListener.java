/*
 * One focus-change listener serves many screens: the kind given at construction picks the branch
 * and the type that target is cast to. For kinds 0–3, 6, 8 and every unmatched value, gaining
 * focus passes the fragment and the view's focused widget to Avatar.showKeyboard, and losing focus
 * does nothing. Kind 4 calls its delegate on every change, kind 5 records the flag on its
 * delegate, and kind 7 hands an EditText array to DateSelector.m.
 */
package app.flow5;

import android.view.View;
import android.widget.EditText;

import app.util7.Avatar;

import com.google.android.material.datepicker.DateSelector;
import com.evrilin.ui.page.search.audience.SearchAudienceFragment;
import com.evrilin.ui.page.search.messages.SearchMessagesFragment;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;

import kotlin.reflect.KProperty;

public final class FocusChangeListener implements View.OnFocusChangeListener {
   /**
    * Kind must agree with the runtime type of target, or the cast in onFocusChange throws
    * ClassCastException.
    */
   public final int kind;
   public final Object target;

   public FocusChangeListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch(this.kind) {
      case 0: {
         SearchAudienceFragment fragment = (SearchAudienceFragment)this.target;
         if (hasFocus) {
            // findFocus returns this view or the descendant that actually holds focus, so the
            // keyboard call gets the real focused widget.
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

         return;
      }
      case 1: {
         EditSequencesFragment fragment = (EditSequencesFragment)this.target;
         KProperty[] delegatedProperties = EditSequencesFragment.delegatedProperties;
         if (hasFocus) {
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

         return;
      }
      case 2: {
         SearchMessagesFragment fragment = (SearchMessagesFragment)this.target;
         if (hasFocus) {
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

         return;
      }
      case 3: {
         SelectUserSequenceFragment fragment = (SelectUserSequenceFragment)this.target;
         if (hasFocus) {
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

         return;
      }
      case 4: {
         // Runs on both gain and loss of focus, because hasFocus is never consulted here.
         ki.c_2 delegate = (ki.c_2)this.target;
         delegate.s(delegate.t());
         return;
      }
      case 5: {
         ki.i_2 delegate = (ki.i_2)this.target;
         // The flag is stored before p is called, and only a loss of focus goes on to call
         // s(false) and clear m.
         delegate.l = hasFocus;
         delegate.p();
         if (!hasFocus) {
            delegate.s(false);
            delegate.m = false;
         }

         return;
      }
      case 6: {
         EditTagsFragment fragment = (EditTagsFragment)this.target;
         KProperty[] delegatedProperties = EditTagsFragment.delegatedProperties;
         if (hasFocus) {
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

         return;
      }
      // The target here is an EditText array rather than a fragment, and it is passed on with the
      // view and the flag for every change.
      case 7:
         DateSelector.m((EditText[])this.target, view, hasFocus);
         return;
      case 8: {
         SelectUserTagFragment fragment = (SelectUserTagFragment)this.target;
         if (hasFocus) {
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

         return;
      }
      // Kind 9 and any unmatched value, negatives included, land here and cast target to
      // EditCufsFragment.
      default: {
         EditCufsFragment fragment = (EditCufsFragment)this.target;
         KProperty[] delegatedProperties = EditCufsFragment.delegatedProperties;
         if (hasFocus) {
            View focused = view.findFocus();
            Avatar.showKeyboard(fragment, focused);
         }

      }
      }
   }
}
