/*
 * Decides which SearchView keys to consume. A selected suggestion in an open popup gets the key
 * first. An Enter release with non-empty text and no modifiers launches the search. Any other key
 * is left unconsumed.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;

public final class SearchKeyListener
  implements View.OnKeyListener
{
  private SearchView searchView;

  public SearchKeyListener(SearchView searchView)
  {
    this.searchView = searchView;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    // Without getSearchable set, the key is left unconsumed for other handlers.
    if (SearchView.getSearchable(this.searchView) == null)
      return false;
    // getListSelection returns -1 when no row is selected, so an open popup with nothing
    // highlighted falls through to the Enter check.
    if ((SearchView.getQueryTextView(this.searchView).isPopupShowing()) && (SearchView.getQueryTextView(this.searchView).getListSelection() != -1))
      return SearchView.onSuggestionsKey(this.searchView, keyCode, event);
    // Keycode 66 is Enter and action 1 is key-up, so the search fires on release, not press.
    if ((!SearchView.SearchAutoComplete.isEmpty(SearchView.getQueryTextView(this.searchView))) && (KeyEventCompat.hasNoModifiers(event)) && (event.getAction() == 1) && (keyCode == 66))
    {
      // Cancelling the pending long press keeps the same key press from also being treated as a
      // long press.
      view.cancelLongPress();
      SearchView.launchQuerySearch(this.searchView, SearchView.getQueryTextView(this.searchView).getText().toString());
      return true;
    }
    return false;
  }
}
