package android.support.v7.app;

import android.content.Context;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionBar: the constants and the abstract methods
 * that app.ui uses.
 */
public abstract class ActionBar {
    public static final int NAVIGATION_MODE_STANDARD = 0;
    public static final int NAVIGATION_MODE_TABS = 2;
    public static final int DISPLAY_HOME_AS_UP = 4;

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();
}
