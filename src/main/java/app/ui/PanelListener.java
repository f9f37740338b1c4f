package app.ui;

/**
 * Told when the settings panel closes.
 */
public interface PanelListener {
	void onClose();
}
