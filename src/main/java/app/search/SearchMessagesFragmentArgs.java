/*
 * Navigation arguments for the message search screen: a required Page.Id read from a Bundle.
 * fromBundle checks, in order, that the key exists, that Page.Id can be stored in a Bundle, and
 * that the stored value is non-null. It reports each failure through Preconditions.fail or j2_2.a.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import checks.Preconditions;

import strings.AuthHeaders;

public final class SearchMessagesFragmentArgs implements androidx.navigation.NavArgs {
    public final Page.Id pageId;

    public SearchMessagesFragmentArgs(Page.Id pageId) {
        this.pageId = pageId;
    }

    @JvmStatic
    public static final SearchMessagesFragmentArgs fromBundle(final Bundle bundle) {
        if(!HashUtils.hasArgument(bundle, SearchMessagesFragmentArgs.class, "pageId")) {
            Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        } else {
            // Page.Id must be Parcelable or Serializable to be read from a Bundle; otherwise the
            // type name is put into the message passed to j2_2.a.
            if(!Parcelable.class.isAssignableFrom(Page.Id.class) && !Serializable.class.isAssignableFrom(Page.Id.class)) {
                j2_2.a(Page.Id.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            } else {
                final Object value = bundle.get("pageId");
                if(value != null) {
                    // The cast assumes the stored value is a Page.Id; a value of any other type
                    // throws ClassCastException.
                    return new SearchMessagesFragmentArgs((Page.Id)value);
                }
                Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof SearchMessagesFragmentArgs) {
                final SearchMessagesFragmentArgs searchMessagesFragmentArgs = (SearchMessagesFragmentArgs)obj;
                // Equality and hashing depend only on pageId.
                if(!this.pageId.equals(searchMessagesFragmentArgs.pageId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.pageId.hashCode();
    }

    @Override
    public String toString() {
        // The text is built through AuthHeaders.wrapValue with a class-name prefix and a closing
        // parenthesis.
        return AuthHeaders.wrapValue(this.pageId, "SearchMessagesFragmentArgs(pageId=", ")");
    }
}
