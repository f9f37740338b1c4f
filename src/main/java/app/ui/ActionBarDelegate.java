/*
 * Installs an action bar decor layout into an activity the first time it is needed, then routes
 * the activity's content, title and options-panel menu calls through that decor. Every content
 * setter and createActionBar call ensureSubDecor first. That method inflates the decor, moves the
 * android.R.id.content id onto an inner content view, applies a title stored earlier and sizes the
 * window from theme attributes. The options menu is one MenuBuilder built lazily by
 * preparePanelMenu: menuPrepared caches a successful prepare, and refreshMenuContent forces the
 * activity's create step to run again. onStopSupport saves presenter state, clears the menu and,
 * when a bar view exists, prepares it again.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.appcompat.R;
import android.support.v7.internal.view.menu.ExpandedMenuView;
import android.support.v7.internal.widget.ActionBarContainer;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.ActionBarView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Implements both callback interfaces so that the menu builder (setCallback in initMenuBuilder)
 * and the list presenter (its callback field) report item selection and menu closing back to this
 * delegate.
 */
public class ActionBarDelegate extends ActionBarBase
	implements MenuPresenter.Callback, MenuBuilder.Callback
{
	/**
	 * Re-entry guard for onCloseMenu(MenuBuilder, boolean) while closeOptionsMenu runs.
	 */
	private boolean closingMenu;
	/**
	 * Null until ensureSubDecor installs the bar decor, and stays null for the simple decor; most
	 * methods test it before touching the bar.
	 */
	private ActionBarView actionBarView;
	/**
	 * Presenter state saved by onStopSupport, kept only when the saved bundle is non-empty; the
	 * next preparePanelMenu that gets past its cache check restores it once and drops it.
	 */
	private Bundle frozenMenuState;
	/**
	 * Set at the end of ensureSubDecor so the decor is inflated only once; applySplitTabs does
	 * nothing until it is true.
	 */
	private boolean decorInstalled;
	private MenuBuilder menuBuilder;
	private ExpandedMenuPresenter listMenuPresenter;
	/**
	 * Caches a successful preparePanelMenu; while true, later calls return true at once without
	 * asking the activity again.
	 */
	private boolean menuPrepared;
	/**
	 * A title set before any bar view exists; ensureSubDecor applies it and clears it.
	 */
	private CharSequence pendingTitle;
	private boolean refreshMenuContent;

	static
	{
		final int homeAsUpIndicator = R.attr.homeAsUpIndicator;
	}

	public ActionBarDelegate(ActionBarActivity activity)
	{
		super(activity);
	}

	/**
	 * Runs ensureSubDecor first, so the decor layout is in place whenever a bar object is created.
	 */
	@Override
	public ActionBar createActionBar()
	{
		this.ensureSubDecor();
		return new ActionBarImpl(activity, activity);
	}

	/**
	 * Acts only once a window action bar decor is installed; it reads the embed-tabs boolean
	 * resource through the bar's activity and passes it to setHasEmbeddedTabs.
	 */
	@Override
	public final void applySplitTabs()
	{
		if (windowActionBar && decorInstalled)
		{
			final ActionBarImpl ab = (ActionBarImpl)getSupportActionBar();
			final ActionBarActivity context = ab.activity;
			ab.setHasEmbeddedTabs(new ActionBarSizer(context).context.getResources()
				.
				getBoolean(R.bool.abc_action_bar_embed_tabs_pre_jb));
		}
	}

	/**
	 * Turns off show/hide animation and stops any running animation on the top bar and, if
	 * present, the split bar; markActionBarShown sets the flag back to true. Both do nothing when
	 * there is no bar.
	 */
	@Override
	public final void clearActionBarAnimations()
	{
		final ActionBarImpl bar = (ActionBarImpl)getSupportActionBar();
		if (bar != null)
		{
			bar.showHideAnimationEnabled = false;
			bar.topActionBar.clearAnimation();
			if (bar.splitActionBar != null)
			{
				bar.splitActionBar.clearAnimation();
			}
		}
	}

	@Override
	public final void markActionBarShown()
	{
		final ActionBarImpl bar = (ActionBarImpl)getSupportActionBar();
		if (bar != null)
		{
			bar.showHideAnimationEnabled = true;
		}
	}

	/**
	 * Replaces all children of the content container with v; the container is the inner view that
	 * ensureSubDecor gave the android.R.id.content id.
	 */
	@Override
	public final void setContentView(View v)
	{
		ensureSubDecor();
		final ViewGroup contentParent =
			(ViewGroup)activity.findViewById(android.R.id.content);
		contentParent.removeAllViews();
		contentParent.addView(v);
	}

	/**
	 * Same replacement as setContentView, but the layout resource is inflated straight into the
	 * container.
	 */
	@Override
	public final void setContentViewById(int resId)
	{
		ensureSubDecor();
		final ViewGroup contentParent =
			(ViewGroup)activity.findViewById(android.R.id.content);
		contentParent.removeAllViews();
		activity.getLayoutInflater().inflate(resId, contentParent);
	}

	@Override
	public final void setContentViewWithParams(View v, ViewGroup.LayoutParams lp)
	{
		ensureSubDecor();
		final ViewGroup contentParent =
			(ViewGroup)activity.findViewById(android.R.id.content);
		contentParent.removeAllViews();
		contentParent.addView(v, lp);
	}

	/**
	 * Unlike the three setters, this keeps the existing children and appends v.
	 */
	@Override
	public final void addContentView(View v, ViewGroup.LayoutParams lp)
	{
		ensureSubDecor();
		final ViewGroup contentParent =
			(ViewGroup)activity.findViewById(android.R.id.content);
		contentParent.addView(v, lp);
	}

	final void ensureSubDecor()
	{
		if (!decorInstalled)
		{
			if (windowActionBar)
			{
				// overlayActionMode picks the overlay decor layout; otherwise the standard decor
				// is used.
				if (overlayActionMode)
				{
					activity.superSetContentView(R.layout.abc_action_bar_decor_overlay);
				}
				else
				{
					activity.superSetContentView(R.layout.abc_action_bar_decor);
				}

				actionBarView = (ActionBarView)activity.findViewById(R.id.action_bar);

				actionBarView.setWindowCallback(activity);

				boolean splitActionBar = false;
				// When uiOptions equals splitActionBarWhenNarrow, a resource boolean decides
				// splitting; otherwise the theme attribute does.
				final boolean splitWhenNarrow =
					"splitActionBarWhenNarrow".equals(getUiOptions());
				if (splitWhenNarrow)
				{
					splitActionBar =
						activity.getResources().getBoolean(R.bool.abc_split_action_bar_is_narrow);
				}
				else
				{
					final TypedArray a = activity.obtainStyledAttributes(R.styleable.ActionBarWindow);
					// Index 2 of ActionBarWindow: split action bar flag
					splitActionBar = a.getBoolean(2, false);
					a.recycle();
				}

				final ActionBarContainer splitView = (ActionBarContainer)activity.findViewById(R.id.split_action_bar);
				// Layouts without a split container skip all split setup, and the context bar is
				// then left as it is.
				if (splitView != null)
				{
					actionBarView.setSplitView(splitView);
					actionBarView.setSplitActionBar(splitActionBar);
					actionBarView.setSplitWhenNarrow(splitWhenNarrow);

					final ActionBarContextView cab = (ActionBarContextView)activity.findViewById(R.id.action_context_bar);
					cab.setSplitView(splitView);
					cab.setSplitActionBar(splitActionBar);
					cab.setSplitWhenNarrow(splitWhenNarrow);
				}
			}
			else
			{
				activity.superSetContentView(R.layout.abc_simple_decor);
			}

			// Swaps ids: the decor's original content view gets -1, and the inner
			// action_bar_activity_content view takes android.R.id.content. Later
			// findViewById(android.R.id.content) calls in the setters therefore reach the inner
			// view.
			final View v = activity.findViewById(android.R.id.content);
			v.setId(-1);
			final View cv = activity.findViewById(R.id.action_bar_activity_content);
			cv.setId(android.R.id.content);

			// With the simple decor actionBarView stays null, so a pending title stays pending.
			if (pendingTitle != null && actionBarView != null)
			{
				actionBarView.setWindowTitle(pendingTitle);
				pendingTitle = null;
			}

			applyWindowLayout();

			decorInstalled = true;

			// The posted SaveStateRunnable calls onStopSupport on a later pass of the decor view's
			// message queue, after installation has finished.
			activity.getWindow().getDecorView().post(new SaveStateRunnable(this));
		}
	}

	/**
	 * Sizes the window from the theme's minimum-size attributes for the current orientation. A
	 * dimension with no usable value stays -1, which is the value of MATCH_PARENT. When both stay
	 * -1, setLayout is skipped.
	 */
	private void applyWindowLayout()
	{
		final TypedArray a = activity.obtainStyledAttributes(R.styleable.ActionBarWindow);
		// ActionBarWindow indices: 3 and 4 apply in landscape, 5 and 6 in portrait
		TypedValue majorMinWidth = null;
		TypedValue minorMinWidth = null;
		TypedValue minorMinHeight = null;
		TypedValue majorMinHeight = null;
		if (a.hasValue(3))
		{
			majorMinWidth = new TypedValue();
			a.getValue(3, majorMinWidth);
		}
		if (a.hasValue(5))
		{
			minorMinWidth = new TypedValue();
			a.getValue(5, minorMinWidth);
		}
		if (a.hasValue(6))
		{
			minorMinHeight = new TypedValue();
			a.getValue(6, minorMinHeight);
		}
		if (a.hasValue(4))
		{
			majorMinHeight = new TypedValue();
			a.getValue(4, majorMinHeight);
		}

		final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Portrait means strictly narrower than tall, so a square display counts as landscape and
		// uses the major values.
		final boolean isPortrait = metrics.widthPixels < metrics.heightPixels;

		int w = -1, h = -1;

		final TypedValue wtv = isPortrait ? minorMinWidth : majorMinWidth;
		if (wtv != null && wtv.type != TypedValue.TYPE_NULL)
		{
			if (wtv.type == TypedValue.TYPE_DIMENSION)
			{
				w = (int)wtv.getDimension(metrics);
			}
			else if (wtv.type == TypedValue.TYPE_FRACTION)
			{
				// A fraction is taken of the screen width; for example, 90% on a 1080-pixel-wide
				// screen gives w = 972. Types other than dimension or fraction leave w at -1.
				w = (int)wtv.getFraction(metrics.widthPixels, metrics.widthPixels);
			}
		}

		final TypedValue htv = isPortrait ? minorMinHeight : majorMinHeight;
		if (htv != null && htv.type != TypedValue.TYPE_NULL)
		{
			if (htv.type == TypedValue.TYPE_DIMENSION)
			{
				h = (int)htv.getDimension(metrics);
			}
			else if (htv.type == TypedValue.TYPE_FRACTION)
			{
				// The height fraction works the same way against heightPixels.
				h = (int)htv.getFraction(metrics.heightPixels, metrics.heightPixels);
			}
		}

		if (w != -1 || h != -1)
		{
			activity.getWindow().setLayout(w, h);
		}

		a.recycle();
	}

	@Override
	public final void setTitle(CharSequence title)
	{
		if (actionBarView != null)
		{
			actionBarView.setWindowTitle(title);
		}
		else
		{
			pendingTitle = title;
		}
	}

	private static final int FEATURE_OPTIONS_PANEL = Window.FEATURE_OPTIONS_PANEL;

	/**
	 * Returns a list view of the options menu for the options-panel feature. It returns null when
	 * the feature differs, when preparation fails or when the menu has no items. The list
	 * presenter is created and added to the builder only once, using a style resource read from
	 * Theme index 4 that falls back to the compact menu style. Later calls only call
	 * onMenuModeChange(false).
	 */
	@Override
	public final View onCreatePanelView(int featureId)
	{
		View result = null;
		if (featureId == FEATURE_OPTIONS_PANEL && preparePanelMenu())
		{
			final Context context = activity;

			if (menuBuilder != null)
			{
				if (listMenuPresenter == null)
				{
					final TypedArray ta = context.obtainStyledAttributes(R.styleable.Theme);
					final int presenterLayoutRes = ta.getResourceId(4,
						R.style.Theme_AppCompat_CompactMenu);
					ta.recycle();

					listMenuPresenter =
						new ExpandedMenuPresenter(R.layout.abc_list_menu_item_layout, presenterLayoutRes);
					listMenuPresenter.callback = this;
					menuBuilder.addMenuPresenter(listMenuPresenter);
				}
				else
				{
					listMenuPresenter.onMenuModeChange(false);
				}

				final ExpandedMenuPresenter presenter = listMenuPresenter;
				// The FrameLayout only supplies layout params to inflate; with attachToRoot false,
				// the menu view is not added to it.
				final ViewGroup parent = new FrameLayout(context);
				if (presenter.adapter == null)
				{
					presenter.adapter = presenter.new MenuAdapter();
				}
				if (!presenter.adapter.isEmpty())
				{
					// The inflated menu view is cached on the presenter and returned again on
					// later calls.
					if (presenter.menuView == null)
					{
						presenter.menuView = (ExpandedMenuView)presenter.inflater.inflate(R.layout.abc_expanded_menu_layout, parent, false);
						presenter.menuView.setAdapter(presenter.adapter);
						presenter.menuView.setOnItemClickListener(presenter);
					}
					result = presenter.menuView;
				}
			}
		}
		return result;
	}

	/**
	 * Returns false for the options panel, whose menu this delegate builds itself in
	 * preparePanelMenu; other features go to the activity's own handling.
	 */
	@Override
	public final boolean onCreatePanelMenu(int featureId, Menu menu)
	{
		if (featureId != FEATURE_OPTIONS_PANEL)
		{
			return activity.superOnCreatePanelMenu(featureId, menu);
		}
		return false;
	}

	/**
	 * Mirrors onCreatePanelMenu: the options panel is prepared only through preparePanelMenu.
	 */
	@Override
	public final boolean onPreparePanel(int featureId, View v, Menu menu)
	{
		if (featureId != Window.FEATURE_OPTIONS_PANEL)
		{
			return activity.superOnPreparePanel(featureId, v, menu);
		}
		return false;
	}

	/**
	 * Options-panel items are wrapped by MenuItemWrapper.Factory before they reach the activity;
	 * items from other features pass through unchanged.
	 */
	@Override
	public final boolean dispatchMenuItemSelected(int featureId, MenuItem item)
	{
		final MenuItem wrappedItem = (featureId == FEATURE_OPTIONS_PANEL) ?
										 MenuItemWrapper.Factory.wrap(item) : item;
		return activity.superOnMenuItemSelected(featureId, wrappedItem);
	}

	/**
	 * Routes an item picked in the builder's menu back through the activity's window callback as
	 * an options-panel selection.
	 */
	@Override
	public final boolean onMenuItemSelected(MenuItem item)
	{
		final Window.Callback cb = activity;
		final boolean panelSelected = cb.onMenuItemSelected(FEATURE_OPTIONS_PANEL, item);
		return panelSelected;
	}

	/**
	 * Toggles the bar's overflow popup when the bar reserves an overflow slot: it hides the popup
	 * if it is showing.
	 */
	@Override
	public final void onCloseMenu(MenuBuilder menu)
	{
		// When actionBarView is absent or isOverflowReserved() is false, the menu itself is closed.
		if (actionBarView != null && actionBarView.isOverflowReserved())
		{
			if (!actionBarView.isOverflowMenuShowing())
			{
				// Show the overflow menu if the bar is visible and it isn't showing yet
				if (actionBarView.getVisibility() == View.VISIBLE)
				{
					actionBarView.showOverflowMenu();
				}
			}
			else
			{
				actionBarView.hideOverflowMenu();
			}
		}
		else
		{
			menu.close();
		}
	}

	/**
	 * If closeOptionsMenu calls back into this method, closingMenu makes the nested call return at
	 * once; afterwards any popup menus of the bar are dismissed.
	 */
	@Override
	public final void onCloseMenu(MenuBuilder menu, boolean allClosed)
	{
		if (closingMenu)
		{
			return;
		}

		closingMenu = true;
		activity.closeOptionsMenu();

		if (actionBarView != null)
		{
			actionBarView.dismissPopupMenus();
		}

		closingMenu = false;
	}

	/**
	 * Returns false for every sub-menu; none is handled here.
	 */
	@Override
	public final boolean onSubMenuSelected(SubMenuBuilder subMenu)
	{
		return false;
	}

	@Override
	public final void onStopSupport()
	{
		if (menuBuilder != null)
		{
			final Bundle saveData = new Bundle();
			menuBuilder.savePresenterStates(saveData);
			// An empty bundle leaves any earlier frozen state in place.
			if (saveData.size() > 0)
			{
				frozenMenuState = saveData;
			}
			// Hold back item change events while the menu is cleared
			if (!menuBuilder.preventDispatchingItemsChanged)
			{
				menuBuilder.preventDispatchingItemsChanged = true;
				menuBuilder.itemsChangedWhileDispatchPrevented = false;
			}
			menuBuilder.clear();
		}
		// Setting refreshMenuContent makes the next prepare run the activity's create step again.
		refreshMenuContent = true;
		// menuPrepared is reset only when a bar view exists; the menu is then rebuilt immediately
		// so the bar shows the activity's current items.
		if (actionBarView != null)
		{
			menuPrepared = false;
			preparePanelMenu();
		}
	}

	/**
	 * Returns true only when the bar's expanded presenter holds an expanded item, after asking
	 * that item to collapse. It returns false otherwise, including when there is no bar view.
	 */
	@Override
	public final boolean collapseActionView()
	{
		if (actionBarView != null)
		{
			final ActionBarView view = actionBarView;
			if (view.expandedMenuPresenter != null && view.expandedMenuPresenter.expandedItem != null)
			{
				final ExpandableMenuItem expandedItem = view.expandedMenuPresenter == null ? null : view.expandedMenuPresenter.expandedItem;
				if (expandedItem != null)
				{
					expandedItem.collapseActionView();
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * The menu uses the context from ab.getThemedContext() when an action bar exists; this always returns true.
	 */
	private boolean initMenuBuilder()
	{
		final Context context = activity;

		final ActionBar ab = getSupportActionBar();
		final Context abContext = ab != null ? ab.getThemedContext() : context;

		// Replaces any previous builder.
		menuBuilder = new MenuBuilder(abContext);
		menuBuilder.setCallback(this);

		return true;
	}

	/**
	 * Builds the menu on first use or after refreshMenuContent, then runs the activity's prepare
	 * step; it returns true only when both accept the menu. Item-change dispatch is held from the
	 * start, and every path after the prepare step releases it, sending one onItemsChanged(true)
	 * if changes happened meanwhile.
	 */
	private boolean preparePanelMenu()
	{
		if (menuPrepared)
		{
			return true;
		}

		if (menuBuilder == null || refreshMenuContent == true)
		{
			if (menuBuilder == null)
			{
				if (!initMenuBuilder() || (menuBuilder == null))
				{
					return false;
				}
			}

			if (actionBarView != null)
			{
				actionBarView.setMenu(menuBuilder, this);
			}

			// Creating the panel menu will involve a lot of manipulation;
			// don't dispatch change events to presenters until we're done.
			if (!menuBuilder.preventDispatchingItemsChanged)
			{
				menuBuilder.preventDispatchingItemsChanged = true;
				menuBuilder.itemsChangedWhileDispatchPrevented = false;
			}

			if (!activity.superOnCreatePanelMenu(FEATURE_OPTIONS_PANEL, menuBuilder))
			{
				// Ditch the menu created above
				menuBuilder = null;

				if (actionBarView != null)
				{
					// Don't show it in the action bar either
					actionBarView.setMenu(null, this);
				}
				return false;
			}

			// Cleared only after a successful create, so a refused create is tried again on the
			// next call.
			refreshMenuContent = false;
		}

		// Needed when the create block is skipped because the builder exists and no refresh is
		// pending.
		if (!menuBuilder.preventDispatchingItemsChanged)
		{
			menuBuilder.preventDispatchingItemsChanged = true;
			menuBuilder.itemsChangedWhileDispatchPrevented = false;
		}

		// Restored after the create step, so the saved state applies to the items the activity
		// just added.
		if (frozenMenuState != null)
		{
			menuBuilder.restorePresenterStates(frozenMenuState);
			frozenMenuState = null;
		}

		// When the activity refuses, the bar drops the menu and menuPrepared stays false, so the
		// next call prepares again.
		if (!activity.superOnPreparePanel(FEATURE_OPTIONS_PANEL, null, menuBuilder))
		{
			if (actionBarView != null)
			{
				actionBarView.setMenu(null, this);
			}
			// Resume dispatching and deliver any change held back meanwhile
			menuBuilder.preventDispatchingItemsChanged = false;
			if (menuBuilder.itemsChangedWhileDispatchPrevented)
			{
				menuBuilder.itemsChangedWhileDispatchPrevented = false;
				menuBuilder.onItemsChanged(true);
			}
			return false;
		}

		menuBuilder.preventDispatchingItemsChanged = false;
		if (menuBuilder.itemsChangedWhileDispatchPrevented)
		{
			menuBuilder.itemsChangedWhileDispatchPrevented = false;
			menuBuilder.onItemsChanged(true);
		}
		menuPrepared = true;
		return true;
	}
}
