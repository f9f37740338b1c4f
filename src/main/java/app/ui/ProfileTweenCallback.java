/*
 * Tween callback that removes the updating overlay and another image, then rebuilds the profile
 * dialog's content for one user name. The event type and tween are not checked.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelrezo.twentynine.utils.UserProfileData;

final class ProfileTweenCallback implements TweenCallback {
    private PlayerProfileDialog profileDialog;
    private final UpdatingOverlayImage overlay;
    private final Image image;
    private final GameContext screen;
    private final String userName;

    public final void onEvent(int type, BaseTween<?> baseTween) {
        this.overlay.remove();
        this.image.remove();
        // The profile is read from screen.profiles by userName when the event fires and cast to
        // UserProfileData. Any update stored in the map before then is therefore included.
        this.profileDialog.buildContent(this.screen, (UserProfileData) this.screen.profiles.get(this.userName), null);
    }

    ProfileTweenCallback(PlayerProfileDialog profileDialog, UpdatingOverlayImage overlay, Image image, GameContext screen, String userName) {
        this.profileDialog = profileDialog;
        this.overlay = overlay;
        this.image = image;
        this.screen = screen;
        this.userName = userName;
    }
}
