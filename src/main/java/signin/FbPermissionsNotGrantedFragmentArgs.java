/*
 * Navigation arguments for FbPermissionsNotGrantedFragment, carrying one required, non-null
 * ScreenName that fromBundle reads from a Bundle. Equality and hash depend on screenName alone.
 */
package signin;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.analytics.ScreenName;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.bundle.BundleArgs;
import androidx.navigation.NavArgs;
import app.util.ArgumentChecks;

public final class FbPermissionsNotGrantedFragmentArgs implements NavArgs {
   public final ScreenName screenName;

   public FbPermissionsNotGrantedFragmentArgs(ScreenName screenName) {
      this.screenName = screenName;
   }

   @JvmStatic
   public static final FbPermissionsNotGrantedFragmentArgs fromBundle(Bundle bundle) {
      // Three checks run in order: the screenName key must be present, ScreenName must be
      // Parcelable or Serializable, and the stored value must be non-null. Each failure reports a
      // message, and if those reporting calls return, the method returns null.
      if (BundleArgs.containsArgument(bundle, FbPermissionsNotGrantedFragmentArgs.class, "screenName")) {
         if (!Parcelable.class.isAssignableFrom(ScreenName.class) && !Serializable.class.isAssignableFrom(ScreenName.class)) {
            j2_2.a(ScreenName.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
         } else {
            // Uses the untyped Bundle.get and a cast, so a value of another type under this key
            // throws ClassCastException.
            ScreenName screenName = (ScreenName)bundle.get("screenName");
            if (screenName != null) {
               return new FbPermissionsNotGrantedFragmentArgs(screenName);
            }

            ArgumentChecks.fail("Argument \"screenName\" is marked as non-null but was passed a null value.");
         }
      } else {
         ArgumentChecks.fail("Required argument \"screenName\" is missing and does not have an android:defaultValue");
      }

      return null;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Both identity and a matching screenName reach the shared result = true below.
      if (this != other) {
         if (!(other instanceof FbPermissionsNotGrantedFragmentArgs)) {
            return false;
         }

         if (!this.screenName.equals(((FbPermissionsNotGrantedFragmentArgs)other).screenName)) {
            return false;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      return this.screenName.hashCode();
   }

   @Override
   public String toString() {
      return "FbPermissionsNotGrantedFragmentArgs(screenName=" + this.screenName + ")";
   }
}
