/*
 * Connects the audience search view to its fragment. Each text change sends the fragment's page id
 * and the new text to the view model's search. Submitting only hides the keyboard, since results
 * already follow every change.
 */
package app.flow5;

import androidx.appcompat.widget.SearchView;

import app.util7.Avatar;

import com.evrilin.ui.page.search.audience.SearchAudienceFragment;

import p.SearchQueryListener;

public final class SearchAudienceQueryListener implements SearchQueryListener {
   public final SearchAudienceFragment fragment;
   public final SearchView searchView;

   public SearchAudienceQueryListener(SearchAudienceFragment fragment, SearchView searchView) {
      this.fragment = fragment;
      this.searchView = searchView;
   }

   @Override
   public final void onQueryTextChange(String newText) {
      SearchAudienceFragment fragment = this.fragment;
      fragment.getViewModel().search(fragment.getPageId(), newText);
   }

   @Override
   public final void onQueryTextSubmit(String query) {
      Avatar.hideKeyboard(this.fragment, this.searchView);
   }
}
