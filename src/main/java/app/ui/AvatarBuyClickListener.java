/*
 * Buys an avatar with cash or chips when its buy button is clicked. The price string is compared
 * with the user profile's balance. When the balance covers it, the slot gets its owned background,
 * the buy button and the actor are removed, and the price is deducted. The avatar id is then added
 * to the owned list, the social avatar is switched off and MenuScreen.sync is called with the id.
 * When the balance is short, nothing changes and the event is left unhandled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarBuyClickListener extends ClickListener {

    private MenuScreen table;
    /**
     * Chooses the balance: true spends userProfile.cash, false spends userProfile.chips.
     */
    private final boolean useCash;
    private final String price;
    private final AvatarSlot panel;
    private final ImageTextButton button;
    private final Actor actor;
    private final String avatarId;

    AvatarBuyClickListener(final MenuScreen menu, final boolean useCash,
            final String value, final AvatarSlot panel,
            final ImageTextButton button, final Actor actor,
            final String avatarId) {
        super();
        this.table = menu;
        this.useCash = useCash;
        this.price = value;
        this.panel = panel;
        this.button = button;
        this.actor = actor;
        this.avatarId = avatarId;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The shared SoundManager is created lazily on first use, so the click sound plays even if
        // nothing else has built it yet.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        if (useCash) {
            long currentCash = table.context.userProfile.cash;
            // The price is stored as text and parsed on every click; a string that is not an
            // integer throws NumberFormatException before any state changes.
            int price2 = Integer.parseInt(price);
            if (currentCash < price2) {
                // not enough cash: leave the event unhandled
                return;
            } else {
                panel.setBackground(table.slotBackground);
                button.remove();
                // Detaches this listener from the actor before removing the actor, so the actor no
                // longer reports clicks here.
                actor.removeListener(this);
                actor.remove();

                // Worked example: cash 500 and price "300" leave cash at 200; with cash 250 the
                // check above returns early and cash stays 250.
                table.context.userProfile.cash = currentCash - price2;
                // Appends with a leading comma, so an owned list "a1" becomes "a1,a7" after buying
                // "a7".
                table.context.userProfile.avtars += "," + avatarId;
                table.context.userProfile.useSocialAvtar = false;
                table.sync(avatarId);
            }
        } else {
            long currentChips = table.context.userProfile.chips;
            int price2 = Integer.parseInt(price);
            if (currentChips < price2) {
                // not enough chips: leave the event unhandled
                return;
            } else {
                panel.setBackground(table.slotBackground);
                button.remove();
                actor.removeListener(this);
                actor.remove();

                table.context.userProfile.chips = currentChips - price2;
                table.context.userProfile.avtars += "," + avatarId;
                table.context.userProfile.useSocialAvtar = false;
                table.sync(avatarId);
            }
        }
        // Reached only after a purchase, because both short-balance branches return first.
        event.handle();
    }

}
