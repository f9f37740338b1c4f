package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Settings side bar that slides in from the right. It holds the sound, music and vibration toggles
 * and the help, feedback, share and exit entries.
 */
public final class ParentPanel extends ModalPanel {
	private Label.LabelStyle labelStyle;
	private Table content;
	private PanelListener listener;
	private Drawable barBackground;
	GameContext assets;

	public ParentPanel(GameContext assets, PanelListener listener) {
		super(assets.font, Color.WHITE);
		this.assets = assets;

		this.listener = listener;

		// Clicks on the panel outside the bar close it; see PanelCloseListener.
		this.addListener(new PanelCloseListener(this));

		labelStyle = new Label.LabelStyle();
		labelStyle.font = assets.font;
		labelStyle.fontColor = Color.WHITE;

		this.barBackground = assets.getDrawable("bg/bar");
		Image pb = new Image(barBackground);
		pb.setPosition(Labels.screenWidth - barBackground.getMinWidth(), 0);
		this.content = new Table();
		this.content.setBackground(barBackground);
		this.content.align(Align.top);
		this.content.setBounds(0, 0, pb.getWidth(), Labels.screenHeight);
		// Start position only; show() jumps the bar to x=800 before sliding it in.
		this.content.setPosition(500, 0);
		this.addActor(this.content);
		ImageTextButton.ImageTextButtonStyle sb = new ImageTextButton.ImageTextButtonStyle();
		sb.imageUp = assets.getDrawable("settings");
		sb.imageUp.setMinWidth(43);
		sb.imageUp.setMinHeight(43);
		sb.font = assets.headerFont;
		ImageTextButton settings = new ImageTextButton("  " + assets.gameServices.lookup("Settings"), sb);
		Image backButton = new Image(assets.getDrawable("back_button"));
		this.content.add(settings).padLeft(20).padTop(7);
		this.content.add(backButton).padTop(7).padLeft(40);
		this.content.row();
		Image topLine = new Image(assets.getDrawable("line"));
		this.content.add(topLine).expandX().padTop(5).colspan(2);
		this.content.row();
		// The setting codes 0x1, 0x2 and 0x5 pick which stored flag the toggle reads.
		// createToggleRow only knows these three.
		Table row = createToggleRow(assets.gameServices.lookup("Sound"), assets, 0x1);
		this.content.add(row).width(barBackground.getMinWidth()).padTop(10).colspan(2);
		this.content.row();
		row = createToggleRow(assets.gameServices.lookup("Music"), assets, 0x2);
		this.content.add(row).width(barBackground.getMinWidth()).padTop(10).colspan(2);
		this.content.row();
		row = createToggleRow(assets.gameServices.lookup("Vibration"), assets, 0x5);
		this.content.add(row).width(barBackground.getMinWidth()).padTop(10).colspan(2);
		this.content.row();
		Image bottomLine = new Image(assets.getDrawable("line"));
		this.content.add(bottomLine).expandX().padTop(10).colspan(2);
		sb = new ImageTextButton.ImageTextButtonStyle();
		sb.imageUp = assets.getDrawable("give feedback");
		sb.imageUp.setMinWidth(43);
		sb.imageUp.setMinHeight(43);
		sb.font = assets.font;
		sb.fontColor = Color.WHITE;
		ImageTextButton feedback = new ImageTextButton(" " + assets.gameServices.lookup("Give Feedback"), sb);
		sb = new ImageTextButton.ImageTextButtonStyle();
		sb.imageUp = assets.getDrawable("exit");
		sb.imageUp.setMinWidth(43);
		sb.imageUp.setMinHeight(43);
		sb.font = assets.font;
		sb.fontColor = Color.WHITE;
		ImageTextButton exit = new ImageTextButton(" " + assets.gameServices.lookup("Exit"), sb);
		sb = new ImageTextButton.ImageTextButtonStyle();
		sb.imageUp = assets.getDrawable("info");
		sb.imageUp.setMinWidth(43);
		sb.imageUp.setMinHeight(43);
		sb.font = assets.font;
		sb.fontColor = Color.WHITE;
		ImageTextButton help = new ImageTextButton(" " + assets.gameServices.lookup("Help"), sb);
		sb = new ImageTextButton.ImageTextButtonStyle();
		sb.imageUp = assets.getDrawable("share");
		sb.imageUp.setMinWidth(43);
		sb.imageUp.setMinHeight(43);
		sb.font = assets.font;
		sb.fontColor = Color.WHITE;
		ImageTextButton share = new ImageTextButton(" " + assets.gameServices.lookup("Share"), sb);
		this.content.row();
		this.content.add(help).padLeft(20).padTop(10).expandX().align(Align.left).colspan(2);
		this.content.row();
		this.content.add(feedback).padLeft(20).padTop(10).expandX().align(Align.left).colspan(2);
		this.content.row();
		this.content.add(share).padLeft(20).padTop(10).expandX().align(Align.left).colspan(2);
		this.content.row();
		this.content.add(exit).padLeft(20).padTop(10).expandX().align(Align.left).colspan(2);
		share.addListener(new ShareClickListener(this, assets));
		backButton.addListener(new BackButtonListener(this));
		help.addListener(new HelpClickListener(this));
		exit.addListener(new ShowDialogClickListener(this));
		feedback.addListener(new FeedbackClickListener(this));
	}

