package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TableCloseClickListener extends ClickListener {
    private DecksDialog owner;
    private final GameContext table;

    TableCloseClickListener(DecksDialog arg1, GameContext arg2) {
        super();
        this.owner = arg1;
        this.table = arg2;
    }

    /**
     * Opens a new StorePanel on the table's stage before hiding this dialog, then handles the
     * event so it stops propagating.
     */
    public final void clicked(InputEvent event, float x, float y) {
        // SoundManager is created lazily on first use.
        if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();
        new StorePanel(table).show(table.stage, null);
        owner.hide();
        event.handle();
    }
}
