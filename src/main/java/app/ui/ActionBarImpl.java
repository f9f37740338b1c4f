/*
 * Builds an action bar on views already present in the activity's window decor, looking each one
 * up by id at construction and failing fast when a required one is absent. The constructor links
 * the bar view to the context bar, records split mode and the home-as-up state, and sets the
 * starting tab, home-button and title state. Later calls change display options, build a themed
 * context on first use and show the bars again. The visible flag keeps showViews from repeating
 * its work once the bars are shown.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.appcompat.R;
import android.support.v7.internal.widget.ActionBarContainer;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.ActionBarOverlayLayout;
import android.support.v7.internal.widget.ActionBarView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class ActionBarImpl extends ActionBar
{
	boolean showHideAnimationEnabled;
	/**
	 * Starts true, so showViews does nothing until something marks the bar hidden.
	 */
	private boolean visible = true;
	private boolean embedTabs;
	boolean showingForActionMode;

	private Handler handler = new Handler();
	private ActionBarActivity baseActivity;
	private ActionBarView actionBarView;
	private ActionBarContextView contextView;
	private int navigationMode = ActionBar.NAVIGATION_MODE_STANDARD;
    ViewGroup topActionBar;
	ActionBarContainer splitActionBar;
	private ActionBarContainer actionBarContainer;
	private ActionBarOverlayLayout overlayLayout;
	private ArrayList<Object> menuItems = new ArrayList<Object>();
	private boolean homeAsUpSet;
	private int selectedTab = -1;
	private ArrayList<Object> tabs = new ArrayList<Object>();
	private ContextThemeWrapper themedContext;
	private int contextDisplayMode;
	private ActionBarActivity wrappedActivity;
	ActionBarActivity activity;

	public ActionBarImpl(ActionBarActivity activity, ActionBarActivity windowCallback)
	{
		this.baseActivity = activity;
	    this.activity=activity;

		this.wrappedActivity = windowCallback;
	    ActionBarActivity decorActivity = this.baseActivity;
		// The overlay layout is optional; when it is present, it is told about this bar.
		this.overlayLayout = ((ActionBarOverlayLayout) decorActivity.findViewById(R.id.action_bar_overlay_layout));
		if (this.overlayLayout != null) {
			this.overlayLayout.setActionBar(this);
		}
	    this.actionBarView = ((ActionBarView)decorActivity.findViewById(R.id.action_bar));
	    this.contextView = ((ActionBarContextView)(decorActivity.findViewById(R.id.action_context_bar)));
	    this.actionBarContainer = ((ActionBarContainer)(decorActivity.findViewById(R.id.action_bar_container)));
	    this.topActionBar = ((ViewGroup)(decorActivity.findViewById(R.id.top_action_bar)));
	    // Without a separate top bar view, showViews animates and shows the container itself.
	    if (this.topActionBar == null) {
	      this.topActionBar = this.actionBarContainer;
	    }
	    
	    // The split bar may be null, and showViews checks for that before touching it.
	    this.splitActionBar = ((ActionBarContainer)(decorActivity.findViewById(R.id.split_action_bar)));
	    // These three views are used unconditionally below and in later calls, so a decor layout
	    // missing any of them is rejected here with an IllegalStateException.
	    if ((this.actionBarView == null) || (this.contextView == null) || (this.actionBarContainer==null))
	    	throw new IllegalStateException(getClass().getSimpleName() + " can only be used with a compatible window decor layout");
    
	    this.actionBarView.setContextView(this.contextView);
	    // 1 when the bar view is in split mode, otherwise 0.
	    this.contextDisplayMode = ((this.actionBarView.isSplitActionBar()) ? 1 : 0);
		boolean homeAsUp = (this.actionBarView.displayOptions & DISPLAY_HOME_AS_UP) != 0;
	    if (homeAsUp) this.homeAsUpSet = true;
	    
	    ActionBarActivity activity2 = this.activity;
		ActionBarSizer sizer = new ActionBarSizer(activity2);
		// The home button starts enabled for apps targeting an API level below 14, or when
		// home-as-up is already among the display options; for example, target 19 without
		// home-as-up leaves it disabled.
		this.actionBarView.setHomeButtonEnabled(sizer.context.getApplicationInfo().targetSdkVersion < 14 || homeAsUp);
		
	    // Tab embedding is read from a boolean resource, so it can differ by device configuration.
	    setHasEmbeddedTabs(sizer.context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs_pre_jb));
	    
	    this.actionBarView.setTitle(this.baseActivity.getTitle());
	}

	/**
	 * Records the embedding choice, then makes the bar view collapsable only when tabs are not
	 * embedded and the navigation mode is tabs. For example, embedTabs false in tab mode gives
	 * true, and embedTabs true always gives false.
	 */
	final void setHasEmbeddedTabs(boolean hasEmbeddedTabs)
	{
		this.embedTabs = hasEmbeddedTabs;
	    if (!this.embedTabs)
	    {
	    	this.actionBarView.setEmbeddedTabView(null);
	    	this.actionBarContainer.setTabContainer(null);
	    }
	    else
	    {
	    	this.actionBarContainer.setTabContainer(null);
	    	this.actionBarView.setEmbeddedTabView(null);
	    }
	    
	    boolean isInTabmode = this.actionBarView.navigationMode == NAVIGATION_MODE_TABS;
	    
	    this.actionBarView.setCollapsable(!this.embedTabs && isInTabmode);
	}

	// Turns the home-as-up display option on or off, leaving the other options as they are
	@Override
	public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp)
	{
		int homeAsUpOption = showHomeAsUp? DISPLAY_HOME_AS_UP : 0; 
  	    int oldDisplayOptions = this.actionBarView.displayOptions;
  	    // Marks home-as-up as set explicitly, whether it was turned on or off.
  	    this.homeAsUpSet = true;
  	    // Bit 0x4 comes from the new value and every other bit from the old options, since
  	    // 0xFFFFFFFB is the complement of 0x4. With old options 0xE and the option off, 0 | (0xE &
  	    // 0xFFFFFFFB) gives 0xA.
  	    this.actionBarView.setDisplayOptions(homeAsUpOption & 0x4 | oldDisplayOptions & 0xFFFFFFFB);
	}

	// Enables or disables the home button
	@Override
	public final void setHomeButtonEnabled(boolean enabled) {
		this.actionBarView.setHomeButtonEnabled(enabled);
	}
	
	// Current display options of the action bar view
	@Override
	public final int getDisplayOptions() {
		return this.actionBarView.displayOptions;
	}
	
	// Context themed for action bar widgets, created on first use
	@Override
	public final Context getThemedContext()
	{
    	// Built once and cached, so later calls return the same context.
    	if (this.themedContext == null) {
    		TypedValue outValue = new TypedValue();
    		this.activity.getTheme().resolveAttribute(R.attr.actionBarWidgetTheme, outValue, true);
    		int targetThemeRes = outValue.resourceId;
    		// A resource id of 0 means the attribute named no theme, so the activity itself serves
    		// as the themed context.
    		if (targetThemeRes != 0) {
    			themedContext = new ContextThemeWrapper(this.activity, targetThemeRes);
    		} else {
    			this.themedContext = this.activity;
    		}
    	}
    	return this.themedContext;
	}
	
	/**
	 * Acts only while the bar is marked hidden. If the top bar is already visible, only the flag
	 * changes and the split bar is left as it is.
	 */
	final void showViews()
	{
		if (!this.visible) {
			this.visible = true;
			// Stops any animation still running on the top bar before its visibility changes.
			this.topActionBar.clearAnimation();
			if (this.topActionBar.getVisibility() != View.VISIBLE) {
				boolean animate = isShowHideAnimationEnabled();
				// Slide-in animations run only when show/hide animation is enabled; the visibility
				// is set either way.
				if (animate)
				{
					Animation anim1 = AnimationUtils.loadAnimation(this.activity, R.anim.abc_slide_in_top);
					this.topActionBar.startAnimation(anim1);
				}
				this.topActionBar.setVisibility(View.VISIBLE);
				if ((this.splitActionBar != null) && (this.splitActionBar.getVisibility() != View.VISIBLE))
				{
					if (animate)
					{
						Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.abc_slide_in_bottom);
						this.splitActionBar.startAnimation(animation);
					}
					this.splitActionBar.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * Read by showViews; the field starts false, so there is no animation until something sets it.
	 */
	boolean isShowHideAnimationEnabled()
	{
	    return this.showHideAnimationEnabled;
	}
}
