package app.ui;

/**
 * Credits chips and invite count for friends invited.
 */
public final class RewardGranter {
    private InfoItemClickListener game;

    public RewardGranter(InfoItemClickListener gameData) {
        this.game = gameData;
    }

    public final void grantChips(int count) {
        // A count of zero or less shows no popup and changes nothing.
        if (count > 0) {
            new RewardPopup2(GameApp.getGame(InfoItemClickListener.getOwner(game)), 0L, Labels.maxItems * count, false).onShow(GameApp.getGame(InfoItemClickListener.getOwner(game)).stage);
            // Each invite adds 500 chips, so 3 invites add 1500 chips and raise inviteCount by 3.
            GameApp.getGame(InfoItemClickListener.getOwner(game)).data.chips = GameApp.getGame(InfoItemClickListener.getOwner(game)).data.chips + (count * 500);
            GameApp.getGame(InfoItemClickListener.getOwner(game)).data.inviteCount = GameApp.getGame(InfoItemClickListener.getOwner(game)).data.inviteCount + count;
        }
    }
}
