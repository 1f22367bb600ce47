/*
 * UI action whose behaviour is chosen by mode. Mode 0 delegates to AppUtils.handleBackPress, and
 * any other value opens the system notification settings page for this app. DEFAULT and
 * NOTIFICATION_SETTINGS are the shared instances for modes 0 and 1. There is no equals override,
 * so instances compare by identity.
 */
package app.channels.events;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util3.AppUtils;
import androidx.navigation.NavController;

public final class NavigationAction implements UiAction {
    public static final NavigationAction DEFAULT;
    public static final NavigationAction NOTIFICATION_SETTINGS;
    public final int mode;

    public NavigationAction(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        switch (mode) {
            case 0:
                AppUtils.handleBackPress(fragment, context);
                break;

            // Every nonzero mode lands here, not only 1.
            default:
                Context contextNullable = fragment.getContext();
                if (contextNullable != null) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    String packageName = contextNullable.getPackageName();
                    // The settings screen reads this extra to know which app's settings to show.
                    // Without a Context nothing is started.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                    contextNullable.startActivity(intent);
                }
                break;
        }
    }

    static {
        DEFAULT = new NavigationAction(0);
        NOTIFICATION_SETTINGS = new NavigationAction(1);
    }
}
