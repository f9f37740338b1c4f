/*
 * Keeps one translation manager per app, built by create with the host Activity, which loads the
 * chosen locale's string map from SharedPreferences and answers translate lookups from it. Three
 * preference files hold the state: "selected_language" for the user's pick, "translation" for
 * cached content, charset, font link and interested locales, and "languages_available" for the
 * server's language lists and their fetch time. Network calls go through Translator and pass
 * listener objects that hold this manager. The package-private static helpers take the manager as
 * an explicit argument, so code outside an instance method can refresh caches, notify the host
 * callback or open the chooser, contribution and review dialogs.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrezo.translationlib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton: the constructor is private and stores itself in the static field, and every public
 * entry point works on that one object until reset clears it.
 */
@SuppressLint("InflateParams")
public final class TranslationManager {
	
	/**
	 * Null until create runs and again after reset, so getInstance returns null in those windows.
	 */
	private static TranslationManager instance = null;

	/**
	 * Host listener, which may be null; every call site here checks for null before calling
	 * onNoData or onResult.
	 */
	ArrayListener callback;
	
	/**
	 * Locale of the map currently held in translations; null when nothing is loaded or English was
	 * chosen.
	 */
	String locale = null;
	
	/**
	 * Source string to translated string; while null, translate returns its input unchanged.
	 */
	JSONObject translations;
	
	Activity activity;
	String packageName;
	
	String promptText;
	
	private TranslationManager(Activity activity, ArrayListener callback){
		this.activity = activity;
		this.callback = callback;
		
		// Published before any loading starts, so getInstance already returns this object while
		// the constructor is still running.
		instance = this;
		
		promptText = "Do You want to play this game in your native language?";
		
		this.packageName = activity.getPackageName();
		
		// This local shadows the field; the field stays null until loadDataFromLocal finds a
		// cached match.
		String locale = getSelectedLanguage();
		
		if(locale!=null){
			// A stored selection is served only from the local cache here; no network request is
			// made on this path.
			loadDataFromLocal(locale, new TranslationRequestCallback(this, new LanguageActivityCallback(this), packageName, locale)); 
		}else{
			SharedPreferences prefs = activity.getSharedPreferences("languages_available", 0);
			// The default "" never equals a real package name, so a missing entry counts as never
			// fetched and the language list is requested.
			String pkg = prefs.getString("pkg", "");
			if(!packageName.equals(pkg)){
				System.out.println("trying to load available language first time only.");
				fetchAvailableLanguages(new ActivityCallback(this));
			}
		}
	}
	
	public static TranslationManager getInstance(){
		return instance;
	}
	
	public static TranslationManager create(Activity activity, ArrayListener callback){
		// Only the first call builds the manager; later calls ignore their Activity and callback
		// and return the existing one until reset.
		if(instance==null){
			instance = new TranslationManager(activity, callback);
		}
		return instance;
	}
	
	public static void setServerUrl(String url){
		// Only values starting with an http or https scheme replace the base URL; anything else is
		// ignored without notice, and a null argument throws NullPointerException.
		if(url.startsWith("https://")||url.startsWith("http://")){
			Translator.baseUrl = url;
		}
	}
	
	static void loadTranslation(TranslationManager screen, String packageName, String locale, AdsListener listener){
		screen.loadDataFromLocal(locale, new TranslationRequestCallback(screen, listener, packageName, locale));
	}
	
