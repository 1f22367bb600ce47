/*
 * Connects a search view to the search fragment: each text change starts a new search, and a
 * submit only hides the keyboard.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import app.util7.Avatar;

import com.evrilin.ui.page.search.messages.SearchMessagesFragment;

import widget.QueryTextListener;

public final class SearchViewListener implements QueryTextListener {
    public final SearchMessagesFragment fragment;
    public final SearchView searchView;

    public SearchViewListener(final SearchMessagesFragment searchMessagesFragment, final SearchView searchView) {
        this.fragment = searchMessagesFragment;
        this.searchView = searchView;
    }

    @Override
    public void onQueryTextChange(final String s) {
        // Runs on every text change and uses the fragment's current page id.
        this.fragment.getViewModel().performSearch(this.fragment.getPageId(), s);
    }

    @Override
    public void onQueryTextSubmit(final String s) {
        // No search is started here; the query was already sent on the last text change.
        Avatar.hideKeyboard(this.fragment, this.searchView);
    }
}
