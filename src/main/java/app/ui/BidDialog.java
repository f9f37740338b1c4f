/*
 * Builds a modal bid panel with a scaled backdrop, an optional banner, a header and a grid of bid
 * buttons from 16 to 28, plus a timed pass button once a bid exists. Buttons at or below the
 * current points use the BUTTON style and stay inert, except the one equal to the points when
 * priority is 2, which gets a BidButtonListener. Higher values get an IndexClickListener, so they
 * stay selectable as raises.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class BidDialog extends ModalPanel {
	DealerTable bid;
	private LevelScreen callback;

	public BidDialog(GameContext game, DealerTable bid, LevelScreen callback) {
		super(game.font, Color.WHITE);
		this.bid = bid;
		this.callback = callback;
		Image content = new Image(game.getDrawable("bg/bet-poopup"));
		content.setOrigin(Align.center);
		content.setScale(0.8f);
		content.setPosition(400, 240, Align.center);
		addActor(content);

		Image bidTextBG = new Image(game.getDrawable("bid_info_text_bg"));
		bidTextBG.setOrigin(Align.center);
		bidTextBG.setPosition(400, 328, Align.center);

		Label.LabelStyle style3 = new Label.LabelStyle();
		style3.font = game.smallFont;
		Label bidText = new Label(game.gameServices.lookup("Bid More, Pay Less"), style3);
		bidText.setAlignment(Align.center);
		bidText.setPosition(400, 330, Align.center);

		// The banner and its backdrop are left out in PRACTICE mode.
		if (game.gameMode != GameContext.GameMode.PRACTICE) {
			addActor(bidTextBG);
			addActor(bidText);
		}


		BitmapFont font2 = bid.points >= 16 ? game.font : game.smallFont;

        Label.LabelStyle style4 = new Label.LabelStyle();
        style4.font = font2;
        style4.fontColor = Color.valueOf("011a21");
		Label header = new Label(game.gameServices.lookup("Place Your Bid"), style4);
		header.setAlignment(Align.center);
		// Once points reach 16 the header names the current seat by the first word of the profile
		// name, falling back to playerName; a name "A B" with 18 points gives "A bids 18".
		if (bid.points >= 16) {
			String firstName;
			GameSave seat = bid.getCurrentSeat();
			if (seat.profile != null)
				firstName = seat.profile.name;
			else
				firstName = seat.playerName;
			if (firstName != null)
				firstName = firstName.split(" ")[0];
			header.setText(firstName + " bids " + bid.points);
		}
		header.setPosition(getWidth() / 2, 360, Align.center);
		addActor(header);

		Table table = new Table();
		table.add().height(110);
		table.row();
		ImageTextButton button;

		ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle(game.getDrawable("num-button"), game.getDrawable("num-button-f"), null, game.font);

		ImageTextButton.ImageTextButtonStyle style2 = new ImageTextButton.ImageTextButtonStyle(game.getDrawable("BUTTON"), game.getDrawable("BUTTON"), null, game.font);
		style2.fontColor = Color.valueOf("082f3b");

		// Thirteen buttons, 16 through 28, under a 110-pixel spacer row; a row ends after 20 and
		// 25 (divisible by 5), giving rows of 5, 5 and 3.
		for (int bidValue = 16; bidValue < 29; bidValue++) {
			if (bidValue <= bid.points) {
				button = new ImageTextButton(String.valueOf(bidValue), style2);
				// With points 18 and priority 2, buttons 16 and 17 are inert and only 18 is
				// tappable.
				if ((bid.priority == 2) && ((bidValue == bid.points))) {
					button.setTouchable(Touchable.enabled);
					button.addListener(new BidButtonListener(this, bidValue, game));
				} else {
					button.setTouchable(Touchable.disabled);
				}
			} else {
				button = new ImageTextButton(String.valueOf(bidValue), style);
				button.addListener(new IndexClickListener(this, bidValue, game));
			}
			table.add(button).width(70).height(50).pad(5);
			if (bidValue % 5 == 0)
				table.row();
			// The user object carries the bid value; the pass button uses 0.
			button.setUserObject(bidValue);
		}

		// Points of 15 or less add no pass button.
		if (bid.points > 15) {
			final Sprite passBackgroundSprite = game.getSprite("pass");
			final Sprite bidSprite = game.getSprite("bid_chips");

            // each bid point above 15 shortens the pass timer by 5%
            long timeout ;
            int playerBid;
            // With timeout 10000 and a bottom bid of 18: 18 − 15 = 3, 3 × 0.05 = 0.15, so 10000 −
            // 1500 = 8500. A bottom bid of 0 keeps the full timeout, and the top value 28 leaves
            // 35% of it.
            if ((playerBid = bid.getSeatBid(GameSave.Side.BOTTOM)) == 0) {
                timeout = (long) bid.timeout;
            }else{
                timeout = (long) (bid.timeout -  (bid.timeout * (((playerBid - 15) * 0.05f))));
            }
			ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle(game.getDrawable("button"), game.getDrawable("button-f"), null, game.buttonFont);
			// The pass label text is shown only in PRACTICE mode; elsewhere it is empty.
			button = new PassButton(this, game.gameMode == GameContext.GameMode.PRACTICE ? game.gameServices.lookup("PASS") : "",buttonStyle, game,passBackgroundSprite, bidSprite, timeout);
			button.setUserObject(0);
			table.add(button).width(140).height(50).colspan(2);
			button.addListener(new PassListener(this, game));
		}
		table.setPosition(400, 270, Align.center);
		addActor(table);
	}

	/**
	 * Sets the LevelScreen's IdleTracker to idle with tracking off before the base dismissal;
	 * BidButtonListener calls this after a bid.
	 */
	@Override
	public void onDismiss() {
		IdleTracker idleTracker = callback.panel;
		idleTracker.idle = true;
		idleTracker.tracking = false;
		super.onDismiss();
	}
}
