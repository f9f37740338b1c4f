package app.ui;

/**
 * What a popup's button, or its timer, does when the popup closes.
 */
public interface ClickAction {
	void perform();
}
