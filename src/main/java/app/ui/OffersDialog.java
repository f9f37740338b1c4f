/*
 * Builds the offers screen as a modal panel: a full-screen store background with title, cash,
 * chips and back controls, plus an offers area filled from stored preferences. When an offer type
 * and comma-separated offer and id lists are stored, a banner and four purchasable offer images
 * are shown; otherwise a "NO OFFERS TODAY" label appears. The firstTime flag is only forwarded to
 * the three header listeners.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class OffersDialog extends ModalPanel {

    Sprite stripSprite;
    GameContext context;

    public OffersDialog(GameContext context) {
        this(context, true);
    }

    /**
     * The public constructor always passes true for firstTime.
     */
    private OffersDialog(GameContext context, Boolean firstTime) {
        super(context.font, Color.WHITE);

        this.context = context;

        // base table
        Table baseTable = new Table();
        baseTable.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
        baseTable.align(Align.top);
        baseTable.setBackground(context.getDrawable("bg/BG_store"));

        // title
        Label.LabelStyle bot_style = new Label.LabelStyle();
        bot_style.font = context.smallFont;
        Label label = new Label(context.gameServices.lookup("Offers"), bot_style);
        label.setPosition(400, Labels.screenHeight - 30, Align.center);
        baseTable.addActor(label);

        // cash, chips and back buttons
        CashImage2 cash = new CashImage2(this, context.getDrawable("cash_bar"), context);
        ChipsImage chips = new ChipsImage(this, context.getDrawable("chips_bar"), context);
        Image back = new Image(context.getDrawable("back"));
        back.setSize(43, 43);
        back.setPosition(20, Labels.screenHeight - 50);
        cash.setPosition(100, Labels.screenHeight - 55);
        chips.setPosition(600, Labels.screenHeight - 55);
        baseTable.addActor(cash);
        baseTable.addActor(chips);
        baseTable.addActor(back);

        baseTable.add(new Table()).padTop(80);

        // offers table
        Table prioritiesTable = new Table();

        // find if offer available
        AssetHolder pref = context.assetHolder;

        // All three values must be present and the type must not be "NA"; if any is missing the
        // screen falls back to the "NO OFFERS TODAY" label.
        String offersType = pref.assets.getString(Labels.offersTypeKey, null);
        String offersArray = pref.assets.getString(Labels.offersKey, null);
        String offersIdsArray = pref.assets.getString(Labels.offersIdsKey, null);

        // if product offers are available now
        if (offersArray != null && offersIdsArray != null && offersType != null
                && !offersType.equals("NA")) {

            // Ids and offers are parallel lists matched by index; the grid below reads indexes 0
            // to 3, so each list needs at least four entries.
            String[] ids = offersIdsArray.split(",");

            String[] offers = offersArray.split(",");

            // header layout
            String strip = offersType.substring(0, 2);
            Drawable headerFull = context.getDrawable(strip + "_small");

            // determine background strip
            if (offersType.equals("2x") || offersType.equals("3x"))
                stripSprite = context.getSprite("strip_mixed-min");
            else if (offersType.contains("cash"))
                stripSprite = context.getSprite("strip_cash-min");
            else if (offersType.contains("chips"))
                stripSprite = context.getSprite("strip_chips-min");

            // forground strip
            Color prioritydivider_bg = Color.valueOf("52ba00ff");
            String savePrice = context.gameServices.lookup("LIMITED PERIOD OFFER!");
            ColoredTextImage planBar = new ColoredTextImage(this, context.getDrawable("strip-min"),
                    savePrice, headerFull, prioritydivider_bg);

            // priority table
            Table priorityTable = new Table();
            priorityTable.setSize(800, 380);

            priorityTable.setPosition(0, 30);
            prioritiesTable.addActor(priorityTable);
            priorityTable.align(Align.top);
            // The banner spans four columns to line up with the four offer cells in the next row.
            priorityTable.add(planBar).colspan(4);
            priorityTable.row();


            int index = 0;

            // row() is never called inside these loops, so all four offers land in one row; index
            // runs 0, 1, 2, 3 in step with c and r.
            for (int c = 0; c < 2; ++c) {

                for (int r = 0; r < 2; ++r) {

                    // inapp offer
                    String id = ids[index];
                    Image offerImg = new LabelledImage(this, context.getDrawable("inapp/" + offers[index]), id);
                    // The id both labels the image and is handed to the selection listener for
                    // that offer.
                    offerImg.addListener(new ItemSelectListener2(this, id));

                    priorityTable.add(offerImg).width(177).height(180);

                    index++;
                }
            }
        } else {

            Label nlabel = new Label(context.gameServices.lookup("NO OFFERS TODAY"), new Label.LabelStyle(context.smallFont, Color.WHITE));
            nlabel.setPosition(400, 240, Align.center);

            prioritiesTable.addActor(nlabel);
        }

        // add mega table
        prioritiesTable.setPosition(0, 0);

        // The base table is added first so the offers layer is drawn on top of the background.
        addActor(baseTable);
        addActor(prioritiesTable);

        // listeners
        back.addListener(new BackClickListener(this, firstTime, context));
        cash.addListener(new ConfirmClickListener5(this, context, firstTime));
        chips.addListener(new StartClickListener(this, context, firstTime));
    }

    // draws the stored text for the given key and a "Buy" caption below it
    void drawOfferCaption(Batch batch, String key, float x, float y) {
        // A missing key gives an empty price. The price is centred on x + 93 at y + 89, and "Buy"
        // is centred in a 140-wide box starting at x, 34 units above y.
        String price = context.assetHolder.assets.getString(key, "");
        context.font.draw(batch, price, 93 + x - NumberFormat2.getTextWidth(context.font, price) / 2f, 89 + y);
        context.labelFont.setColor(Color.BLACK);
        context.labelFont.draw(batch, context.gameServices.lookup("Buy"), x,
                34 + y + context.labelFont.getCapHeight() / 2, 140, Align.center, false);
        // labelFont is shared through the context, so its colour goes back to white after the
        // black caption; otherwise labels drawn later with it would stay black.
        context.labelFont.setColor(Color.WHITE);
    }
}
