package android.support.v7.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import java.lang.reflect.Method;

import app.ui.BaseCursorAdapter;

/**
 * Stand-in for the appcompat-v7 (release 19/20) SearchView, with the static accessors app.ui calls
 * under the shrunk names the app's copy gave them. It has no child views of its own, and its
 * handlers do nothing.
 */
public class SearchView extends View {
    /** the reflector of hidden IME methods; none is found here */
    public static final if_ HIDDEN_METHOD_INVOKER = new if_();
    private View searchButton;
    private View closeButton;
    private View submitButton;
    private View voiceButton;
    private SearchAutoComplete queryTextView;
    private BaseCursorAdapter suggestionsAdapter;
    private View.OnFocusChangeListener onQueryTextFocusChangeListener;
    private Object searchable;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** updateFocusedState */
    public static void updateFocusedState(SearchView view) {
    }

    /** onItemClicked */
    public static void onItemClicked(SearchView view, int position) {
    }

    /** onSuggestionsKey */
    public static boolean onSuggestionsKey(SearchView view, int keyCode, KeyEvent event) {
        return false;
    }

    /** launchQuerySearch */
    public static void launchQuerySearch(SearchView view, String query) {
    }

    /** the suggestions adapter */
    public static BaseCursorAdapter getSuggestionsAdapter(SearchView view) {
        return view.suggestionsAdapter;
    }

    /** the query text focus listener */
    public static View.OnFocusChangeListener getOnQueryTextFocusChangeListener(SearchView view) {
        return view.onQueryTextFocusChangeListener;
    }

    /** adjustDropDownSizeAndPosition */
    public static void adjustDropDownSizeAndPosition(SearchView view) {
    }

    /** the search button */
    public static View getSearchButton(SearchView view) {
        return view.searchButton;
    }

    /** onSearchClicked */
    public static void onSearchClicked(SearchView view) {
    }

    /** the close button */
    public static View getCloseButton(SearchView view) {
        return view.closeButton;
    }

    /** onCloseClicked */
    public static void onCloseClicked(SearchView view) {
    }

    /** the submit button */
    public static View getSubmitButton(SearchView view) {
        return view.submitButton;
    }

    /** onSubmitQuery */
    public static void onSubmitQuery(SearchView view) {
    }

    /** the voice button */
    public static View getVoiceButton(SearchView view) {
        return view.voiceButton;
    }

    /** onVoiceClicked */
    public static void onVoiceClicked(SearchView view) {
    }

    /** the query text view */
    public static SearchAutoComplete getQueryTextView(SearchView view) {
        return view.queryTextView;
    }

    /** forceSuggestionQuery */
    public static void forceSuggestionQuery(SearchView view) {
    }

    /** the searchable info */
    public static Object getSearchable(SearchView view) {
        return view.searchable;
    }

    /** AutoCompleteTextViewReflector */
    public static class if_ {
        /** showSoftInputUnchecked */
        public Method showSoftInputUnchecked;
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** isEmpty */
        public static boolean isEmpty(SearchAutoComplete view) {
            return TextUtils.getTrimmedLength(view.getText()) == 0;
        }
    }
}
