package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimClickListener2 extends ClickListener {

    private StorePage owner;

    ClaimClickListener2(StorePage owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Offline clicks only show a popup and leave the button and the stored list unchanged.
        if (owner.assets.gameServices.hasAccount()) {
            ImageTextButton button = null;
            // The click may hit the button itself or one of its children (Label or icon image). The
            // child's parent is taken as the button.
            if (event.getTarget() instanceof ImageTextButton) {
                button = (ImageTextButton) event.getTarget();
            } else if (event.getTarget() instanceof Label) {
                button = (ImageTextButton) event.getTarget().getParent();
            } else if (event.getTarget().getParent() instanceof ImageTextButton) {
                button = (ImageTextButton) event.getTarget().getParent();
            }
            button.getStyle().up = owner.assets.getDrawable("CLAIM_BUTTON");
            button.setText(owner.assets.gameServices.lookup("CLAIM"));
            // The button's name is the store package id.
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + button.getName());
            // Swapping listeners makes the next click claim instead of reopening the store.
            button.removeListener(owner.chipsListener);
            button.addListener(owner.claimListener);
            // Append the opened package name to the stored list
            String downloadedPkgs = String.valueOf(owner.assets.assetHolder.assets.getString(Labels.downloadPkgKey, "")) + button.getName();
            if (downloadedPkgs != null) {
                owner.assets.assetHolder.assets.putString(Labels.downloadPkgKey, downloadedPkgs);
                owner.assets.assetHolder.assets.flush();
            }
        } else {
            Dialog2 dialog = new Dialog2(owner.assets, false);
            dialog.show(owner.assets.stage);
        }
    }
}
