/*
 * Navigation argument holder carrying one required ConfirmChannelReplaceParams for the
 * channel-replacement confirmation screen. fromBundle checks in order that the params key exists,
 * that the params type can be stored in a bundle, and that the stored value is non-null. It builds
 * an instance only when all three hold. Equality and hashing follow the params object, so two
 * holders that wrap equal params are interchangeable.
 */
package app.livechat.shortcut;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.ArgumentBundles;

import w2.i0_2;

import androidx.navigation.NavArgs;

public final class ConfirmChannelReplaceFragmentArgs implements NavArgs {
   public final ConfirmChannelReplaceParams params;

   public ConfirmChannelReplaceFragmentArgs(ConfirmChannelReplaceParams params) {
      this.params = params;
   }

   @JvmStatic
   public static final ConfirmChannelReplaceFragmentArgs fromBundle(Bundle bundle) {
      if (ArgumentBundles.hasArgument(bundle, ConfirmChannelReplaceFragmentArgs.class, "params")) {
         // This tests the declared class, not the value, so it gives the same result on every
         // call.
         if (!Parcelable.class.isAssignableFrom(ConfirmChannelReplaceParams.class)
               && !Serializable.class.isAssignableFrom(ConfirmChannelReplaceParams.class)) {
            j2_2.a(ConfirmChannelReplaceParams.class.getName()
                  .concat(" must implement Parcelable or Serializable or must be an Enum."));
         } else {
            // bundle.get returns an untyped Object, and the cast relies on the type check just
            // above.
            ConfirmChannelReplaceParams params = (ConfirmChannelReplaceParams)bundle.get("params");
            if (params != null) {
               return new ConfirmChannelReplaceFragmentArgs(params);
            }

            // Reached only when the key is present but holds null.
            i0_2.f("Argument \"params\" is marked as non-null but was passed a null value.");
         }
      } else {
         i0_2.f("Required argument \"params\" is missing and does not have an android:defaultValue");
      }

      // Every failing branch reaches this point once its call returns, so callers receive null.
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfirmChannelReplaceFragmentArgs)) {
         return false;
      } else {
         ConfirmChannelReplaceFragmentArgs args = (ConfirmChannelReplaceFragmentArgs)other;
         // Holders are equal when their params are equal, and hashCode below uses the same field
         // to stay consistent.
         return this.params.equals(args.params);
      }
   }

   @Override
   public final int hashCode() {
      return this.params.hashCode();
   }

   @Override
   public final String toString() {
      return "ConfirmChannelReplaceFragmentArgs(params=" + this.params + ")";
   }
}
