/*
 * Defines the base contract for an action bar: subclasses must supply the window title, themed
 * context, home button, display options, background, menu invalidation, key shortcuts, destroy
 * handling, animation toggling and configuration changes. The optional features get fallbacks
 * here: queries answer false, collapseActionView does nothing and startActionMode returns null, so
 * callers get a negative answer unless a subclass overrides them.
 */
package appcompat.dialog;

import android.content.Context;
import android.view.KeyEvent;

import app.automation.buttons.ResourceHolder;

public abstract class ActionBar {

    public abstract void setWindowTitle(CharSequence title);

    public abstract Context getThemedContext();

    public boolean isOverflowMenuShowing() {
        return false;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public void collapseActionView() {
    }

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract int getDisplayOptions();

    public abstract void setBackgroundVisible(boolean visible);

    public abstract void invalidateOptionsMenu();

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public abstract boolean performKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean onDestroy();

    public boolean isShowing() {
        return false;
    }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    /**
     * Returns null unless overridden, so callers must handle having no action mode.
     */
    public n.b_2 startActionMode(ResourceHolder listener) {
        return null;
    }

    public abstract void onConfigurationChanged();
}
