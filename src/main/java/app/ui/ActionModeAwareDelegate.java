/*
 * Wraps every action mode that a child of the action_bar_root layout starts, so the action bar is
 * forced visible while the mode lives. The constructor registers this delegate as the layout's if_
 * listener, and onActionModeForChild wraps each incoming callback in ActionModeCallbackWrapper.
 * The wrapper records the live mode in actionMode and toggles showingForActionMode around
 * showViews. isShowHideAnimationEnabled reads actionMode, so those refreshes run without
 * animation.
 */
package app.ui;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.appcompat.R;
import android.support.v7.internal.widget.NativeActionModeAwareLayout;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeAwareDelegate extends ActionBarImpl implements
		NativeActionModeAwareLayout.if_ {
	/**
	 * Non-null only between a successful onCreateActionMode and the matching onDestroyActionMode
	 * of a wrapper.
	 */
	ActionMode actionMode;
	private NativeActionModeAwareLayout actionBarRoot;

	public ActionModeAwareDelegate(ActionBarActivity appCompatActivity,
			ActionBarActivity wrappedActivity) {
		super(appCompatActivity, wrappedActivity);
		this.actionBarRoot = (NativeActionModeAwareLayout) appCompatActivity
				.findViewById(R.id.action_bar_root);
		// If the layout has no action_bar_root view, no listener is registered and
		// onActionModeForChild is not hooked through this layout.
		if (this.actionBarRoot != null) {
			this.actionBarRoot.setActionModeForChildListener(this);
		}
	}

	@Override
	public final ActionModeCallbackWrapper onActionModeForChild(
			ActionMode.Callback callback) {
		return new ActionModeCallbackWrapper(callback);
	}

	@Override
	final boolean isShowHideAnimationEnabled() {
		// Any recorded mode disables animation, whatever the base class would decide.
		return this.actionMode == null && super.isShowHideAnimationEnabled();
	}

	public final class ActionModeCallbackWrapper implements
			ActionMode.Callback {
		private ActionModeAwareDelegate outer = ActionModeAwareDelegate.this;
		private final ActionMode.Callback wrapped;

		ActionModeCallbackWrapper(ActionMode.Callback callback) {
			this.wrapped = callback;
		}

		@Override
		public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
			boolean res;
			// Only a create that the wrapped callback accepts records the mode and shows the
			// views; a refusal leaves all state untouched and returns false.
			if (res = this.wrapped.onCreateActionMode(mode, menu)) {
				this.outer.actionMode = mode;
				ActionBarImpl outerClass = this.outer;
				// The flag guard means showViews runs once per transition, even if a second mode
				// is created while one is already showing.
				if (!outerClass.showingForActionMode) {
					outerClass.showingForActionMode = true;
					outerClass.showViews();
				}
			}
			return res;
		}

		@Override
		public final boolean onPrepareActionMode(ActionMode actionMode,
				Menu menu) {
			return this.wrapped.onPrepareActionMode(actionMode, menu);
		}

		@Override
		public final boolean onActionItemClicked(ActionMode actionMode,
				MenuItem menuItem) {
			return this.wrapped.onActionItemClicked(actionMode, menuItem);
		}

		@Override
		public final void onDestroyActionMode(ActionMode actionMode) {
			// The wrapped callback runs first. actionMode is cleared only after showViews, so
			// isShowHideAnimationEnabled still reports false during that refresh.
			this.wrapped.onDestroyActionMode(actionMode);
			ActionBarImpl outerClass = this.outer;
			if (outerClass.showingForActionMode) {
				outerClass.showingForActionMode = false;
				outerClass.showViews();
			}
			this.outer.actionMode = null;
		}
	}
}
