/*
 * Builds the full-screen shop as a ModalPanel. A background table holds a header label, a back
 * button and cash and chips bars placed at fixed coordinates, plus six tab images laid out in a
 * two-row grid. Each image gets its own click listener, built from this panel and the context.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class ShopScreen extends ModalPanel {

    public ShopScreen(GameContext context) {
        super(context.popupFont, Color.WHITE);

        final Table table = new Table();
        final Image chipsBar;
        final Image cashTab;
        final Image freeStuffTab;
        final Image chipsTab;
        final Image avatarsBtn;
        final Image decksBtn;
        final Image offersBtn;
        final Image backBtn;
        final Image cashBar;
        final Label headerLabel;
        final Label.LabelStyle headerStyle;

        // The table spans the screen and aligns its cells to the top, so the grid rows start just
        // under the header strip.
        table.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
        table.align(Align.top);
        table.setBackground(context.getDrawable ("bg/BG_store"));

        headerStyle = new Label.LabelStyle();
        headerStyle.font = context.labelFont;

        headerLabel = new Label(context.gameServices.lookup("Shop"), headerStyle);
        // Centered horizontally at x 400, which assumes an 800-wide layout, and 28 px below the
        // top.
        headerLabel.setPosition(400, Labels.screenHeight - 28, Align.center);
        table.addActor(headerLabel);

        addActor(table);

        cashBar = new CashImage(this, context.getDrawable("cash_bar"), context);
        chipsBar = new ChipsLabelImage(this, context.getDrawable("chips_bar"), context);
        backBtn = new Image (context.getDrawable ("back"));
        backBtn.setSize (43,43);
        chipsTab = new ChipsCaption(this, context.getDrawable("chips_tab"), context);
        cashTab = new CashCaption(this, context.getDrawable("cash_tab"),
        		context);
        freeStuffTab = new FreeChipsCaption(
        		this, context.getDrawable("free stuff_tab"),
        		context);
        avatarsBtn = new AvatarTabImage(this, context.getDrawable("avatars_tab"),
                context);
        decksBtn = new DecksTabImage(this, context.getDrawable("decks_tab"), context);
        offersBtn = new OffersTabImage(this, context.getDrawable("offers_tab"), context);


        backBtn.addListener (new WatchVideoClickListener2(this, context));
        

        chipsBar.addListener(new ButtonClickListener2(this, context));

        cashBar.addListener(new SubmitClickListener(this, context));

        chipsTab.addListener(new CloseClickListener2(this, context));

        cashTab.addListener(new MenuClickListener(this, context));

        freeStuffTab
            .addListener(new PurchaseClickListener(this, context));

        avatarsBtn
            .addListener(new OverlayClickListener(this, context));

        decksBtn
            .addListener(new DecksTabListener(this, context));

        offersBtn
            .addListener(new OpenStoreClickListener(this, context));

        backBtn.setPosition(20, Labels.screenHeight - 50);
        cashBar.setPosition (100,Labels.screenHeight - 55);
        chipsBar.setPosition (600,Labels.screenHeight - 55);

        // addActor keeps these at their set positions, outside the table's cell layout, whereas
        // table.add below places the tabs in grid cells.
        table.addActor (backBtn);
        table.addActor(cashBar);
        table.addActor(chipsBar);

        // The first row is three tabs. A top pad of 68 clears the header strip, and 11 px side
        // pads around the middle tab space the columns.
        table.add(chipsTab).pad(68, 0, 0, 0);
        table.add(cashTab).pad(68, 11, 0, 11);
        table.add(freeStuffTab).pad(68, 0, 0, 0);

        // The second row starts 10 px below the first, with the same column spacing.
        table.row();

        table.add(avatarsBtn).pad(10, 0, 0, 0);
        table.add(decksBtn).pad(10, 11, 0, 11);
        table.add(offersBtn).pad(10, 0, 0, 0);
    }
}
