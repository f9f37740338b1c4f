package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;

/**
 * Routes a click by matching the clicked view against the views held by the SearchView. The first
 * match wins, and a view that matches none is ignored.
 */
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
    if (view == SearchView.ᐝ(this.searchView))
    {
      SearchView.ʻ(this.searchView);
      return;
    }
    if (view == SearchView.ʼ(this.searchView))
    {
      SearchView.ʽ(this.searchView);
      return;
    }
    if (view == SearchView.ͺ(this.searchView))
    {
      SearchView.ι(this.searchView);
      return;
    }
    if (view == SearchView.ʾ(this.searchView))
    {
      SearchView.ʿ(this.searchView);
      return;
    }
    if (view == SearchView.ˈ(this.searchView))
    {
      SearchView.ˉ(this.searchView);
    }
  }
}
