/*
 * Routes clicks on SearchView's child views by reference equality. Clicks on the search, close,
 * submit and voice buttons each call their matching action, and a click on the query field forces
 * a suggestion query.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;

public final class SearchViewClickListener
  implements View.OnClickListener
{
  private SearchView searchView;

  public SearchViewClickListener(SearchView searchView)
  {
    this.searchView = searchView;
  }

  @Override
  public final void onClick(View view)
  {
    // Checks run in order and return on the first match, so each click calls at most one action.
    if (view == SearchView.getSearchButton(this.searchView))
    {
      SearchView.onSearchClicked(this.searchView);
      return;
    }
    if (view == SearchView.getCloseButton(this.searchView))
    {
      SearchView.onCloseClicked(this.searchView);
      return;
    }
    if (view == SearchView.getSubmitButton(this.searchView))
    {
      SearchView.onSubmitQuery(this.searchView);
      return;
    }
    if (view == SearchView.getVoiceButton(this.searchView))
    {
      SearchView.onVoiceClicked(this.searchView);
      return;
    }
    // This branch is last and has no return; a view matching none of the checks is ignored.
    if (view == SearchView.getQueryTextView(this.searchView))
    {
      SearchView.forceSuggestionQuery(this.searchView);
    }
  }
}
