/*
 * Moves list results onto the render thread. A list of items sets the app's pending flag and posts
 * a table updater; an empty result posts a retry task.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

public final class FriendListCallback2 implements DataListener
{
    final GameApp menu;
    private final Table table;

    FriendListCallback2(GameApp menu, final Table table) {
        super();
        this.menu = menu;
        this.table = table;
    }
    
    @Override
    public final void onItems(final ArrayList list) {
        // The flag is set on the calling thread, before the update runs.
        menu.pending = true;
        Gdx.app.postRunnable(new FriendsTableUpdater(this, list, table));
    }
    
    @Override
    public final void onEmpty() {
        Gdx.app.postRunnable(new RetryTask(this));
    }
}
