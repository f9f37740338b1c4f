package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class TableTweenCallback implements TweenCallback {
    private GameApp popup;
    private final Table table;

    public final void onEvent(int type, BaseTween<?> source) {
        // The tween event type is ignored, and the friend list is asked of the platform.
        this.popup.game.gameServices.handleMessage(new FriendListCallback2(this.popup, this.table));
    }

    TableTweenCallback(GameApp popup, Table t) {
        this.popup = popup;
        this.table = t;
    }
}
