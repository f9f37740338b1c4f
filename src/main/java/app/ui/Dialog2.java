/*
 * Builds the game's modal popups, one per constructor overload, on a ModalPanel base that each
 * overload initialises with a font and Color.WHITE. The argument types alone pick the popup: exit
 * confirmation, trump notice, connection error, chip-loss warning, online/offline switch, results,
 * message with optional buy button, resume prompt and leave-table. Each overload reads fonts,
 * drawables, GameContext state such as connectionState and gameMode, and mostly localised text
 * from holder.gameServices.lookup. It then lays out actors either at fixed coordinates or through
 * scene2d Tables, and hands this panel plus any callback to listener objects. The class declares
 * no fields, so all popup state lives in the actors and listeners it creates.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.ui.GameContext.ConnectionState;
import app.ui.GameContext.GameMode;

public final class Dialog2 extends ModalPanel {

	/**
	 * Exit confirmation with yes and no buttons.
	 */
	public Dialog2(final GameContext holder) {
		super(holder.textFont, Color.WHITE);

		// The full-screen table is added before every other actor, so scene2d draws it first,
		// underneath them; this overload adds no cells to it.
		final Table table = new Table();
		table.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(table);
		final Image back = new Image(holder.getDrawable("bg/pop_back"));
		// Size is set before setPosition because Align.center positioning uses the current width
		// and height: the 500x200 back centred at (400,240) spans x 150 to 650 and y 140 to 340.
		back.setWidth(500);
		back.setHeight(200);
		back.setPosition(400, 240, Align.center);
		addActor(back);

		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.titleFont;
		final Label l = new Label(holder.gameServices.lookup("Are you sure you want to exit?"), lstyle);
		// A fixed 450 width with wrapping lets long translations break onto several centred lines;
		// the width must be set before the centred setPosition below, which depends on it.
		l.setWidth(450f);
		l.setWrap(true);
		l.setAlignment(Align.center);
		l.setPosition(400, 270, Align.center);

		addActor(l);

		// draw yes and no buttons
		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.font;
		// Color.valueOf parses the hex string into the text colour; this one style object is
		// shared by both buttons, so editing it changes both.
		bstyle.fontColor = Color.valueOf("ff9900");
		final ImageTextButton yes = new ImageTextButton(holder.gameServices.lookup("Yes"), bstyle);
		final ImageTextButton no = new ImageTextButton(holder.gameServices.lookup("No"), bstyle);
		yes.setSize(130, 39);
		no.setSize(130, 39);
		// Both buttons sit on y 180 inside the back, centred 200 apart at x 300 and x 500.
		yes.setPosition(300, 180, Align.center);
		no.setPosition(500, 180, Align.center);
		addActor(yes);
		addActor(no);

		// Yes gets a listener holding both the panel and holder; no gets one holding only the
		// panel.
		yes.addListener(new ExitClickListener(this, holder));
		no.addListener(new CloseClickListener3(this));

	}

	/**
	 * Shows the trump suit that was set; a timeline callback fires after 1.5
	 * seconds.
	 * 
	 * @param suit
	 *            the trump suit to show
	 */
	public Dialog2(final GameContext holder, final Card.Suit suit) {
		super(holder.font, Color.WHITE);
		final Image back = new Image(holder.getDrawable("bg/7-card-act"));
		back.setPosition(400, 240, Align.center);
		back.setOrigin(Align.center);
		addActor(back);

		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.font;

		final Label l = new Label(holder.gameServices.lookup("Set Trump Card"), lstyle);
		l.setPosition(Labels.screenWidth / 2, 330, Align.center);
		addActor(l);

		// Any suit other than CLUB, DIAMOND or HEART, null included, falls through to the spade
		// drawable key.
		String jokerKey = "spadeC";
		if (suit == Card.Suit.CLUB) {
			jokerKey = "clubeC";
		} else if (suit == Card.Suit.DIAMOND) {
			jokerKey = "diamondC";
		} else if (suit == Card.Suit.HEART) {
			jokerKey = "heartC";
		}
		final Image jc = new Image(holder.getDrawable(jokerKey));
		jc.setPosition(Labels.screenWidth / 2, 235, Align.center);
		addActor(jc);
		final TimelineEndCallback callback = new TimelineEndCallback(this);

		// The empty parallel timeline only serves as a 1.5-second timer. Its callback fires when
		// it completes, which happens only while holder.tweens.tweenManager is updated each frame.
		final Timeline tx = Timeline.createParallel().delay(1.5f);

		// The callback is built with this panel and is attached before start; no reference to the
		// timeline is kept, so this class cannot cancel it once started.
		tx.setCallback(callback);
		tx.start(holder.tweens.tweenManager);
	}

	/**
	 * Online check the "Connection Error" panel
	 * 
	 */
	public Dialog2(final GameContext holder, final boolean showOfflinePlay) {
		super(holder.font, Color.WHITE);

		final Image back = new Image(holder.getDrawable("bg/pop_back"));
		// Centred at (400,240), the 670x378 back spans x 65 to 735 and y 51 to 429, which puts the
		// cross at (727,420) just inside its top-right corner.
		back.setWidth(670);
		back.setHeight(378);
		back.setPosition(400, 240, Align.center);
		addActor(back);
		
		final Label.LabelStyle s1 = new Label.LabelStyle();
		s1.font = holder.titleFont;
		s1.fontColor = Color.valueOf("ffe811");
		final Label title = new Label(holder.gameServices.lookup("Network Connection Error!"), s1);
		title.setAlignment(Align.center);
		title.setPosition(400, 380, Align.center);
		addActor(title);
		
		final Label.LabelStyle s2 = new Label.LabelStyle();
		s2.font = holder.font;
		s2.fontColor = Color.valueOf("ffe811");
		
		final Label line1 = new Label(holder.gameServices.lookup("Check your data connection!"), s2);
		// All three text lines share a left edge at x 180, 30 pixels right of the bullet centres
		// at x 150.
		line1.setPosition(400 - 220, 300);

		addActor(line1);
		final Label line2 = new Label(holder.gameServices.lookup("Check if you are on proxy network!"), s2);
		line2.setPosition(400 - 220, 250);
		addActor(line2);
		final Label line3 = new Label(
				holder.gameServices.lookup("Or try again after some time server might busy or unavailable!"), s2);
		line3.setWidth(550);
		line3.setWrap(true);
		// Text is anchored to the top of the label and its lines are left-aligned, so the 550
		// width wraps between x 180 and 730 without shifting the first line.
		line3.setAlignment(Align.top, Align.left);
		line3.setPosition(400 - 220, 200);
		addActor(line3);
		// Each pass drops the bullet by 45: i=0 gives y 320, i=1 gives 275, i=2 gives 230, one
		// beside each text line.
		for (int i = 0; i < 3; ++i) {
			Image im = new Image(holder.getDrawable("bulet"));
			im.setPosition(400 - 250, 320 - (i * 45), Align.center);
			addActor(im);
		}
		final Image cross = new Image(holder.getDrawable("CROSS_NF"));
		cross.setPosition(727, 420, Align.center);
		addActor(cross);

		// settings and offline buttons
		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.font;
		bstyle.fontColor = Color.valueOf("ff9900");
		final ImageTextButton setting = new ImageTextButton(holder.gameServices.lookup("Settings"), bstyle);
		final ImageTextButton offline = new ImageTextButton(holder.gameServices.lookup("Play Offline"), bstyle);
		setting.setSize(200, 50);
		offline.setSize(200, 50);
		// With the offline button shown, the two buttons sit symmetrically at x 280 and 520 around
		// x 400; without it, settings moves to the centre at 400.
		setting.setPosition(showOfflinePlay ? 280 : 400, 110, Align.center);
		offline.setPosition(800 - 280, 110, Align.center);
		addActor(setting);
		if (showOfflinePlay) {
			addActor(offline);
		}

		setting.addListener(new SettingsClickListener(this, holder));
		// The cross closes the panel through a listener that receives only the panel, not holder.
		cross.addListener(new CloseClickListener3(this));
		offline.addListener(new PlayOfflineClickListener(this, holder));

	}

	/**
	 * Asks "are you sure"? dialog
	 */
	public Dialog2(final GameContext holder, final TranslationManager.TranslationCallback callback) {
		super(holder.font, Color.WHITE);

		final Table dialog = new Table();
		dialog.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(dialog);

		final Table shadow = new Table();
		shadow.align(Align.top);
		final Drawable back = holder.getDrawable("bg/pop_back");
		// A Table takes its background's minimum size as its own minimum, so these values keep the
		// shadow at least 470x300 whatever its content needs.
		back.setMinWidth(470);
		back.setMinHeight(300);
		shadow.setBackground(back);

		dialog.add(shadow);

		final ImageTextButton.ImageTextButtonStyle istyle = new ImageTextButton.ImageTextButtonStyle();
		istyle.font = holder.titleFont;
		istyle.up = holder.getDrawable("blur");
		// The title spans two columns because the bottom row holds two button cells; rows with one
		// cell would otherwise share the first column only.
		shadow.add(new ImageTextButton(holder.gameServices.lookup("Are You Sure?"), istyle)).padTop(10).colspan(2);

		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.font;
		final Label.LabelStyle lstyle2 = new Label.LabelStyle();
		lstyle2.font = holder.chipFont;
		lstyle2.fontColor = Color.YELLOW;
		final Label l1 = new Label(holder.gameServices.lookup("If you continue you would lose"), lstyle);
		final Label l2 = new Label(
				String.valueOf(holder.assetHolder.assets.getString(Labels.saveBetAmountKey, "")) + " ", lstyle2);
		final Label l3 = new Label(holder.gameServices.lookup("chips from the previously saved table"), lstyle);
		shadow.row();
		shadow.add(l1).colspan(2).padTop(-10);
		shadow.row();
		shadow.add(l2).colspan(2);
		shadow.row();
		shadow.add(l3).colspan(2).padBottom(30);
		shadow.row();

		// draw continue and no buttons
		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.textFont;
		bstyle.fontColor = Color.valueOf("ff9900");
		final ImageTextButton continueButton = new ImageTextButton(holder.gameServices.lookup("Continue"),
				bstyle);
		final ImageTextButton no = new ImageTextButton(holder.gameServices.lookup("No"), bstyle);

		// The left and right paddings of 40 keep the two 130x39 buttons off the shadow's edges;
		// both carry 20 of bottom padding so the row sits above the frame's border.
		shadow.add(continueButton).width(130).height(39).padLeft(40).padBottom(20);
		shadow.add(no).width(130).height(39).padRight(40).padBottom(20);

		// Both buttons receive the same TranslationCallback; which result each reports is decided
		// inside its listener class.
		continueButton.addListener(new ConfirmClickListener6(this, callback));
		no.addListener(new DialogCancelListener2(this, callback));
	}

	/**
	 * Asks whether to switch between online and offline play.
	 * 
	 * Simple yes or no of question.
	 */
	public Dialog2(final GameContext holder, final OnlineCheckCallback onlineCheck) {
		super(holder.font, Color.WHITE);
		final Table dialog = new Table();
		dialog.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(dialog);
		final Table shadow = new Table();
		shadow.align(Align.top);
		shadow.setBackground(holder.getDrawable("bg/pop_back"));
		// The full-screen dialog table centres its single cell, and the cell forces the shadow to
		// 450x280; the title and message below are added to the panel itself at fixed coordinates
		// rather than into this table.
		dialog.add(shadow).width(450).height(280);
		// title of the dialog
		final ImageTextButton.ImageTextButtonStyle istyle = new ImageTextButton.ImageTextButtonStyle();
		istyle.font = holder.titleFont;
		istyle.up = holder.getDrawable("blur");

		// Only ConnectionState.OFFLINE selects the go-online text; every other state shows the
		// go-offline text, and the message below uses the same test.
		final ImageTextButton title = new ImageTextButton(
				holder.connectionState == ConnectionState.OFFLINE ? holder.gameServices.lookup("Go Online")
						: holder.gameServices.lookup("Go Offline"),
				istyle);

		title.setPosition(400, 320, Align.center);
		addActor(title);

		// big message here
		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.font;
		final Label offlinemessage = new Label(
				holder.connectionState == ConnectionState.OFFLINE
						? holder.gameServices.lookup("You are about To go online Continue?")
						: holder.gameServices.lookup("You are about To go offline Continue?"),
				lstyle);

		offlinemessage.setAlignment(Align.center);
		offlinemessage.setWidth(400f);
		offlinemessage.setWrap(true);
		offlinemessage.setPosition(400, 240, Align.center);
		addActor(offlinemessage);

		// draw yes and no buttons
		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.font;
		bstyle.fontColor = Color.valueOf("ff9900");
		final ImageTextButton yes = new ImageTextButton(holder.gameServices.lookup("Yes"), bstyle);
		final ImageTextButton no = new ImageTextButton(holder.gameServices.lookup("No"), bstyle);
		yes.setSize(140, 43);
		no.setSize(140, 43);
		yes.setPosition(300, 140, Align.center);
		no.setPosition(500, 140, Align.center);
		addActor(yes);
		addActor(no);

		// Only the yes listener receives onlineCheck; the no listener gets just the panel.
		yes.addListener(new CloseClickListener4(this, onlineCheck));
		no.addListener(new DismissClickListener4(this));
	}

	/**
	 * Result popup: winner chooses the title text, houseclaim chooses the single button's text,
	 * and winnerName is shown exactly as passed, without lookup.
	 */
	public Dialog2(final GameContext holder, final boolean winner, final boolean houseclaim,
			final String winnerName, final ClickAction callback) {

		super(holder.font, Color.WHITE);
		final Image back = new Image(holder.getDrawable("bg/pop_back"));
		back.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
		back.setOrigin(Align.center);
		// With the origin at the centre, the 0.65 scale shrinks the background about its centre,
		// so it stays centred on the screen.
		back.setScale(0.65f);
		addActor(back);

		final Label.LabelStyle s1 = new Label.LabelStyle();
		s1.font = holder.titleFont;
		s1.fontColor = Color.YELLOW;

		final Label t = new Label(
				winner ? holder.gameServices.lookup("CONGRATULATATIONS")
						: holder.gameServices.lookup("GAME OVER"),
				s1);
		t.setPosition(Labels.screenWidth / 2, 330, Align.center);
		addActor(t);

		final Label.LabelStyle s2 = new Label.LabelStyle();
		s2.font = holder.textFont;

		final Label pos = new Label(winnerName, s2);
		pos.setPosition(Labels.screenWidth / 2, 240, Align.center);
		addActor(pos);

		// The button text differs by houseclaim but the same ClickHandler and callback handle the
		// click in both cases.
		final String text = houseclaim 
				? holder.gameServices.lookup("Claim House Bonus")
				: holder.gameServices.lookup("Start New Game");

		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.textFont;
		bstyle.fontColor = Color.valueOf("ff9900");

		final ImageTextButton nw = new ImageTextButton(text, bstyle);
		nw.setSize(278, 50);
		nw.setPosition(400, 150, Align.center);

		nw.addListener(new ClickHandler(this, callback));
		addActor(nw);
	}

	/**
	 * Message popup with a close cross and, when flag is set, a buy button.
	 * 
	 * @param message
	 *            text handed to the popup image
	 */
	public Dialog2(final GameContext holder, final String message, String bb, final ActionCallback3 callback,
			final boolean flag) {
		super(holder.font, Color.WHITE);

		// The sprite, the background drawable, message and flag all go to PopupTextImage, which is
		// sized and centred after construction.
		final Sprite p = holder.getSprite("T");
		final PopupTextImage topup = new PopupTextImage(this, holder.getDrawable("bg/pop_back"), p, message, holder,
				flag);
		topup.setOrigin(Align.center);
		topup.setSize(450, 260);
		topup.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
		addActor(topup);

		// The message label
		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.font;
		// bb is displayed as given, without passing through lookup, so the caller supplies any
		// translation.
		final Label l = new Label(bb, lstyle);
		l.setWidth(350);
		l.setWrap(true);
		l.setAlignment(Align.center);
		// When the buy button is present at y 150 the text is raised to y 240; without it the text
		// sits lower at 220.
		l.setPosition(Labels.screenWidth / 2, flag ? 240 : 220, Align.center);
		addActor(l);
		final Image cross = new Image(holder.getDrawable("CROSS_NF"));

		cross.setPosition(400 + 220, 365, Align.center);
		addActor(cross);
		if (flag) {
			final BuyButtonImage buyNow = new BuyButtonImage(this, holder.getDrawable("button_bg"), holder);
			buyNow.setPosition(400, 150, Align.center);
			buyNow.setOrigin(Align.center);
			// Scaling by 0.70 about the centred origin shrinks the buy button while keeping its
			// centre at (400,150).
			buyNow.setScale(0.70f);
			addActor(buyNow);
			buyNow.addListener(new DismissClickListener2(this, callback));
		}
		// The cross and the buy button both receive the same callback, through different listener
		// classes.
		cross.addListener(new DismissClickListener3(this, callback));

	}

	/**
	 * Prompt to resume the last saved game. The extra byte argument is what selects this overload
	 * over the two-argument TranslationCallback one.
	 */
	public Dialog2(final GameContext holder, final TranslationManager.TranslationCallback callback, byte test) {
		super(holder.font, Color.WHITE);

		final Table dialog = new Table();
		dialog.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(dialog);

		final Table shadow = new Table();
		shadow.align(Align.top);
		final Drawable back = holder.getDrawable("bg/pop_back");
		// These minimums make the shadow at least 370x270, smaller than the chip-loss warning's
		// 470x300 frame.
		back.setMinWidth(370);
		back.setMinHeight(270);
		shadow.setBackground(back);

		dialog.add(shadow);

		final ImageTextButton.ImageTextButtonStyle istyle = new ImageTextButton.ImageTextButtonStyle();
		istyle.font = holder.titleFont;
		istyle.fontColor = Color.YELLOW;
		istyle.up = holder.getDrawable("blur");

		final ImageTextButton title = new ImageTextButton(holder.gameServices.lookup("CONTINUE GAME"), istyle);
		shadow.add(title).padTop(20).colspan(2);

		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.textFont;

		final Label l1 = new Label(
				holder.gameServices.lookup("Would you like to continue with your last saved game?"), lstyle);
		l1.setWidth(300);
		l1.setWrap(true);
		l1.setAlignment(Align.center);
		shadow.row();
		// A wrapped scene2d label reports no useful preferred width, so the cell width of 300 is
		// what actually sets the wrap width here.
		shadow.add(l1).width(300).colspan(2).padBottom(30);

		shadow.row();

		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.font;
		bstyle.fontColor = Color.valueOf("ff9900");
		final ImageTextButton yes = new ImageTextButton(holder.gameServices.lookup("Yes"), bstyle);
		final ImageTextButton no = new ImageTextButton(holder.gameServices.lookup("No"), bstyle);

		shadow.add(yes).width(130).height(39).padLeft(40);

		shadow.add(no).width(130).height(39).padRight(40);

		// The no listener additionally receives holder; both share the same TranslationCallback.
		yes.addListener(new ActionClickListener3(this, callback));
		no.addListener(new ActionClickListener4(this, holder, callback));

	}

	/**
	 * Last image and 2 buttons for exit or re-play.
	 */
	public Dialog2(final GameContext holder, final boolean won, long score, double fee,
			final GameOverListener callback, final boolean showRetry) {
		super(holder.font, Color.WHITE);

		final Image popupimage = new Image(holder.getDrawable("finalpop"));
		popupimage.setPosition(400, 240, Align.center);

		addActor(popupimage);

		final Table sc = new Table();
		sc.setBounds(0, 130, 800, 200);
		addActor(sc);

		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.highlightFont;
		lstyle.fontColor = Color.YELLOW;

		final Label label = new Label(
				won ? holder.gameServices.lookup("You win ") : holder.gameServices.lookup("You Lose "), lstyle);
		// In PRACTICE mode the result text is centred alone at (400,240); in other modes it is
		// right-aligned ending at x 400, y 280, so the chip amount placed left-aligned at x 410
		// reads as its continuation.
		label.setPosition(400, holder.gameMode == GameMode.PRACTICE ? 240 : 280,
				holder.gameMode == GameMode.PRACTICE ? Align.center : Align.right);
		addActor(label);
		if (holder.gameMode != GameMode.PRACTICE) {

			final Label.LabelStyle lstyle2 = new Label.LabelStyle();
			lstyle2.font = holder.font;
			// The score is formatted by NumberFormat2.formatCompact and prefixed with a space for
			// separation from the result text.
			final Label chips = new Label(" " + NumberFormat2.formatCompact(score), lstyle2);
			chips.setPosition(410, 275, Align.left);

			addActor(chips);

			if (fee > 0) {
				final Image topwinners = new Image(holder.getDrawable("House-bonus"));
				topwinners.setPosition(400, 188, Align.center);
				addActor(topwinners);

				final Label.LabelStyle lstyle3 = new Label.LabelStyle();
				lstyle3.font = holder.textFont;
				// Half the image height plus half the font's x-height, minus 5 below, places both
				// fee labels near the vertical middle of the House-bonus image.
				final float yoffset = topwinners.getHeight() / 2 + holder.textFont.getXHeight() / 2;

				final Label houseFeeLabel = new Label(holder.gameServices.lookup("House Fee") + " : ", lstyle3);
				houseFeeLabel.setPosition(topwinners.getX() + 10, topwinners.getY() + yoffset - 5, Align.left);
				addActor(houseFeeLabel);

				// The cast truncates the fee toward zero, so 12.9 becomes 12, and values beyond
				// int range saturate at the int limits before formatting.
				final Label feeLabel = new Label(" " + NumberFormat2.formatScientific((int) fee), lstyle3);
				// The fee amount starts 10 pixels after the end of the House Fee label, using that
				// label's measured width.
				feeLabel.setPosition(houseFeeLabel.getX() + houseFeeLabel.getWidth() + 10, topwinners.getY() + yoffset - 5,
						Align.left);
				addActor(feeLabel);
			}

		}
		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		// Up and down use the same drawable, so these buttons do not change look while pressed.
		bstyle.down = holder.getDrawable("button_round");
		bstyle.up = holder.getDrawable("button_round");
		bstyle.font = holder.textFont;

		final ImageTextButton exitGame = new ImageTextButton(holder.gameServices.lookup("Exit to Lobby"), bstyle);
		final ImageTextButton playAgain = new ImageTextButton(holder.gameServices.lookup("Continue"), bstyle);

		// The wait overlay with a 1000 Timeout and the GameOverListener appears only when online
		// and not in WIFI mode, the same case where exit is positioned directly.
		if (holder.connectionState != ConnectionState.OFFLINE && holder.gameMode != GameMode.WIFI) {
			final Timeout t = new Timeout(1000);
			final PleaseWaitOverlay please = new PleaseWaitOverlay(this, holder.getDrawable("Load"), holder,
				t, callback);
			please.setPosition(400, 50, Align.center);
			addActor(please);
		}

		final Table par = new Table();
		par.setBounds(0, 0, 800, 100);
		addActor(par);
		// Offline or in WIFI mode, exit goes into the bottom table and centres in its expanding
		// cell; otherwise it is fixed at (100,23).
		if (holder.connectionState == ConnectionState.OFFLINE || (holder.gameMode == GameMode.WIFI)) {
			par.add(exitGame).expandX();
		} else {
			exitGame.setPosition(100, 23);
			addActor(exitGame);
		}
		// The empty branch inverts the test: the replay button is added only when showRetry is
		// true and the game is offline or in WIFI mode; for example, online PRACTICE never shows
		// it.
		if (!showRetry || (holder.connectionState != ConnectionState.OFFLINE && holder.gameMode != GameMode.WIFI)) {
		} else {
			par.add(playAgain).expandX();
		}

		exitGame.addListener(new ButtonClickListener4(this, callback));
		playAgain.addListener(new PopupCloseListener2(this, callback));

		if (won) {
			// The shared SoundManager is created on first use, and a missing isSoundOn setting
			// counts as sound on.
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();

			if (SoundManager.instance.settings.getBoolean("isSoundOn", true)) {
				// Each sound is fetched once and cached on SoundManager.instance. AssetManager.get
				// does not load anything, so the file must already be loaded in DeckAssets.assets or
				// the call throws.
				if (SoundManager.instance.flipSound == null)
					SoundManager.instance.flipSound = DeckAssets.assets
							.get("data/sound/Final_Score_Sound.mp3", Sound.class);
				// The winning sound plays at half volume.
				SoundManager.instance.flipSound.play(0.5f);
			}
		} else {
			// The losing branch follows the same lazy-create and cache pattern, storing the loaded
			// sound in clickSound and playing it at default volume.
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();

			if (SoundManager.instance.settings.getBoolean("isSoundOn", true)) {
				if (SoundManager.instance.clickSound == null)
					SoundManager.instance.clickSound = DeckAssets.assets
							.get("data/sound/Busted.mp3", Sound.class);
				SoundManager.instance.clickSound.play();
			}
		}

	}

	/**
	 * Leave-table dialog with quit and play buttons, plus a save button when
	 * offline.
	 */
	public Dialog2(final GameContext holder, final GameTableScreen table, final boolean saveGameCondition) {
		super(holder.font, Color.WHITE);
		final Table dialog = new Table();
		dialog.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(dialog);

		final Table shadow = new Table();
		shadow.align(Align.top);

		final Drawable back = holder.getDrawable("bg/pop_back");
		shadow.setBackground(back);

		// The cell forces the shadow to 520x270 regardless of the background's own minimum size.
		dialog.add(shadow).width(520).height(270);
		final ImageTextButton.ImageTextButtonStyle istyle = new ImageTextButton.ImageTextButtonStyle();
		istyle.font = holder.titleFont;
		istyle.up = holder.getDrawable("blur");
		// The title spans four columns so the chip row below can split into two two-column halves.
		shadow.add(new ImageTextButton(holder.gameServices.lookup("LEAVE TABLE?"), istyle)).padTop(10)
				.colspan(4);

		final Label.LabelStyle lstyle = new Label.LabelStyle();
		lstyle.font = holder.font;

		final Label.LabelStyle lstyle2 = new Label.LabelStyle();
		lstyle2.font = holder.titleFont;
		lstyle2.fontColor = Color.YELLOW;
		// WIFI, PRACTICE, or a bottom-seat bid of exactly zero shows the plain question; any other
		// bid shows the chip-loss wording followed by the amount row.
		final Label l1 = new Label(
				(holder.gameMode == GameMode.WIFI || holder.gameMode == GameMode.PRACTICE
						|| table.getBottomSeatBid() == 0f) ? holder.gameServices.lookup("Are You Sure?")
								: holder.gameServices.lookup("If you quit now you lose"),
				lstyle);
		final Label l2 = new Label(
				"   " + NumberFormat2.formatCompact((long) table.getBottomSeatBid()) + "   ", lstyle2);
		final Label l3 = new Label(holder.gameServices.lookup("Chips"), lstyle);

		shadow.row();
		// The simple layout is one padded cell; otherwise l1 spans all four columns and the next
		// row places the amount right-aligned in two columns against Chips left-aligned in the
		// other two, meeting at the centre.
		if (holder.gameMode == GameMode.WIFI || holder.gameMode == GameMode.PRACTICE || table.getBottomSeatBid() <= 0) {
			shadow.add(l1).padBottom(50).expandX();
		} else {
			shadow.add(l1).colspan(4).align(Align.center).expandX();
			shadow.row();
			shadow.add(l2).colspan(2).align(Align.right);
			shadow.add(l3).colspan(2).align(Align.left).expandX();

		}
		shadow.row();

		// draw buttons here
		final ImageTextButton.ImageTextButtonStyle bstyle = new ImageTextButton.ImageTextButtonStyle();
		bstyle.up = holder.getDrawable("button_bg");
		bstyle.font = holder.textFont;
		bstyle.fontColor = Color.valueOf("ff9900");
		final ImageTextButton exitToOffline = new ImageTextButton(holder.gameServices.lookup("Quit"), bstyle);
		final ImageTextButton okay = new ImageTextButton(holder.gameServices.lookup("Play"), bstyle);
		final ImageTextButton retryGame = new ImageTextButton(holder.gameServices.lookup("Save"), bstyle);
		exitToOffline.setPosition(40, 30);
		okay.setPosition(back.getMinWidth() / 2 - okay.getWidth() / 2, 30);
		retryGame.setPosition(back.getMinWidth() - retryGame.getWidth() - 40, 30);

		final Table buttons = new Table();
		// The button table is centred at (400,145); its cells fix each button at 130x41 with 15 of
		// padding either side.
		buttons.setPosition(400, 145, Align.center);
		addActor(buttons);

		buttons.add(exitToOffline).width(130).padLeft(15f).padRight(15f).height(41);
		buttons.add(okay).width(130).height(41).padLeft(15f).padRight(15f);
		// Save appears only when offline, saveGameCondition is true and the mode is not WIFI.
		if (holder.connectionState == ConnectionState.OFFLINE && saveGameCondition
				&& holder.gameMode != GameMode.WIFI) {
			// save button only when offline
			buttons.add(retryGame).width(130).height(41).padLeft(15f).padRight(15f);
		}
		// Quit and Save listeners receive the table screen and holder; Play only closes through a
		// listener holding the panel.
		exitToOffline.addListener(new ExitToLobbyListener(this, table, holder));
		retryGame.addListener(new RetryListener(this, table, holder));
		okay.addListener(new CloseClickListener3(this));
	}
}
