/*
 * Combines the home action, navigation and load callback interfaces with callbacks for lifecycle,
 * paging, search and loading state, all of which a home screen implementation must provide.
 */
package app.ui.screens;

import home.items.HomeActions;
import home.nav.HomeNavEvents;
import ui.items.HomeLoadEvents;

public interface HomeEvents extends HomeActions, HomeNavEvents, HomeLoadEvents {
     void hideLoading();

     void onBackClick();

     void onDestroy();

     void onError();

     void onPageSelected(int page);

     void onResume();

     void onSearch();

     void showEmptyState();

     void showProgress();
}
