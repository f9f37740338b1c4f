package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

//listens for the host entered in the input textfield
public final class ShopItem implements Input.TextInputListener {
    GameContext owner;
    private final String hostSuffix;

    /**
     * hostSuffix is the current address; the entered text replaces its last dotted part.
     */
    ShopItem (GameContext game,String hostSuffix) {
        this.owner = game;
        this.hostSuffix = hostSuffix;
    }

    @Override
    public final void input(String hostName) {
        //fix UI from another thread
        Gdx.app.postRunnable(new HostLookupRunnable(this,hostName,hostSuffix));
    }

    @Override
    public final void canceled () {
        // Cancelling only hides the loader; no lookup is started.
        owner.connectingDialog.hide();
    }


}
