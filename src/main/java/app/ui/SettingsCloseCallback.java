/*
 * Close listener for the settings panel; it makes the lobby's settings image visible again after
 * MenuClickListener2 hid it to open the panel.
 */
package app.ui;

public final class SettingsCloseCallback implements PanelListener {

  private MenuClickListener2 menu;

  SettingsCloseCallback(final MenuClickListener2 menu) {
    this.menu = menu;
  }

  @Override
  public final void onClose() {
    menu.screen.settingsImage.setVisible(true);
  }

}