	/**
	 * Resolves a locale against the cache and reports the outcome only through the given request
	 * callback: onSuccess with the JSON text on a hit, onSuccess(null) for English, and onFail2
	 * with a message otherwise.
	 */
	private void loadDataFromLocal(String selectedLocale, TranslationRequestCallback callback){
		
		System.out.println("LanguageManager.loadDataFromLocal()");
		
		// Any locale beginning with "en", for example "en_US", means untranslated text; every such
		// call ends in onSuccess(null).
		if(selectedLocale!=null&&selectedLocale.startsWith("en")){
			//reset every thing and set empty translations;
			if(locale!=null&&!locale.equals(selectedLocale)){
				SharedPreferences prefs = activity.getSharedPreferences("translation", 0);
				SharedPreferences.Editor editor = prefs.edit();
				editor.clear();
				editor.commit();
				
				translations = null;
				locale = null;
				setSelectedLanguage(locale);
				removeInterestedLocale(getSelectedLanguage());
				if(this.callback!=null){
					this.callback.onNoData();
				}
			}
			callback.onSuccess(null);
			return;
		}
		
		
		SharedPreferences prefs = activity.getSharedPreferences("translation", 0);
		// A hit needs both "pkg" and "locale" stored and the stored locale equal to the request;
		// the stored pkg value itself is not compared. Example: cache holds "fr_FR" and "de_DE" is
		// asked, so the result is onFail2 "translation not available for de_DE".
		if(selectedLocale!=null&&prefs.contains("pkg")&&prefs.contains("locale")&&selectedLocale.equals(prefs.getString("locale", null))){
			try {
				// Content defaults to "{}", giving an empty map; malformed stored JSON is reported
				// through onFail2 with the parser's message.
				translations = new JSONObject(prefs.getString("content", "{}"));
				this.locale = prefs.getString("locale", "en_UK");
				callback.onSuccess(translations.toString());
			} catch (JSONException e) {
				callback.onFail2(e.getMessage());
				e.printStackTrace();
			}
		}else{
			callback.onFail2("translation not available for "+selectedLocale);
		}
	}
	
	static void clearTranslation(TranslationManager screen){
		// Clears the whole "translation" file, including the interested-locale list, charset and
		// font link, but leaves the in-memory translations and locale fields as they were.
		SharedPreferences.Editor editor = screen.activity.getSharedPreferences("translation", 0).edit();
		editor.clear();
		editor.commit();
	}

	public final void fetchTranslation(String packageName, String locale){
		// When offline nothing is requested and no listener is notified, so a caller waiting for a
		// result gets nothing.
		if(isOnline()){
			Translator.fetchTranslation(packageName, locale, new LanguageLoader(this, locale, packageName));
		}
	}
	
	public final String getLocale(){
		return locale;
	}
	
	/**
	 * Writes the cache entry that loadDataFromLocal later reads; it does not change the in-memory
	 * map, which needs a fresh load to take effect.
	 */
	static void saveTranslation(TranslationManager screen, String pkg, JSONObject content, String locale, String fontLink, String charSet){
		SharedPreferences.Editor editor = screen.activity.getSharedPreferences("translation", 0).edit();
		editor.putString("pkg", pkg);
		editor.putString("locale", locale);
		editor.putString("content", content.toString());
		editor.putString("char_set", charSet);
		// A null link or the literal "false" removes any earlier link, so getFontUrl returns null
		// for this locale instead of a stale font.
		if(fontLink!=null&&!fontLink.equals("false")){
			editor.putString("font-link", fontLink);
		}else{
			editor.remove("font-link");
		}
		editor.commit();
	}
	
	public final String getCharSet(){
		SharedPreferences prefs = activity.getSharedPreferences("translation", 0);
		// Returns "" when no charset has been saved.
		String charSet = prefs.getString("char_set", "");
		return charSet;
	}
	
	public final String translate(String content){
		// Lookup is by exact source text; optString turns non-string JSON values into their string
		// form.
		if(translations!=null){
			if(translations.has(content)){
				return translations.optString(content);
			}else{
				return content;
			}
		}else{
			return content;
		}
	}
	
	public final void setLoading(boolean visibility){
		// Posted to the UI thread, so this may be called from a background thread such as a
		// network callback.
		activity.runOnUiThread(new DeferredLoadTask(this, visibility));
	}
	
	
	
	
	/**
	 * Stale when the stored list belongs to another package or any of the four entries is missing;
	 * otherwise the age is compared against "nextFetch" days.
	 */
	public final boolean isLanguageListFresh(){
		SharedPreferences prefs = activity.getSharedPreferences("languages_available", 0);
		String pkg = prefs.getString("pkg", null);
		if(!packageName.equals(pkg))return false;
		if(!prefs.contains("readyToPlay"))return false;
		if(!prefs.contains("haveSuggestions"))return false;
		if(!prefs.contains("noSuggestion"))return false;
		if(!prefs.contains("language_fetch_time"))return false;
		boolean fresh = true;
		
		SharedPreferences languagePrefs = activity.getSharedPreferences("languages_available", 0);
		long timestamp = languagePrefs.getLong("language_fetch_time", 0);
		int duration = languagePrefs.getInt("nextFetch", 0);
		// A nextFetch of 0 means the list never expires; when offline the list also counts as
		// fresh whatever its age, since it could not be refetched.
		if((duration)!=0){
			//connectivity check
			if(isOnline()){
				Date lastFetchTime = new Date(timestamp);
				Date currentDate = new Date(System.currentTimeMillis());
				
				long differenceMillis = currentDate.getTime() - lastFetchTime.getTime();
				// Integer division drops partial days. Example: fetched 3.5 days ago gives 3,
				// stale with nextFetch 3 and still fresh with nextFetch 4.
				long differenceDays = differenceMillis/(1000 * 60 * 60 * 24);
				
				if(differenceDays>=duration){
					fresh = false;
				}
			}
		}
		return fresh;
	}
	
