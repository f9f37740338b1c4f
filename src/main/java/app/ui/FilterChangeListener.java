/*
 * Handles tab switches in the decks dialog, which has four toggle buttons. Each button has a
 * content table and a panel. On a change, the first checked button in the order cards, packs,
 * decks, sleeves is chosen. The code plays a click, clears that button's table and refills it
 * through a DecksDialog static method. Then each panel's visibility is set to match its own
 * button, so only the checked tab's panel shows.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class FilterChangeListener extends ChangeListener {
    private DecksDialog owner;
    private final com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton cardsButton;
    private final Table cardsTable;
    private final com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton packsButton;
    private final Table packsTable;
    private final com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton decksButton;
    private final Table decksTable;
    private final com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton sleevesButton;
    private final Table sleevesTable;
    private final Table cardsPanel;
    private final Table decksPanel;
    private final Table packsPanel;
    private final Table sleevesPanel;

    /**
     * Buttons and tables arrive in pairs ordered cards, packs, decks, sleeves. The four panels
     * that follow are ordered cards, decks, packs, sleeves.
     */
    FilterChangeListener(DecksDialog arg1, com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton arg2, Table arg3, com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton arg4, Table arg5, com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton arg6, Table arg7, com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton arg8, Table arg9, Table arg10, Table arg11, Table arg12, Table arg13) {
        super();
        this.owner = arg1;
        this.cardsButton = arg2;
        this.cardsTable = arg3;
        this.packsButton = arg4;
        this.packsTable = arg5;
        this.decksButton = arg6;
        this.decksTable = arg7;
        this.sleevesButton = arg8;
        this.sleevesTable = arg9;
        this.cardsPanel = arg10;
        this.decksPanel = arg11;
        this.packsPanel = arg12;
        this.sleevesPanel = arg13;
    }

    /**
     * The pairings are: cards refills with fillBasicDecks, packs with fillEliteDecks, decks with
     * fillCountryDecks and sleeves with fillOwnedDecks. If no button is checked, nothing is
     * refilled and no click plays, but all four panels are hidden.
     */
    public final void changed(ChangeEvent event, Actor actor) {
        if( this.cardsButton.isChecked() ) {
            // SoundManager is created lazily on first use. The same guard repeats in every branch
            // so that whichever tab comes first can play the click.
            if(SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
            // The table is cleared before the fill, so rows from an earlier visit are not added
            // twice.
            this.cardsTable.clear();
            DecksDialog.fillBasicDecks(this.owner, this.cardsTable);
        }
        else if( this.packsButton.isChecked() ) {
            if(SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
            this.packsTable.clear();
            DecksDialog.fillEliteDecks(this.owner, this.packsTable);
        }
        else if( this.decksButton.isChecked() ) {
            if(SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
            this.decksTable.clear();
            DecksDialog.fillCountryDecks(this.owner, this.decksTable);
        }
        else if( this.sleevesButton.isChecked() ) {
            if(SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
            this.sleevesTable.clear();
            DecksDialog.fillOwnedDecks(this.owner, this.sleevesTable);
        }

        // Visibility is updated after every change, including ones where the refill branch did not
        // run.
        this.cardsPanel.setVisible(this.cardsButton.isChecked());
        this.decksPanel.setVisible(this.decksButton.isChecked());
        this.packsPanel.setVisible(this.packsButton.isChecked());
        this.sleevesPanel.setVisible(this.sleevesButton.isChecked());
    }
}
