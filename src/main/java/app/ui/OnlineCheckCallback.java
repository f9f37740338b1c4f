/*
 * Acts on the result of the online/offline dialog. On success, a player with no saved social
 * network id who is offline is sent back through onBackPressed; any other player has the lobby
 * toggle its connection. An error does nothing.
 */
package app.ui;

public final class OnlineCheckCallback implements TranslationManager.TranslationCallback {

    private MenuClickListener2 menu;

    OnlineCheckCallback(final MenuClickListener2 menu) {
        this.menu = menu;
    }

    @Override
    public final void onSuccess() {
        if (menu.screen.game.assetHolder.assets.getString(Labels.socialNetworkIdKey, null) == null
                && menu.screen.game.connectionState == GameContext.ConnectionState.OFFLINE) {
            menu.screen.onBackPressed();
        } else {
            menu.screen.toggleConnection();
        }
    }

    @Override
    public final void onError() {
    }
}
