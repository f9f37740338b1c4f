/*
 * Plays the game's music and sound effects, each only while its setting in the preferences store
 * is on; both settings default to on. Each sound is fetched from DeckAssets.assets on first use
 * and kept in a field for later calls.
 */
package app.ui;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class SoundManager
{

	public static SoundManager instance;
	
	public Music casinoMusic;
	public Sound clickSound;
	public Sound winSound;
	public Sound loseSound;
	public Sound flipSound;
	public Sound dealSound;
	public Sound chipDropSound;
	public Sound chipsSound;
	public Sound shuffleSound;
	public Sound bellSound;
	private Sound cashChipSound;
	private Sound cardSound;
	private Sound buttonClickSound;
	
	public EncryptedPreferences settings = new EncryptedPreferences("game_setteing");
	
	public final void playMusic()
	{
		// Checked on every call, so turning the setting off stops new playback without dropping
		// the cached music.
		if (!settings.getBoolean("isMusicOn", true)) return;
		if (this.casinoMusic==null)
			this.casinoMusic = DeckAssets.assets.get("data/sound/casino.mp3", Music.class);
		this.casinoMusic.play();
		// Looping is switched on after play starts, on every call.
		this.casinoMusic.setLooping(true);
	}

	public final void playButtonClick()
	{
		if (!settings.getBoolean("isSoundOn", true)) return;
		if (this.buttonClickSound==null)
			this.buttonClickSound = DeckAssets.assets.get("data/sound/Button_Click.mp3", Sound.class);
		// Played at half volume; the cash-chip sound uses the same level and the card sound uses
		// 0.2.
		this.buttonClickSound.play(0.5f);
	}
	
	public final void playCashChip()
	{
		if (!settings.getBoolean("isSoundOn", true)) return;
		if (this.cashChipSound==null)
			this.cashChipSound = DeckAssets.assets.get("data/sound/Cashchip_sound.mp3", Sound.class);
		this.cashChipSound.play(0.5f);
	}
	
	public final void playCardSound()
	{
		if (!settings.getBoolean("isSoundOn", true)) return;
		if (this.cardSound==null)
			this.cardSound = DeckAssets.assets.get("data/sound/cardsound.mp3", Sound.class);
		this.cardSound.play(0.2f);
	}
}
