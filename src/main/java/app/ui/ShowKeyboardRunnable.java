/*
 * Asks the input method manager to show the soft keyboard for a SearchView. It tries the reflected
 * showSoftInputUnchecked held by SearchView.HIDDEN_METHOD_INVOKER first, and otherwise uses the
 * public showSoftInput call.
 */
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
		// Without an input method service, nothing happens.
		if (inputmethodmanager != null)
		{
			SearchView.if_ invoker = SearchView.HIDDEN_METHOD_INVOKER;
			SearchView view = this.searchView;
			// Try the reflected method first, fall back to showSoftInput
			if (invoker.showSoftInputUnchecked != null)
			{
				try
				{
					invoker.showSoftInputUnchecked.invoke(inputmethodmanager, 0, null);
					return;
				}
				catch (Exception e)
				{
				}
			}
			// Reached when the reflected method is absent or its invocation threw.
			inputmethodmanager.showSoftInput(view, 0);
		}
	}
	
}
