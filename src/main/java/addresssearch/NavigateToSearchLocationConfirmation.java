/*
 * Describes the navigation action that opens the search location confirmation screen and carries
 * one AddressSearchConfirmationParams under the argument key "params". getArguments chooses at
 * runtime how to store the params: it uses putParcelable when the class is Parcelable and falls
 * back to putSerializable. Otherwise it builds an error message, passes it to j2_2.a and returns
 * null. Equality, hash code and text form depend only on the params.
 */
package addresssearch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams;

import java.io.Serializable;

public final class NavigateToSearchLocationConfirmation implements NavDirections {
   public final AddressSearchConfirmationParams params;

   public NavigateToSearchLocationConfirmation(AddressSearchConfirmationParams params) {
      this.params = params;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The check runs on the class, not on the instance, so every call takes the same branch.
      boolean parcelable = Parcelable.class.isAssignableFrom(AddressSearchConfirmationParams.class);
      Parcelable params = this.params;
      if (parcelable) {
         bundle.putParcelable("params", params);
      } else {
         if (!Serializable.class.isAssignableFrom(AddressSearchConfirmationParams.class)) {
            StringBuilder message = new StringBuilder();
            message = message.append(AddressSearchConfirmationParams.class.getName());
            message = message.append(" must implement Parcelable or Serializable or must be an Enum.");
            // Both Parcelable and Serializable are ruled out here, so the message is handed to
            // j2_2.a and getArguments gives back null instead of a bundle.
            j2_2.a(message.toString());
            return null;
         }

         bundle.putSerializable("params", (Serializable)params);
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.navigate_to_search_location_confirmation;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof NavigateToSearchLocationConfirmation)) {
            return false;
         }

         NavigateToSearchLocationConfirmation otherDirections = (NavigateToSearchLocationConfirmation)other;
         Object params = this.params;
         Object otherParams = otherDirections.params;
         // Two directions are equal exactly when their params are equal; a null params on this
         // side would throw NullPointerException.
         if (!params.equals(otherParams)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Uses only the params hash, which matches equals.
      return this.params.hashCode();
   }

   public final String toString() {
      return "NavigateToSearchLocationConfirmation(params=" + this.params + ")";
   }
}
