package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Buys a deck pack when its image is clicked, paying either cash or chips depending on the useCash
 * flag. The price string is parsed with Integer.parseInt, so non-numeric text throws
 * NumberFormatException. If the balance covers the price, the purchase goes through and the pack
 * becomes the deck in use. Otherwise a NoticeScreen explains the shortfall. The event is marked
 * handled in every branch.
 */
final class PackPurchaseListener extends ClickListener {
    private DecksDialog owner;
    private final boolean useCash;
    private final String price;
    private final DeckStatusImage packImage;
    private final String deckName;
    private final Label priceLabel;
    private final Image statusImage;

    PackPurchaseListener(DecksDialog arg1, boolean cashMode, String price, DeckStatusImage packImage, String deckName, Label priceLabel, Image statusImage) {
        super();
        this.owner = arg1;
        this.useCash = cashMode;
        this.price = price;
        this.packImage = packImage;
        this.deckName = deckName;
        this.priceLabel = priceLabel;
        this.statusImage = statusImage;
    }

    public final void clicked(InputEvent event, float x, float y) {
        if(this.useCash) {
            long cash = this.owner.game.userProfile.cash;
            int itemPrice = Integer.parseInt(this.price);
            // Equal balance is enough. For example, cash 300 with price "300" buys the pack and
            // leaves 0.
            if(cash >= itemPrice){
                // The listener removes itself so that later clicks no longer buy. The dialog's
                // capture listener then takes over the image's clicks.
                this.packImage.removeListener(this);
                this.packImage.addCaptureListener(this.owner.dialogListener);
                this.owner.game.userProfile.cash -= itemPrice;
                // The owned decks are a comma-separated string, so the name is appended with a
                // leading comma. For example, "classic" becomes "classic,Gold".
                this.owner.game.userProfile.decks += "," + this.deckName;
                this.priceLabel.setVisible(false);
                this.statusImage.setVisible(false);
                // The new pack shows the "using" drawable. The previous current button, if any,
                // switches back to "use" so that only one shows as in use.
                this.packImage.setDrawable(this.owner.usingDrawable);

                if(this.owner.currentDeckButton != null) {
                    this.owner.currentDeckButton.setDrawable(this.owner.useDrawable);
                }

                this.owner.currentDeckButton = this.packImage;
                this.owner.game.userProfile.deck = this.deckName;
                
                // purchaseComplete runs only after the profile and the current button are updated.
                DecksDialog.purchaseComplete(this.owner, this.deckName);
            }
            else{
                // A cash shortfall opens the notice in cash mode on the game's stage.
                NoticeScreen d = new NoticeScreen(this.owner.game, this.owner, this.owner.game.gameServices.lookup("Unfortunately you don't have enough Cash to buy this pack"));
                d.setCashMode(true);
                d.show(this.owner.game.stage);
            }
        }
        else{
            // The chips path mirrors the cash path. For example, chips 500 with price "300" leaves
            // 200.
            long chips = this.owner.game.userProfile.chips;
            int itemPrice = Integer.parseInt(this.price);
            if(chips >= itemPrice){
                this.packImage.removeListener(this);
                this.packImage.addCaptureListener(this.owner.dialogListener);
                this.owner.game.userProfile.chips -= itemPrice;
                System.out.println(this.deckName + "  sdsa   " + this.owner.game.userProfile.decks);
                this.owner.game.userProfile.decks += "," + this.deckName;
                this.priceLabel.setVisible(false);
                this.statusImage.setVisible(false);
                this.packImage.setDrawable(this.owner.usingDrawable);

                if(this.owner.currentDeckButton != null) {
                    this.owner.currentDeckButton.setDrawable(this.owner.useDrawable);
                }

                this.owner.currentDeckButton = this.packImage;
                this.owner.game.userProfile.deck = this.deckName;

                DecksDialog.purchaseComplete(this.owner, this.deckName);
            }
            else{
                // A chips shortfall opens the notice in chips mode on the dialog's own stage.
                NoticeScreen d = new NoticeScreen(this.owner.game, this.owner, this.owner.game.gameServices.lookup("Unfortunately you don't have enough Chips to buy this pack"));
                d.setCashMode(false);
                d.show(this.owner.getStage());
            }
        }

        event.handle();
    }
}