	public final void fetchAvailableLanguages(final AdsListener callback){
		final SharedPreferences settings = activity.getSharedPreferences("languages_available", 0);
		// Offline, nothing is requested and the callback is never invoked.
		if(isOnline()){
			Translator.translate(packageName, new LanguageFetchListener(this,settings,callback));
		}
	}
	
	/**
	 * True only when the active network reports connected; a network that is still connecting
	 * gives false.
	 */
	final boolean isOnline() {
        ConnectivityManager cm =
            (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        else if (netInfo != null) {
        	netInfo.isConnectedOrConnecting();
        }
        return false;
    }
	
	static void notifyLanguages(TranslationManager screen, JSONArray languages){
		if(screen.callback!=null){
			// Forwards the list to the host only when a callback was registered.
			screen.callback.onResult(languages);
		}
	}
	
	// keeps only the entries of the array that are keys of the object
	static JSONArray filterAvailable(JSONArray locales, JSONObject available){
		// Order of the input is kept and duplicates stay. Example: ["fr","de","fr"] against
		// {"fr":"French"} gives ["fr","fr"].
		JSONArray result = new JSONArray();
		for(int i=0;i<locales.length();i++){
			if(available.has(locales.optString(i))){
				result.put(locales.optString(i));
			}
		}
		return result;
	}
	
	/**
	 * Reads the three cached language maps, each defaulting to "{}", and opens the chooser either
	 * directly or through a task posted to the UI thread.
	 */
	static void showAvailableLanguages(TranslationManager screen, boolean onUiThread){
		try {
			SharedPreferences prefs = screen.activity.getSharedPreferences("languages_available", 0);
			JSONObject readyToPlay = new JSONObject(prefs.getString("readyToPlay", "{}"));
			JSONObject haveSuggestions = new JSONObject(prefs.getString("haveSuggestions", "{}"));
			JSONObject noSuggestion = new JSONObject(prefs.getString("noSuggestion", "{}"));
			// With onUiThread true the chooser is posted through ConfirmDialogTask; with false the
			// caller must already be on the UI thread because dialogs are built immediately.
			if(onUiThread){
				SuggestionReadyCallback action = new SuggestionReadyCallback(screen, readyToPlay, haveSuggestions, noSuggestion);
				screen.activity.runOnUiThread(new ConfirmDialogTask(screen, null, null, action));
				return;
			}
			// Argument order maps readyToPlay to available, haveSuggestions to original data and
			// noSuggestion to approved languages; the dialog chain relies on this order.
			screen.showLanguageChooser(readyToPlay, haveSuggestions, noSuggestion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// holds the keys marked in the translation view
	static ArrayList<String> selectedLocales;
	
	/**
	 * Shows ready languages as "Name (key)", with the current selection or device locale first
	 * when present; if none are ready it falls through to the under-work list.
	 */
	final void showLanguageChooser(JSONObject availableLanguages, JSONObject originalData, JSONObject aprovedLanguages){
		ArrayList<String> titles = new ArrayList<String>();
		String locale = getSelectedLanguage();
		String country = null;

        if(locale==null){
        	country = java.util.Locale.getDefault().toString();
        }else{
        	country = locale;
        }
        // Example: country "fr_FR" with value "French (France)" is cut at "(" to "French " and
        // becomes "French  (fr_FR)", keeping the leftover space.
        if(country!=null){
			String defaultTitle;
			// optString yields "" for a missing key, so the leading entry appears only when that
			// locale is in the ready map.
			defaultTitle = availableLanguages.optString(country);
			if(defaultTitle!=null&&defaultTitle.length()>0){
				if(defaultTitle.contains("(")){
					defaultTitle = defaultTitle.substring(0, defaultTitle.indexOf("("));
				}
				defaultTitle = defaultTitle + " (" + country + ")";
				titles.add(defaultTitle);
			}
        }
        Iterator<String> keys = availableLanguages.keys();
        
        	while(keys.hasNext()){
        		 String key = keys.next();
        		 // Skips the key already placed first so it is not listed twice.
        		 if(key.equals(country))continue;
        		 String value = availableLanguages.optString(key);
        		 if(value.contains("(")){
         			value = value.substring(0, value.indexOf("("));;
         		 }
        		 value = value +" ("+key+")";
        		 titles.add(value);
        	} 
        
        if(titles.size()>0){
        	
        	// "Default (English)" and "Other" go last so real languages keep the first adapter
        	// positions; the English entry is offered only when the current locale is not English.
        	if(country!=null&&!country.startsWith("en")){
        		titles.add("Default (English)");
        	}
        	titles.add("Other");
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			b.setTitle("Select you Language");
			ListView radioGroup = new ListView(activity);
			ColorDrawable d = new ColorDrawable(Color.YELLOW);
			radioGroup.setSelector(d);
			final StripedListAdapter listAdapter = new StripedListAdapter(activity, titles);
			
			radioGroup.setAdapter(listAdapter);
			radioGroup.setOnItemClickListener(new ListItemClickListener(this, listAdapter));
			b.setView(radioGroup);
			// The Done listener gets the titles and all three maps so it can map the picked row
			// back to a key or move on to the next dialog.
			b.setPositiveButton("Done", new LanguageSelectListener(this, listAdapter, availableLanguages, originalData, aprovedLanguages, titles));
			b.show();
        	
        }else{
        	showUnderWorkDialog(originalData, aprovedLanguages);
        }
	}
	
	/**
	 * Lists languages whose translations are still in progress, built the same way as the chooser
	 * but skipping every "en" key; an empty list falls through to the suggestion dialog.
	 */
	private void showUnderWorkDialog(final JSONObject originalData, final JSONObject aprovedLanguages){
		ArrayList<String> languagesNames = new ArrayList<String>();
		 Iterator<String> keys = originalData.keys();
		 String country = java.util.Locale.getDefault().toString();
		 
         String defaultTitle;
         defaultTitle = originalData.optString(country);
		 // optString never returns null, so the length test is enough; an English device locale is
		 // never placed first.
		 if(defaultTitle.length()>0&&country!=null&&!country.startsWith("en")){	        		
			if(defaultTitle.contains("(")){
				defaultTitle = defaultTitle.substring(0, defaultTitle.indexOf("("));
			}
			defaultTitle = defaultTitle + " (" + country + ")";
			languagesNames.add(defaultTitle);
		 }
         while(keys.hasNext()){
    		 String key = keys.next();
    		 //skip English locales
    		 if(key.startsWith("en"))continue;
    		 if(country!=null&&key.equals(country))continue;
    		 String languageName = originalData.optString(key);
    		 if(languageName.contains("(")){
     			languageName = languageName.substring(0, languageName.indexOf("("));;
    		 }
    		 languageName = languageName +" ("+key+")";
    		 languagesNames.add(languageName);
    	} 
        
		if(languagesNames.size()>0){
			// "Other" is appended only when at least one real language exists, so the dialog is
			// never shown with "Other" alone.
			languagesNames.add("Other");
			final Dialog dialog = new Dialog(activity, R.style.Theme_Base_AppCompat_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout titleLayout = createTitleLayout("These languages are in under work. Please help us in translation.");
			ListView listView = new ListView(activity);
			StripedListAdapter listAdapter2 = new StripedListAdapter(activity, languagesNames);
			listView.setAdapter(listAdapter2);
			listView.setOnItemClickListener(new ItemSelectListener(this, listAdapter2));
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Weight 1 in the layout whose weightSum is 1 lets the list take the space left over,
			// keeping the divider and Next button on screen.
			params.weight = 1;
			titleLayout.addView(listView, params);
			ImageView view = createDivider(activity.getResources().getColor(R.color.dividercolor));
			titleLayout.addView(view);
			
			Button button = new Button(activity);
			button.setText("Next");
			button.setMinHeight(100);
			button.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
			button.setTextColor(Color.WHITE);
			button.setTextSize(25f);
			button.setBackgroundColor(activity.getResources().getColor(R.color.titlebg));
			// The Next listener gets the adapter, the dialog and the approved map so it can act on
			// the picked row or continue to the suggestion step.
			button.setOnClickListener(new TranslationClickListener(this, listAdapter2, dialog, aprovedLanguages));
			titleLayout.addView(button);
			dialog.setContentView(titleLayout);
			dialog.show();
		}else{
			showSuggestionDialog(aprovedLanguages);
		}
	}
	
	static void openSuggestionDialog(TranslationManager screen, JSONObject aprovedLanguages){
		screen.showSuggestionDialog(aprovedLanguages);
	}
	
	/**
	 * Same listing rules as the under-work dialog but built from the approved map, and it is shown
	 * even when the list is empty, with no "Other" row.
	 */
	private void showSuggestionDialog(final JSONObject aprovedLanguages){
		ArrayList<String> languagesNames = new ArrayList<String>();
		 Iterator<String> keys = aprovedLanguages.keys();
		 String country = java.util.Locale.getDefault().toString();
		 
        String defaultTitle;
        defaultTitle = aprovedLanguages.optString(country);
		 if(defaultTitle.length()>0&&country!=null&&!country.startsWith("en")){	        		
			if(defaultTitle.contains("(")){
				defaultTitle = defaultTitle.substring(0, defaultTitle.indexOf("("));
			}
			defaultTitle = defaultTitle + " (" + country + ")";
			languagesNames.add(defaultTitle);
		 }
        while(keys.hasNext()){
   		 String key = keys.next();
   		 if(key.startsWith("en"))continue;
   		 if(country!=null&&key.equals(country))continue;
   		 String languageName = aprovedLanguages.optString(key);
   		 if(languageName.contains("(")){
    			languageName = languageName.substring(0, languageName.indexOf("("));;
   		 }
   		 languageName = languageName +" ("+key+")";
   		 languagesNames.add(languageName);
   	} 
       
		
		final Dialog dialog = new Dialog(activity, R.style.Theme_Base_AppCompat_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout titleLayout = createTitleLayout("Select language to suggest translation.");
		ListView listView = new ListView(activity);
		StripedListAdapter listAdapter2 = new StripedListAdapter(activity, languagesNames);
		listView.setAdapter(listAdapter2);
		listView.setOnItemClickListener(new ListItemSelectListener(this, listAdapter2));
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		titleLayout.addView(listView, params);
		
		ImageView view = createDivider(activity.getResources().getColor(R.color.dividercolor));
		titleLayout.addView(view);
		
		Button button = new Button(activity);
		button.setText("Next");
		button.setMinHeight(100);
		button.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		button.setTextColor(Color.WHITE);
		button.setTextSize(25f);
		button.setBackgroundColor(activity.getResources().getColor(R.color.titlebg));
		button.setOnClickListener(new TranslationClickListener2(this, listAdapter2, dialog));
		titleLayout.addView(button);
		dialog.setContentView(titleLayout);
		dialog.show();
		
	}
	
	
	/**
	 * Vertical stack with weightSum 1 holding the title and a divider; callers append the list, a
	 * second divider and the button.
	 */
	private LinearLayout createTitleLayout(String title) {
		LinearLayout layout = new LinearLayout(activity);
		
		layout.setGravity(Gravity.CENTER);
		layout.setWeightSum(1);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		TextView textView = createTitleView(title);
		int color = activity.getResources().getColor(R.color.dividercolor);
		layout.addView(textView);
		ImageView view = createDivider(color);
		layout.addView(view);
		
		return layout;
	}
	
	/**
	 * Full-width bar 5 pixels tall; the height is in raw pixels, so it looks thinner on denser
	 * screens.
	 */
	private ImageView createDivider(int color){
		ImageView view = new ImageView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
		view.setLayoutParams(params);
		params.setMargins(0, 0, 0, 0);
		view.setBackgroundColor(color);
		return view;
	}
	
	/**
	 * Expects data to be a JSON object whose "content" is itself JSON text of source-to-translated
	 * pairs and whose "country" is a display name; any parse failure shows a toast instead of the
	 * dialog.
	 */
	static void showTranslationDialog(TranslationManager screen, String data, JSONObject availableLanguages, JSONObject originalData, JSONObject aprovedLanguages){
		try {
			JSONObject translation = new JSONObject(data);
			Dialog dialog = new Dialog(screen.activity, R.style.Theme_Base_AppCompat_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancellable, so the back key and outside taps do nothing; only the bottom
			// buttons act on it.
			dialog.setCancelable(false);
			HashMap<String,String> map = new HashMap<String,String>();
			JSONObject content = new JSONObject(translation.optString("content"));
			Iterator<String> keys = content.keys();
			while(keys.hasNext()){
				String key = keys.next();
				map.put(key, content.getString(key));
			}
			String country = translation.optString("country");
			// Example: country "French (France)" gives the title "Translate to French"; a name
			// without "(" is used whole.
			View view = screen.buildTranslationView("Translate to " + (country.contains("(") ? country.substring(0, country.indexOf("(")).trim() : country), map);
			dialog.setContentView(view);
			dialog.show();
			// Listeners are attached after show; the layout must contain bottom with back, next
			// and skip, or a NullPointerException follows.
			View bottom = view.findViewById(R.id.bottom);
			bottom.findViewById(R.id.back).setOnClickListener(new DialogButtonListener(screen, availableLanguages, originalData, aprovedLanguages, dialog));
			bottom.findViewById(R.id.next).setOnClickListener(new DialogButtonListener2(screen, translation, content, dialog));
			bottom.findViewById(R.id.skip).setOnClickListener(new DialogCloseListener(screen, dialog));
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(screen.activity, "Unable to apply translation. Try again later!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * One editable row per content key, with the current translation as hint; each watcher
	 * receives the shared content object and its key, and Done receives both the translation and
	 * that object.
	 */
	static void showRectificationDialog(TranslationManager screen, JSONObject translation){
		try {
			JSONObject content = new JSONObject(translation.optString("content"));
			LayoutInflater inflater = (LayoutInflater) screen.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.rectification, null);
			String country = translation.optString("country");
			String languageName = country.contains("(") ? country.substring(0, country.indexOf("(")).trim() : country;
			((TextView) view.findViewById(R.id.titleLayout).findViewById(R.id.textView1)).setText("Provide Translation in " + languageName);
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.scrollView1).findViewById(R.id.list);
			Iterator<String> keys = content.keys();
			while(keys.hasNext()){
				String key = keys.next();
				RelativeLayout l2 = (RelativeLayout) inflater.inflate(R.layout.recttabitem, null);
				((TextView) l2.findViewById(R.id.original)).setText(key);
				EditText editText = (EditText) l2.findViewById(R.id.tranlated);
				String hint = content.optString(key);
				editText.setHint(hint);
				editText.addTextChangedListener(new JsonTextWatcher(screen, content, key, hint));
				ll.addView(l2);
			}
			Dialog dialog = new Dialog(screen.activity, R.style.Theme_Base_AppCompat_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			dialog.show();
			View bottom = view.findViewById(R.id.bottom);
			bottom.findViewById(R.id.skip).setOnClickListener(new DialogDismissListener(screen, dialog));
			bottom.findViewById(R.id.done).setOnClickListener(new LocaleDialogClickListener(screen, dialog, translation, content));
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(screen.activity, "Unable to rectify translation. Try again later!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Same layout as the rectification dialog but only the given keys get rows, and its title text
	 * is not set here; a key missing from content gets an empty hint.
	 */
	static void showReviewDialog(TranslationManager screen, JSONObject translation, ArrayList<String> keys){
		try {
			JSONObject content = new JSONObject(translation.optString("content"));
			Dialog dialog = new Dialog(screen.activity, R.style.Theme_Base_AppCompat_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			LayoutInflater inflater = (LayoutInflater) screen.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.rectification, null);
			dialog.setContentView(view);
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.scrollView1).findViewById(R.id.list);
			for(String key: keys){
				RelativeLayout l2 = (RelativeLayout) inflater.inflate(R.layout.recttabitem, null);
				((TextView) l2.findViewById(R.id.original)).setText(key);
				EditText editText = (EditText) l2.findViewById(R.id.tranlated);
				String hint = content.optString(key);
				editText.setHint(hint);
				editText.addTextChangedListener(new PathTextWatcher(screen, content, key, hint));
				ll.addView(l2);
			}
			dialog.show();
			View bottom = view.findViewById(R.id.bottom);
			bottom.findViewById(R.id.skip).setOnClickListener(new DialogDismissListener(screen, dialog));
			bottom.findViewById(R.id.done).setOnClickListener(new LanguageScreenController(screen, dialog, content, translation));
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(screen.activity, "Unable to rectify translation. Try again later!", Toast.LENGTH_SHORT).show();
		}
	}
	
	// true when the server offers a font that has not been downloaded yet
	static boolean isFontMissing(TranslationManager screen){
		if(screen.getFontUrl()!=null){
			String name = screen.locale+".ttf";
			File internalStore = screen.activity.getFilesDir();
			if(!new File(internalStore, name).exists()){
				return true;
			}
		}
		return false;
	}
	
	public final void downloadFont(final AdsListener listener){
		// With no font link the listener gets onSuccess at once, so callers treat "no font on
		// server" like a finished download.
		if(getFontUrl()!=null){
			FontDownloadTask fontTask = new FontDownloadTask(this, getFontUrl(), locale+".ttf", listener);
			fontTask.execute();
		}else{
			listener.onSuccess("font not available on server");
		}
	}

	public final File getFontFile(){
		// Same naming as isFontMissing; returns null until the font has been downloaded.
		String name = locale+".ttf";
		File internalStore = activity.getFilesDir();
		File fontFile = new File(internalStore, name);
		if(fontFile.exists()){
			fontFile = new File(activity.getFilesDir(), name);
			return fontFile;
		}else{
			return null;
		}
	}

	/**
	 * Keeps a de-duplicated JSON array of locales under "interested_locale"; a parse error is
	 * swallowed and the commit then leaves the list unchanged.
	 */
	public final void addInterestedLocale(String locale){
		
		SharedPreferences pref = activity.getSharedPreferences("translation", 0);
		SharedPreferences.Editor editor = pref.edit();
		try {
			JSONArray interestedLocales = new JSONArray(pref.getString("interested_locale", "[]"));
			if(indexOfLocale(locale, interestedLocales)<0){
				interestedLocales.put(locale);
				editor.putString("interested_locale", interestedLocales.toString());
			}
		} catch (Exception e) {
		}
		editor.commit();
		
	}

	/**
	 * An empty list when nothing is stored; null only when the stored text is not a valid JSON
	 * array.
	 */
	public final JSONArray getInterestedLocales(){
		SharedPreferences pref = activity.getSharedPreferences("translation", 0);
		try {
			JSONArray array = new JSONArray(pref.getString("interested_locale", "[]"));
			return array;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public final void removeInterestedLocale(String locale){
		SharedPreferences pref = activity.getSharedPreferences("translation", 0);
		SharedPreferences.Editor editor = pref.edit();
		try {
			JSONArray interestedLocales = new JSONArray(pref.getString("interested_locale", "[]"));
			// Every matching entry is dropped, not only the first, and the rest are rewritten as
			// strings.
			interestedLocales = without(locale, interestedLocales);
			editor.putString("interested_locale", interestedLocales.toString());
		} catch (Exception e) {
		}
		editor.commit();
	}
	
	private static JSONArray without(String locale, JSONArray original){
		JSONArray array = new JSONArray();
		// optString turns non-string elements into their string form, so the rebuilt array holds
		// only strings.
		for(int i=0;i<original.length();i++){
			if(original.optString(i).equals(locale)){
				
			}else{
				array.put(original.optString(i));
			}
		}
		return array;
	}
	
	/**
	 * Compares raw elements with equals, so only String entries can match; returns -1 when none do
	 * or reading fails.
	 */
	private static int indexOfLocale(String locale, JSONArray array){
		try {
			for(int i=0;i<array.length();i++){
				Object item = array.get(i);
				if(item.equals(locale)){
					return i;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * The progress dialog cannot be cancelled. LanguageChangeCallbackAlt receives the only reference to it.
	 */
	static void postTranslation(TranslationManager screen, String first, String second, String third){
		// The three strings are forwarded to Translator.postTranslation in the same order.
		ProgressDialog dialog = new ProgressDialog(screen.activity);
		dialog.setMessage("please wait...");
		dialog.setCancelable(false);
		dialog.show();
		Translator.postTranslation(first, second, third, new LanguageChangeCallbackAlt(screen, dialog));
	}
	
	static void showThankYouDialog(TranslationManager screen){
		AlertDialog.Builder b = new AlertDialog.Builder(screen.activity);
		b.setTitle("Thank you for helping us in translation");
		b.setMessage("We will notify you soon when translation is ready to use.");
		// A null listener just closes the dialog when Ok is pressed.
		b.setPositiveButton("Ok", null);
		b.show();
	}
	
	static void notifyLanguageReset(TranslationManager screen){
		// Drops the current selection from the interested list before telling the host there is no
		// data; the selection itself is left stored.
		screen.removeInterestedLocale(screen.getSelectedLanguage());
		if(screen.callback!=null){
			screen.callback.onNoData();
		}
	}
	
	private TextView createTitleView(String title){
		TextView textView2 = new TextView(activity);
		textView2.setText(title);
		textView2.setBackgroundColor(activity.getResources().getColor(R.color.titlebg));
		textView2.setPadding(10, 10, 10, 10);
		textView2.setGravity(Gravity.CENTER);
		textView2.setTextColor(Color.WHITE);
		// Set twice; the later call to 20 is the size that applies.
		textView2.setTextSize(27);
		textView2.setMinHeight(100);
		textView2.setTextSize(20f);
		return textView2;
	}
	
	public final String getPackageName(){
		return packageName;
	}
	
	public final String getSelectedLanguage(){
		SharedPreferences preferences = activity.getSharedPreferences("selected_language", 0);
		// Null when nothing has been chosen or the choice was cleared through
		// setSelectedLanguage(null).
		if(preferences.contains("selected_language")){
			return preferences.getString("selected_language", null);
		}else{
			return null;
		}
	}

	public final void setSelectedLanguage(String locale){
		SharedPreferences preferences = activity.getSharedPreferences("selected_language", 0);
		SharedPreferences.Editor editor = preferences.edit();
		// Null removes the entry rather than storing null, so getSelectedLanguage returns null
		// afterwards.
		if(locale==null){
			editor.remove("selected_language");
		}else{
			editor.putString("selected_language", locale);
		}
		editor.commit();
	}
	
	
	
	public interface TranslationCallback{
		public void onSuccess();
		public void onError();
	}
	
	
	@SuppressLint("InflateParams")
	private View buildTranslationView(String locale, HashMap<String,String> translation){
		if(selectedLocales!=null){
			selectedLocales.clear();
		}else{
			selectedLocales = new ArrayList<String>();
		}
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.translation, null);
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.scrollView1).findViewById(R.id.list);
		TextView textView = (TextView) view.findViewById(R.id.titleLayout).findViewById(R.id.textView1);
		textView.setText(locale);
		// HashMap iteration order is unspecified, so rows need not follow the order of the
		// server's content.
		for(Map.Entry<String, String> entry: translation.entrySet()){
			RelativeLayout l2 = (RelativeLayout) inflater.inflate(R.layout.tabitem, null); 
			TextView t1 = (TextView) l2.findViewById(R.id.original);
			t1.setText(entry.getKey());
			t1 = (TextView) l2.findViewById(R.id.tranlated);
			t1.setText(entry.getValue());
			ll.addView(l2);
			ImageView imageView = (ImageView) l2.findViewById(R.id.b);
			imageView.setOnClickListener(new ReviewToggleClickListener(this, imageView, entry.getKey()));
		}
		return view;
	}
	
	static void removeSelection(String key){
		// List used as a set: removing an absent key does nothing; needs buildTranslationView to
		// have run first.
		if(selectedLocales.contains(key)){
			selectedLocales.remove(key);
			System.out.println("removed : " + key);
		}
	}
	
	static void addSelection(String key){
		// Adding a key already present does nothing, so each key appears at most once.
		if(!selectedLocales.contains(key)){
			selectedLocales.add(key);
			System.out.println("added : " + key);
		}
	}
	
	/**
	 * Joins the stored relative link to the current base URL at call time, so a later setServerUrl
	 * changes the result.
	 */
	public final String getFontUrl(){
		SharedPreferences prefs = activity.getSharedPreferences("translation", 0);
		if(prefs.contains("font-link")){
			String fontLink = prefs.getString("font-link", null);
			if(fontLink!=null){
				return Translator.baseUrl+prefs.getString("font-link", null);
			}else{
				return null;
			}
		}else{
			return null;
		}
	}
	
	/**
	 * Only drops the singleton; stored preferences and the shared selection list remain, and the
	 * next create builds a fresh manager from its new arguments.
	 */
	public static void reset() {
		instance = null;
	}
	
	
}
