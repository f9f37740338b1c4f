/*
 * Grants chips for completed invites. It shows a reward popup for the chips, then adds them and
 * the invite count to the user profile of the game found through the owner of the held listener.
 */
package app.ui;

public final class RewardGranter {
    private InfoItemClickListener game;

    public RewardGranter(InfoItemClickListener gameData) {
        this.game = gameData;
    }

    public final void grantChips(int count) {
        // Zero or negative counts do nothing: no popup and no profile change.
        if (count > 0) {
            // The popup gets zero cash and purchase false, so it lists only the chips and includes
            // the watch and invite buttons.
            new RewardPopup2(GameApp.getGame(InfoItemClickListener.getOwner(game)), 0L, Labels.maxItems * count, false).show(GameApp.getGame(InfoItemClickListener.getOwner(game)).stage);
            // Each invite adds Labels.maxItems chips, as the popup shows, so 3 invites add 300 chips
            // and raise inviteCount by 3.
            GameApp.getGame(InfoItemClickListener.getOwner(game)).userProfile.chips = GameApp.getGame(InfoItemClickListener.getOwner(game)).userProfile.chips + (Labels.maxItems * count);
            GameApp.getGame(InfoItemClickListener.getOwner(game)).userProfile.inviteCount = GameApp.getGame(InfoItemClickListener.getOwner(game)).userProfile.inviteCount + count;
        }
    }
}
