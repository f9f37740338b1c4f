package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * The avatar store: a row of avatar packs, each with its preview, name and, while not owned, its
 * price and a buy button. Tapping a preview opens the pack (AvatarPopup). Cash, chips and back
 * controls sit along the top as in the other stores.
 */
public final class MenuScreen extends ModalPanel {

	/**
	 * The packs, each a folder of AVATARS pictures under data/Avatars. A pack is sold for its cash
	 * price where it has one, else for its chips price; the first two come with every profile.
	 */
	static final String[] PACKS = { "Anime_Boy", "Anime_Girl", "Classic_Boy", "Classic_Girl" };
	static final String[] CASH_PRICES = { null, null, "5", null };
	static final String[] CHIP_PRICES = { "0", "0", null, "50000" };
	static final int AVATARS = 10;

	public interface Callback {
		void onShown(Stage stage);
	}

	GameContext context;
	GameContext game;
	Callback callback;
	/** The background of an owned pack's slot. */
	Drawable slotBackground;
	private final Table list;

	public MenuScreen(GameContext context) {
		super(context.font, Color.WHITE);
		this.context = context;
		this.game = context;
		this.slotBackground = context.getDrawable("strip-store");

		Table table = new Table();
		table.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		table.align(Align.top);
		table.setBackground(context.getDrawable("bg/BG_store"));
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = context.labelFont;
		Label title = new Label(context.gameServices.lookup("Avatars"), labelStyle);
		title.setPosition(400, Labels.screenHeight - 30, Align.center);
		table.addActor(title);
		Image cashBar = new CashBarImage(this, context.getDrawable("cash_bar"));
		Image chipsBar = new ChipsLabelImage2(this, context.getDrawable("chips_bar"), context);
		Image back = new Image(context.getDrawable("back"));
		back.setSize(43f, 43f);
		back.setPosition(20, Labels.screenHeight - 50);
		cashBar.setPosition(100f, Labels.screenHeight - 55f);
		chipsBar.setPosition(600f, Labels.screenHeight - 55f);
		table.addActor(cashBar);
		table.addActor(chipsBar);
		table.addActor(back);
		back.addListener(new RulesClickListener(this, context));
		cashBar.addListener(new ShopClickListener(this, context));
		chipsBar.addListener(new ProfileClickListener2(this, context));

		list = new Table();
		table.add(new ScrollPane(list)).padTop(80f).width(760f).height(330f);
		addActor(table);
		build();
	}

	/** One slot per pack; owned packs show no price. */
	private void build() {
		list.clear();
		disposeTextures();
		for (int i = 0; i < PACKS.length; i++) {
			String pack = PACKS[i];
			boolean owned = context.userProfile.avtars.contains(pack);
			AvatarSlot slot = new AvatarSlot();
			slot.setBackground(owned ? slotBackground : context.getDrawable("bg/grey_box"));
			Texture face = new Texture("data/Avatars/" + pack + "/1.png");
			textures.add(face);
			Image preview;
			if (owned)
				preview = new TextureOverlayImage(this, context.getDrawable("blur"), face, context.getSprite("gola"));
			else if (CASH_PRICES[i] != null)
				preview = new BadgeImage(this, context.getDrawable("blur"), face, context.getSprite("gola"));
			else
				preview = new BadgeOverlayImage(this, context.getDrawable("blur"), face, context.getSprite("gola"));
			preview.addListener(new OpenTableClickListener(this, pack));
			slot.add(preview).width(140f).height(140f);
			slot.row();
			slot.add(new Label(context.gameServices.lookup(pack.replaceAll("_", " ")), new Label.LabelStyle(context.font, Color.WHITE)));
			if (!owned) {
				boolean useCash = CASH_PRICES[i] != null;
				String price = useCash ? CASH_PRICES[i] : CHIP_PRICES[i];
				ImageTextButton.ImageTextButtonStyle priceStyle = new ImageTextButton.ImageTextButtonStyle();
				priceStyle.imageUp = context.getDrawable(useCash ? "cash_icon" : "chip_icon");
				priceStyle.font = context.font;
				ImageTextButton priceButton = new ImageTextButton(" " + price, priceStyle);
				Image buy = new BuyButtonImage2(this, context.getDrawable("button_bg"));
				slot.row();
				slot.add(priceButton).height(40f);
				slot.row();
				slot.add(buy).width(130f).height(39f);
				buy.addListener(new AvatarBuyClickListener(this, useCash, price, slot, priceButton, buy, pack));
			}
			list.add(slot).width(180f).height(300f).pad(5f);
		}
	}

	/** Builds the list again from the packs the profile owns now. */
	void reInit() {
		build();
	}

	void dispose() {
		hide();
	}

	/** A pack was bought from the list: the profile is kept. */
	void sync(String avatarId) {
		context.saveProgress();
	}

	/** The cash bar: the player's cash over the bar image. */
	static final class CashBarImage extends Image {
		private final MenuScreen menu;

		CashBarImage(MenuScreen menu, Drawable drawable) {
			super(drawable);
			this.menu = menu;
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			GameContext game = menu.game;
			game.font.draw(batch, NumberFormat2.formatCompact(game.userProfile.cash), getX() + 47.0F,
					getY() + getHeight() / 2.0F + game.font.getCapHeight() / 2.0F, 100.0F, Align.left, true);
		}
	}
}
