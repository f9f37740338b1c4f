package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * The avatars of the packs, one 600-wide page a pack, paged with the arrows. A tap on an avatar of
 * an owned pack makes it the player's picture; a pack not owned shows its price and a buy button
 * over its page. A short balance opens the notice, whose buttons lead to the stores.
 */
public final class AvatarPopup extends ModalPanel implements NoticeScreen.Callback {
	/** The page shown: an index into MenuScreen.PACKS. */
	int selectedIndex;
	ScrollPane avatarList;
	private final GameContext game;

	/** pack is the pack to open on; an empty one opens the pack of the player's avatar. */
	public AvatarPopup(GameContext game, String pack) {
		super(game.font, Color.WHITE);
		this.game = game;
		Array<String> packs = new Array<String>(MenuScreen.PACKS);
		String first = pack.length() > 0 ? pack : game.userProfile.avtar.split("/")[0];
		selectedIndex = Math.max(0, packs.indexOf(first, false));

		Image back = new Image(game.getDrawable("bg/pop_back"));
		back.setSize(700f, 420f);
		back.setPosition(400f, 240f, Align.center);
		addActor(back);
		ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
		titleStyle.font = game.titleFont;
		titleStyle.fontColor = Color.YELLOW;
		titleStyle.up = game.getDrawable("blur");
		ImageTextButton title = new ImageTextButton(game.gameServices.lookup(packs.get(selectedIndex).replaceAll("_", " ")), titleStyle);
		title.setPosition(400f, 410f, Align.center);
		addActor(title);
		Image close = new Image(game.getDrawable("CROSS_NF"));
		close.setPosition(730f, 430f, Align.center);
		addActor(close);
		close.addListener(new CloseListener(this));

		Table pages = new Table();
		for (int i = 0; i < MenuScreen.PACKS.length; i++)
			pages.add(buildPage(i)).width(600f).height(300f);
		avatarList = new AutoScrollPane(this, pages);
		// The arrows page the list, so it is not dragged.
		avatarList.setFlickScroll(false);
		avatarList.setBounds(100f, 60f, 600f, 300f);
		// Laid out at once, so its first act can scroll to the pack's page.
		avatarList.layout();
		addActor(avatarList);

		Image prev = new Image(game.getDrawable("arrow_l_n"));
		prev.setPosition(60f, 210f, Align.center);
		addActor(prev);
		prev.addListener(new PrevAvatarClickListener(this, title, game, packs));
		Image next = new Image(game.getDrawable("arrow_r_n"));
		next.setPosition(740f, 210f, Align.center);
		addActor(next);
		next.addListener(new NextAvatarClickListener(this, packs, title, game));
	}

	/** A pack's ten avatars in two rows, under its price and buy button while it is not owned. */
	private Table buildPage(int index) {
		String pack = MenuScreen.PACKS[index];
		Drawable frame = game.getDrawable("gola");
		Drawable highlight = game.getDrawable("circle_blur-min");
		Table avatars = new Table();
		for (int n = 1; n <= MenuScreen.AVATARS; n++) {
			String fileName = n + ".png";
			Texture face = new Texture("data/Avatars/" + pack + "/" + fileName);
			textures.add(face);
			Image avatar = new AvatarHighlightImage(this, frame, game, pack, fileName, highlight, face);
			avatar.addListener(new AvatarClickListener(this, game, pack, fileName));
			avatars.add(avatar).width(85f).height(85f).pad(15f);
			if (n == MenuScreen.AVATARS / 2)
				avatars.row();
		}
		Table page = new Table();
		if (game.userProfile.avtars.contains(pack)) {
			page.add(avatars);
			return page;
		}
		String cash = MenuScreen.CASH_PRICES[index];
		String chips = MenuScreen.CHIP_PRICES[index];
		Table buy = new Table();
		buy.align(Align.bottom);
		String price = cash != null ? cash + " " + game.gameServices.lookup("Cash") : chips + " " + game.gameServices.lookup("Chips");
		buy.add(new Label(price, new Label.LabelStyle(game.titleFont, Color.YELLOW)));
		BuyLabelImage buyImage = new BuyLabelImage(this, game.getDrawable("button_bg"), game);
		buy.row();
		buy.add(buyImage).width(130f).height(39f);
		buyImage.addListener(new BuyPackClickListener(this, cash, game, pack, buyImage, buy, chips));
		page.add(new Stack(avatars, buy));
		return page;
	}

	/** A pack was bought here: the profile is kept. */
	void onPurchasePack(String avatarId) {
		game.saveProgress();
	}

	@Override
	public final void onResult(boolean isCash) {
		if (isCash)
			new StorePanel(game, false).show(game.stage);
		else
			new TutorialScreen(game, Boolean.valueOf(false)).show(game.stage);
	}

	@Override
	public final void onDismiss() {
		// getStage() is read before hide().
		new StorePage(game).show(getStage());
		hide();
	}
}
