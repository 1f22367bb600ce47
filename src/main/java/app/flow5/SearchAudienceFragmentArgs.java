/*
 * Navigation argument holder for the audience search screen, carrying one required page id.
 * fromBundle checks the bundle in a fixed order: the key must exist, Page.Id must be Parcelable or
 * Serializable, and the stored value must be non-null. An instance is built only when all three
 * hold.
 */
package app.flow5;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.ArgumentBundles;

import w2.i0_2;

import g6.AuthHeaders;

import androidx.navigation.NavArgs;

public final class SearchAudienceFragmentArgs implements NavArgs {
   public final Page.Id pageId;

   public SearchAudienceFragmentArgs(Page.Id pageId) {
      this.pageId = pageId;
   }

   @JvmStatic
   public static final SearchAudienceFragmentArgs fromBundle(Bundle bundle) {
      if (ArgumentBundles.hasArgument(bundle, SearchAudienceFragmentArgs.class, "pageId")) {
         // This checks the declared type, not the stored value, before the untyped bundle entry is
         // read and cast.
         if (!Parcelable.class.isAssignableFrom(Page.Id.class) && !Serializable.class.isAssignableFrom(Page.Id.class)) {
            j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
         } else {
            // The cast relies on the type check above, because bundle.get returns an untyped
            // Object.
            Page.Id pageId = (Page.Id)bundle.get("pageId");
            if (pageId != null) {
               return new SearchAudienceFragmentArgs(pageId);
            }

            // Reached only when the key exists but holds null.
            i0_2.f("Argument \"pageId\" is marked as non-null but was passed a null value.");
         }
      } else {
         i0_2.f("Required argument \"pageId\" is missing and does not have an android:defaultValue");
      }

      // Every error branch above falls through to this point once its call returns, so the caller
      // gets null instead of an instance.
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchAudienceFragmentArgs)) {
         return false;
      } else {
         SearchAudienceFragmentArgs args = (SearchAudienceFragmentArgs)other;
         // Two holders are equal exactly when their page ids are equal, and hashCode below keeps
         // to the same rule.
         return this.pageId.equals(args.pageId);
      }
   }

   @Override
   public final int hashCode() {
      return this.pageId.hashCode();
   }

   @Override
   public final String toString() {
      return AuthHeaders.wrap(this.pageId, "SearchAudienceFragmentArgs(pageId=", ")");
   }
}
