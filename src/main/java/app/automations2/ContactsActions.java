/*
 * Gathers the screen events for a contacts list: item actions, navigation, retry, refresh and
 * resume, plus the paging callbacks it inherits.
 */
package app.automations2;

import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs;
import paging.PageCallbacks;
import paging.PageDirectionListener;

public interface ContactsActions extends PageCallbacks, PageDirectionListener {
    void onAction(ContactItemVs item);

    void onNavigationIconClick();

    void onRetry();

    void onRefresh();

    void onResume();
}
