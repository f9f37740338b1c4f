/*
 * Modal notice that content has not been downloaded yet. A full-screen table centres a background
 * panel, a wrapped localized message is placed over it, and a cross button closes the dialog
 * through ShowTutorialClickListener.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class NotDownloadedDialog extends ModalPanel {

    public NotDownloadedDialog(GameContext context) {

        // font color
        super(context.font, Color.WHITE);

        // base table
        Table baseTable = new Table();
        // The table spans the whole screen, so its layout centres the single 450 by 275 panel
        // cell.
        baseTable.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
        addActor(baseTable);

        // menu table
        Table table = new Table();

        // background
        table.setBackground(context.getDrawable("bg/pop_back"));

        baseTable.add(table).width(450).height(275);

        // label font
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = context.labelFont;

        // title
        Label title = new Label(context.gameServices.lookup("Sorry you haven't downloaded the content yet."), style);
        title.setWidth(400);
        title.setAlignment(Align.center);
        title.setWrap(true);
        // The title is positioned by its centre at (400, 240) and added to the dialog itself,
        // outside the table layout; wrapping within 400 units keeps long translations inside the
        // 450-wide panel.
        title.setPosition(400, 240, Align.center);
        addActor(title);

        // create the cross button
        ImageButton.ImageButtonStyle back_style = new ImageButton.ImageButtonStyle();
        back_style.up = context.getDrawable("CROSS_NF");
        back_style.down = context.getDrawable("CROSS_F");
        ImageButton cross = new ImageButton(back_style);

        // Placed absolutely on the base table, near the panel's upper right corner, rather than in
        // a layout cell.
        cross.setPosition(600, 350);
        baseTable.addActor(cross);

        // on click, close it
        cross.addListener(new ShowTutorialClickListener(this, context));
    }
}
