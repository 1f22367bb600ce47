/*
 * Navigation direction to the custom menu destination, carrying a CustomMenuArgs value that is
 * packed into a Bundle under the key params. Equality, hash code and text form depend only on that
 * value, so two directions with equal args are interchangeable.
 */
package app.livechat.conversation;

import android.os.Bundle;
import android.os.Parcelable;

import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import java.io.Serializable;

import navigation.Directions;

public final class NavigateToMenu implements Directions {
  public final CustomMenuArgs params;

  public NavigateToMenu(CustomMenuArgs params) {
    this.params = params;
  }

  @Override
  public final int getActionId() {
    return R.id.navigate_to_menu;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();
    // Parcelable is tried before Serializable. The check depends only on the CustomMenuArgs class,
    // so every call takes the same branch. If neither applies, a message naming the class is
    // passed to j2_2.a and null is returned.
    if (Parcelable.class.isAssignableFrom(CustomMenuArgs.class)) {
      result.putParcelable("params", (Parcelable) this.params);
    } else if (Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
      result.putSerializable("params", (Serializable) (Object) this.params);
    } else {
      com.braze.j2_2.a(CustomMenuArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      return null;
    }
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavigateToMenu)) {
      return false;
    }
    NavigateToMenu that = (NavigateToMenu) other;
    return this.params.equals(that.params);
  }

  @Override
  public final int hashCode() {
    return this.params.hashCode();
  }

  @Override
  public final String toString() {
    return "NavigateToMenu(params=" + this.params + ")";
  }
}
