/*
 * Flips a settings toggle image and persists the new state in the shared SoundManager settings,
 * choosing the preference by a numeric id; the music toggle also starts or pauses music.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener {
  private final int settingId;
  private ParentPanel.ToggleImage setting;

  ToggleClickListener(ParentPanel.ToggleImage setting, int settingId) {
    this.setting = setting;
    this.settingId = settingId;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    // The flag is flipped first, so each branch below saves and acts on the new state, e.g. a
    // sound toggle that was on saves isSoundOn as false.
    this.setting.enabled = !this.setting.enabled;

    event.handle();

    // Ids map as 1 sound, 2 music, 5 vibrate; ids 3 and 4 only flip the image's flag.
    if (settingId == 1) {

      if (SoundManager.instance == null) {
        SoundManager.instance = new SoundManager();
      }

      SoundManager.instance.settings.putBoolean("isSoundOn", setting.enabled);

    } else if (settingId == 2) {

      if (SoundManager.instance == null) {
        SoundManager.instance = new SoundManager();
      }
      SoundManager.instance.settings.putBoolean("isMusicOn", setting.enabled);

      if (setting.enabled) {
        if (SoundManager.instance == null) {
          SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playMusic();
      } else {
        if (SoundManager.instance == null) {
          SoundManager.instance = new SoundManager();
        }
        // Turning music off pauses casinoMusic only if it has been created.
        if (SoundManager.instance.casinoMusic != null) {
          SoundManager.instance.casinoMusic.pause();
        }
      }
    } else if (settingId == 3) {

    } else if (settingId == 4) {

    } else if (settingId == 5) {

      if (SoundManager.instance == null) {
        SoundManager.instance = new SoundManager();
      }

      SoundManager.instance.settings.putBoolean("isVibrateOn", setting.enabled);
    }
  }
}