	/**
	 * Builds one row with the label on the left and the toggle on the right. The toggle starts
	 * from the stored preference, which defaults to true when the key is missing. An unknown code
	 * leaves enabled at false, so the toggle draws off.
	 */
	private Table createToggleRow(String string, GameContext assets, int setting) {
		Table table = new Table();
		Label l = new Label(string, labelStyle);
		l.setAlignment(Align.center);
		table.add(l).expandX().padLeft(20).align(Align.left);
		ToggleImage on_off = new ToggleImage(assets.getDrawable("on_button"), assets.getDrawable("off_button"), setting);
		if (setting == 0x1) {
			// SoundManager is created lazily on first use, here and in every click listener.
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			on_off.enabled = SoundManager.instance.settings.getBoolean("isSoundOn", true);
		} else if (setting == 0x2) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			on_off.enabled = SoundManager.instance.settings.getBoolean("isMusicOn", true);
		} else if (setting == 0x5) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			on_off.enabled = SoundManager.instance.settings.getBoolean("isVibrateOn", true);
		} 
		table.add(on_off).padRight(20);
		return table;
	}

	@Override
	protected final void onActivate() {
		super.onActivate();
		hide();
	}

	@Override
	public final void hide() {
		if (listener != null) {
			listener.onClose();
		}
		// Slide the bar off the right edge while the panel itself is dismissed
		this.content.addAction(Actions.sequence(Actions.moveTo(800, 0, 0.5f)));
		// Both moves last 0.5 s, so the bar and the panel finish together.
		super.hide(Actions.sequence(Actions.moveTo(100, 0, 0.5f)));
	}

	@Override
	public final ModalPanel show(Stage stage) {
		// Jumps to x=800 first, so the slide always starts from the same place. It then moves left
		// by the bar width; a 300-wide bar ends at x=500.
		this.content.addAction(
				Actions.sequence(Actions.moveTo(800, 0), Actions.moveTo(800 - barBackground.getMinWidth(), 0, 0.5f)));
		// No show action is passed; the bar's own move is the only animation.
		return super.show(stage, null);
	}

	/**
	 * Image that paints the on or off drawable according to enabled.
	 */
	final class ToggleImage extends Image {
		private Drawable onDrawable;
		private Drawable offDrawable;
		/**
		 * Package visible so createToggleRow can set the initial state directly.
		 */
		boolean enabled;
		private ParentPanel owner;

		public ToggleImage(Drawable on, Drawable off, int setting) {
			super();
			this.owner = ParentPanel.this;
			this.onDrawable = on;
			this.offDrawable = off;
			// Gives the image the on drawable's preferred size; which drawable is painted is
			// chosen in draw().
			this.setDrawable(onDrawable);
			this.addListener(new ToggleClickListener(this, setting));
		}

		@Override
		public final void draw(Batch batch, float parentAlpha) {
			// Paints only at position and size, ignoring parentAlpha, color, scale and rotation.
			if (enabled) {
				onDrawable.draw(batch, getX(), getY(), getWidth(), getHeight());
			} else {
				offDrawable.draw(batch, getX(), getY(), getWidth(), getHeight());
			}
		}
	}
}
