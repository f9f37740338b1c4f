/*
 * Closes its modal panel when Escape or key code 4 is released and returns true so the key counts
 * as handled; any other key falls through to InputListener's default result.
 */
package app.ui;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BackKeyListener extends InputListener {

    private ModalPanel dialog;

    BackKeyListener(ModalPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean keyUp(InputEvent event, int keycode) {
        if (keycode == Keys.ESCAPE || keycode == 4) {
            dialog.hide();

            return true;
        }

        return super.keyUp(event, keycode);
    }
}
