/*
 * Back-press handler bound to one FbPermissionsNotGrantedFragment and constructed by passing true
 * to BackCallback.
 */
package signin;

import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment;

import app.channels.events.NavigationAction;
import app.navigation.FragmentNavigation;
import app.ui.callbacks.BackCallback;

public final class BackPressCallback extends BackCallback {
   public final FbPermissionsNotGrantedFragment fragment;

   public BackPressCallback(FbPermissionsNotGrantedFragment fragment) {
      this.fragment = fragment;
      super(true);
   }

   @Override
   public void handleOnBackPressed() {
      // Each back press is forwarded to FragmentNavigation as NavigationAction.DEFAULT for the
      // held fragment.
      FragmentNavigation.handleNavEvent(this.fragment, NavigationAction.DEFAULT);
   }
}
