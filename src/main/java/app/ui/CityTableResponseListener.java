package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class CityTableResponseListener implements DialogHelper.ResponseCallback {
    final TableClickListener owner;
    private final Table tableButton;

    CityTableResponseListener(TableClickListener listener, Table button) {
        this.owner = listener;
        this.tableButton = button;
    }

    @Override
    public final void onSuccess(String jsonText) {
        // Parsing and screen changes are posted to the render thread.
        Gdx.app.postRunnable(new FriendsDataLoader(this, jsonText, tableButton));
    }

    @Override
    public final void onError(final String message) {
        // Posted like onSuccess: on Android the caller is the UI thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                showError(message);
            }
        });
    }

    /** On the render thread: hides the connecting dialog, then shows the account popup. */
    private void showError(String message) {
        System.out.println("SecondScreen.citySelectScreen()" + message);
        TableClickListener clickListener = owner;
        clickListener.screen.game.connectingDialog.hide();
        new Dialog2(clickListener.screen.game, true).show(clickListener.screen.game.stage);
    }
}
