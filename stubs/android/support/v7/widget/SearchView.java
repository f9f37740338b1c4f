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
    public static final if_ ˎ = new if_();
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
    public static void ˊ(SearchView view) {
    }

    /** onItemClicked */
    public static void ˊ(SearchView view, int position) {
    }

    /** onSuggestionsKey */
    public static boolean ˊ(SearchView view, int keyCode, KeyEvent event) {
        return false;
    }

    /** launchQuerySearch */
    public static void ˊ(SearchView view, String query) {
    }

    /** the suggestions adapter */
    public static BaseCursorAdapter ˋ(SearchView view) {
        return view.suggestionsAdapter;
    }

    /** the query text focus listener */
    public static View.OnFocusChangeListener ˎ(SearchView view) {
        return view.onQueryTextFocusChangeListener;
    }

    /** adjustDropDownSizeAndPosition */
    public static void ˏ(SearchView view) {
    }

    /** the search button */
    public static View ᐝ(SearchView view) {
        return view.searchButton;
    }

    /** onSearchClicked */
    public static void ʻ(SearchView view) {
    }

    /** the close button */
    public static View ʼ(SearchView view) {
        return view.closeButton;
    }

    /** onCloseClicked */
    public static void ʽ(SearchView view) {
    }

    /** the submit button */
    public static View ͺ(SearchView view) {
        return view.submitButton;
    }

    /** onSubmitQuery */
    public static void ι(SearchView view) {
    }

    /** the voice button */
    public static View ʾ(SearchView view) {
        return view.voiceButton;
    }

    /** onVoiceClicked */
    public static void ʿ(SearchView view) {
    }

    /** the query text view */
    public static SearchAutoComplete ˈ(SearchView view) {
        return view.queryTextView;
    }

    /** forceSuggestionQuery */
    public static void ˉ(SearchView view) {
    }

    /** the searchable info */
    public static Object ˌ(SearchView view) {
        return view.searchable;
    }

    /** AutoCompleteTextViewReflector */
    public static class if_ {
        /** showSoftInputUnchecked */
        public Method ˏ;
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** isEmpty */
        public static boolean ˊ(SearchAutoComplete view) {
            return TextUtils.getTrimmedLength(view.getText()) == 0;
        }
    }
}
