package app.ui;

import android.view.Menu;

/**
 * Declares no members of its own; it is only a Menu subtype.
 */
public interface ExtendedMenu extends Menu {
	// Nothing here
}
