package app.ui;

import android.support.v7.widget.SearchView;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable
{
	private SearchView searchView;

	public ShowKeyboardRunnable(SearchView searchview)
	{
		this.searchView = searchview;
	}

	public final void run()
	{
		InputMethodManager inputmethodmanager = (InputMethodManager)this.searchView.getContext().getSystemService("input_method");
		if (inputmethodmanager != null)
		{
			SearchView.if_ invoker = SearchView.ˎ;
			SearchView view = this.searchView;
			// Try the reflected method first, fall back to showSoftInput
			if (invoker.ˏ != null)
			{
				try
				{
					invoker.ˏ.invoke(inputmethodmanager, 0, null);
					return;
				}
				catch (Exception e)
				{
				}
			}
			inputmethodmanager.showSoftInput(view, 0);
		}
	}
	
}
