package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * The invite-friends popup: asks the platform for the player's Facebook friends, lists them three a
 * row for the player to tick, and sends the invites of the ticked ones. A spinner turns until the
 * list comes; "Select All" and "Send" come with it.
 */
public final class GameApp extends ModalPanel {
	GameContext game;
	/** The friend list has come (FriendListCallback2 sets it). */
	boolean pending;
	/** "Select All" is on (ToggleTableListener flips it). */
	boolean closing;
	private final Image background;

	public GameApp(GameContext game) {
		super(game.font, Color.WHITE);
		this.game = game;
		background = new InviteFriendsImage(this, game.getDrawable("bg/common_pop"), game.getSprite("rotation"));
		background.setSize(640.0F, 340.0F);
		background.setPosition(400.0F, 240.0F, Align.center);
		addActor(background);
		Image close = new Image(game.getDrawable("cross_common_pop"));
		close.setPosition(400.0F + background.getWidth() / 2.0F - close.getWidth() / 2.0F, 240.0F + background.getHeight() / 2.0F - close.getHeight() / 2.0F - 3.0F, Align.center);
		addActor(close);
		close.addListener(new MenuClickListener3(this));
		Table table = new Table();
		table.align(Align.top);
		ScrollPane pane = new ScrollPane(table);
		pane.setSize(620.0F, 220.0F);
		pane.setPosition(400.0F, 250.0F, Align.center);
		addActor(pane);
		// The friend list is asked for once the popup is up.
		Tween.call(new TableTweenCallback(this, table)).delay(0.5F).start(game.tweens.tweenManager);
	}

	static GameContext getGame(GameApp popup) {
		return popup.game;
	}

	/** The friends are in the table: "Select All" ticks them all, "Send" invites the ticked ones. */
	static void showFriends(GameApp popup, Table table) {
		GameContext game = popup.game;
		Sprite box = game.getSprite("button_round");
		box.setSize(20.0F, 20.0F);
		Sprite tick = game.getSprite("Tick-mark");
		tick.setSize(20.0F, 20.0F);
		LabeledSpriteGroup selectAll = new LabeledSpriteGroup(popup, game.gameServices.lookup("Select All"), box, tick);
		selectAll.setBounds(130.0F, 95.0F, 200.0F, 40.0F);
		popup.addActor(selectAll);
		selectAll.addListener(new ToggleTableListener(popup, table));
		SendLabelImage send = new SendLabelImage(popup, game.getDrawable("btn_common_pop"));
		send.setWidth(200.0F);
		send.setPosition(560.0F, 115.0F, Align.center);
		popup.addActor(send);
		send.addListener(new InfoItemClickListener(popup, table));
	}
}
