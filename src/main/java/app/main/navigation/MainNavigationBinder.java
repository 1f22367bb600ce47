/*
 * Keeps a reference to the main navigation fragment and offers it to the tab bar as a
 * TabBarListener.
 */
package app.main.navigation;

import com.evrilin.ui.main.MainNavigationFragment;

import tabbar.TabBarListener;

public final class MainNavigationBinder implements TabBarListener {
    public MainNavigationBinder(MainNavigationFragment fragment) {
        this.fragment = fragment;
    }

    public final MainNavigationFragment fragment;
}
