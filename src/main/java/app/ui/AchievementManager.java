/*
 * Awards one-time achievements by comparing the shared user profile's counters against fixed
 * milestone values and paying the reward listed for each id in a bundled JSON file. checkAll runs
 * every check in a fixed order; each check picks at most one id from its counter (the invite check
 * can pick several) and passes it to unlock. unlock records the id in the profile's
 * comma-separated achievement string, adds that entry's Coins and Cash to the profile, remembers
 * the id in unlocked and reports it through gameServices. Every check reads the static game, which
 * must be assigned before checkAll is called.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Vector;

public final class AchievementManager {
    /**
     * Parsed once per instance from the internal file, so Gdx.files must be ready when the manager
     * is built; unlock scans this array by each entry's id to find its Coins and Cash values.
     */
    private JsonValue achievementsJson = new JsonReader().parse(Gdx.files.internal("achievements/Achievements.json"));
    /**
     * Ids unlocked by this instance, in the order they were awarded; nothing in this class removes
     * entries.
     */
    public Vector<String> unlocked = new Vector<String>();
    /**
     * Shared by every instance and read by all checks; a null value here makes checkAll throw on
     * its first check.
     */
    public static GameContext game;
    public static AchievementManager instance;

    /**
     * The order matters: unlock adds chips before checkChips runs, so rewards paid earlier in the
     * same pass count toward the chip tiers; checkInvites also lowers inviteCount while it runs.
     */
    public final void checkAll() {

        checkGamesWon();
        checkGamesPlayed();
        checkStreak();
        checkInvites();
        checkXp();
        checkLoseCount();
        checkChips();
        checkJaipur();
        checkChandigarh();
        checkChennai();
        checkKolkata();
        checkHyderabad();
        checkPune();
        checkBangalore();
        checkDelhi();
        checkMumbai();
        checkGoa();
    }

    private void checkGamesWon() {
        String achievement = null;
        // Matches only exact values, so the milestone is awarded on the call where gameWon equals
        // 1, 10, 15, 20 or 25; a counter that passes a value between two calls never triggers that
        // tier.
        switch (this.game.userProfile.gameWon) {
            case 1:
                achievement = "achwg11";
                break;
            case 10:
                achievement = "achwg12";
                break;
            case 15:
                achievement = "achwg13";
                break;
            case 20:
                achievement = "achwg14";
                break;
            case 25:
                achievement = "achwg15";
                break;
            default:
                break;
        }

        // A null id means the counter is not at a milestone, and nothing is awarded.
        if (achievement != null)
            unlock(achievement);
    }

    private void checkGamesPlayed() {
        String achievement = null;
        // Same exact-match scheme as games won, on gamePlayed at 1, 10, 15, 20 and 25.
        switch (this.game.userProfile.gamePlayed) {
            case 1:
                achievement = "achpg01";
                break;
            case 10:
                achievement = "achpg02";
                break;
            case 15:
                achievement = "achpg03";
                break;
            case 20:
                achievement = "achpg04";
                break;
            case 25:
                achievement = "achpg05";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkStreak() {
        String achievement = null;
        // Streak milestones start at 5, not 1, and have four tiers: 5, 10, 20 and 25.
        switch (this.game.userProfile.streakCount) {
            case 5:
                achievement = "achstg21";
                break;
            case 10:
                achievement = "achstg22";
                break;
            case 20:
                achievement = "achstg23";
                break;
            case 25:
                achievement = "achstg24";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    /**
     * The blocks run one after another on the already reduced count. Example with inviteCount 6
     * and no invite ids held: the first block leaves 5 and awards achig06, the second leaves 0 and
     * awards achig07, and the rest are skipped.
     */
    private void checkInvites() {
        if (this.game.userProfile.inviteCount > 0 && !this.game.userProfile.achievement.contains("achig06")) {
            // The count is reduced only when the achievement is not already held.
            this.game.userProfile.inviteCount -= 1;
            unlock("achig06");
        }
        // Each later tier is checked against what the earlier blocks left, and its threshold is
        // subtracted when it is awarded, so inviteCount acts as a pool that is spent rather than a
        // running total.
        if (this.game.userProfile.inviteCount >= 5 && !this.game.userProfile.achievement.contains("achig07")) {
            this.game.userProfile.inviteCount -= 5;
            unlock("achig07");
        }
        if (this.game.userProfile.inviteCount >= 10 && !this.game.userProfile.achievement.contains("achig08")) {
            this.game.userProfile.inviteCount -= 10;
            unlock("achig08");
        }
        if (this.game.userProfile.inviteCount >= 20 && !this.game.userProfile.achievement.contains("achig09")) {
            this.game.userProfile.inviteCount -= 20;
            unlock("achig09");
        }
        if (this.game.userProfile.inviteCount >= 25 && !this.game.userProfile.achievement.contains("achig10")) {
            this.game.userProfile.inviteCount -= 25;
            unlock("achig10");
        }
    }

    private void checkXp() {
        String achievement = null;
        // The xp is first turned into a rank level, and an id is chosen only at level 1 and at
        // each multiple of 10 up to 130.
        switch (NumberFormat2.getRankLevel(this.game.userProfile.xp)) {

            case 1:
                achievement = "achlg200";
                break;
            case 10:
                achievement = "achlg201";
                break;
            case 20:
                achievement = "achlg202";
                break;
            case 30:
                achievement = "achlg203";
                break;
            case 40:
                achievement = "achlg204";
                break;
            case 50:
                achievement = "achlg205";
                break;
            case 60:
                achievement = "achlg206";
                break;
            case 70:
                achievement = "achlg207";
                break;
            case 80:
                achievement = "achlg208";
                break;
            case 90:
                achievement = "achlg209";
                break;
            case 100:
                achievement = "achlg210";
                break;
            case 110:
                achievement = "achlg211";
                break;
            case 120:
                achievement = "achlg212";
                break;
            case 130:
                achievement = "achlg213";
                break;
            default:

                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkLoseCount() {
        String achievement = null;
        // Losses use their own milestones: 1, 5, 10, 15 and 20.
        switch (game.userProfile.loseCount) {
            case 1:
                achievement = "achlog16";
                break;
            case 5:
                achievement = "achlog17";
                break;
            case 10:
                achievement = "achlog18";
                break;
            case 15:
                achievement = "achlog19";
                break;
            case 20:
                achievement = "achlog20";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkChips() {
        String achievement = null;

        // The thresholds are tested from highest to lowest and stop at the first match, so one
        // call awards only the highest tier reached; with 2,000,000 chips this yields achrg33 and
        // leaves achrg32 for a call where the balance falls between 500,000 and 999,999.
        if (game.userProfile.chips >= 1000000000) {
            achievement = "achrg35";
        } else if (game.userProfile.chips >= 50000000) {
            achievement = "achrg34";
        } else if (game.userProfile.chips >= 1000000) {
            achievement = "achrg33";
        } else if (game.userProfile.chips >= 500000) {
            achievement = "achrg32";
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkJaipur() {
        String achievement = null;
        // Per-city win counts come from the profile; this city and the next five share the
        // milestones 1, 5, 10, 15, 20 and 25.
        switch (game.userProfile.getWinCount(LobbyScreen.City.jaipur)) {
            case 1:
                achievement = "achjcg52";
                break;
            case 5:
                achievement = "achjcg53";
                break;
            case 10:
                achievement = "achjcg54";
                break;
            case 15:
                achievement = "achjcg55";
                break;
            case 20:
                achievement = "achjcg56";
                break;
            case 25:
                achievement = "achjcg57";
                break;
            default:
                break;
        }


        if (achievement != null)
            unlock(achievement);
    }

    private void checkChandigarh() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.chandigarh)) {
            case 1:
                achievement = "achchag58";
                break;
            case 5:
                achievement = "achchag59";
                break;
            case 10:
                achievement = "achchag60";
                break;
            case 15:
                achievement = "achchag61";
                break;
            case 20:
                achievement = "achchag62";
                break;
            case 25:
                achievement = "achchag63";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkChennai() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.chennai)) {
            case 1:
                achievement = "achcheg46";
                break;
            case 5:
                achievement = "achcheg47";
                break;
            case 10:
                achievement = "achcheg48";
                break;
            case 15:
                achievement = "achcheg49";
                break;
            case 20:
                achievement = "achcheg50";
                break;
            case 25:
                achievement = "achcheg51";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkKolkata() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.kolkata)) {
            case 1:
                achievement = "achkg64";
                break;
            case 5:
                achievement = "achkg65";
                break;
            case 10:
                achievement = "achkg66";
                break;
            case 15:
                achievement = "achkg67";
                break;
            case 20:
                achievement = "achkg68";
                break;
            case 25:
                achievement = "achkg69";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkHyderabad() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.hyderabad)) {
            case 1:
                achievement = "achhg70";
                break;
            case 5:
                achievement = "achhg71";
                break;
            case 10:
                achievement = "achhg72";
                break;
            case 15:
                achievement = "achhg73";
                break;
            case 20:
                achievement = "achhg74";
                break;
            case 25:
                achievement = "achhg75";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkPune() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.pune)) {
            case 1:
                achievement = "achpug76";
                break;
            case 5:
                achievement = "achpug77";
                break;
            case 10:
                achievement = "achpug78";
                break;
            case 15:
                achievement = "achpug79";
                break;
            case 20:
                achievement = "achpug80";
                break;
            case 25:
                achievement = "achpug81";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkBangalore() {
        String achievement = null;
        switch (game.userProfile.getWinCount(LobbyScreen.City.bangalore)) {
            case 1:
                achievement = "achbg82";
                break;
            case 5:
                achievement = "achbg83";
                break;
            case 10:
                achievement = "achbg84";
                break;
            case 15:
                achievement = "achbg85";
                break;
            case 20:
                achievement = "achbg86";
                break;
            case 25:
                achievement = "achbg87";
                break;
            default:
                break;
        }


        if (achievement != null)
            unlock(achievement);
    }

    private void checkDelhi() {
        String achievement = null;
        // This city, like the two after it, has four milestones: 1, 5, 15 and 20, with no tier at
        // 10.
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.delhi)) {
            case 1:
                achievement = "achdg42";
                break;
            case 5:
                achievement = "achdg43";
                break;
            case 15:
                achievement = "achdg44";
                break;
            case 20:
                achievement = "achdg45";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkMumbai() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.mumbai)) {
            case 1:
                achievement = "achmg92";
                break;
            case 5:
                achievement = "achmg93";
                break;
            case 15:
                achievement = "achmg94";
                break;
            case 20:
                achievement = "achmg95";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    private void checkGoa() {
        String achievement = null;
        switch (this.game.userProfile.getWinCount(LobbyScreen.City.goa)) {
            case 1:
                achievement = "achgg96";
                break;
            case 5:
                achievement = "achgg97";
                break;
            case 15:
                achievement = "achgg98";
                break;
            case 20:
                achievement = "achgg99";
                break;
            default:
                break;
        }

        if (achievement != null)
            unlock(achievement);
    }

    /**
     * Awards nothing unless the id has an entry in the JSON file; when it does, the reward is paid
     * at most once, because the profile string is checked before any payment.
     */
    private void unlock(String achivementId) {
        for (JsonValue j : achievementsJson) {
            String id = j.getString("id");
            // The JSON id is compared ignoring case, but the caller's spelling is what gets stored
            // and reported.
            if (id.compareToIgnoreCase(achivementId) == 0) {

                // contains searches the comma-joined string for the id as a substring.
                if (game.userProfile.achievement.contains(achivementId)) {
                    return;
                } else {
                    // Each new id is appended after a comma, which the duplicate check above and
                    // the profile dialog's icon loop both search.
                    game.userProfile.achievement += "," + achivementId;
                }

                // Rewards come from the matching entry's Coins and Cash fields; chips go through
                // addChips while cash is added to the field directly.
                long chips = j.getLong("Coins");
                long cash = j.getLong("Cash");
                this.game.userProfile.addChips(chips);
                this.game.userProfile.cash += cash;
                unlocked.add(achivementId);
                // The id is reported to the platform services under the ACHEIVEMENT and UNLOCKED
                // keys, spelled exactly as in the code.
                this.game.gameServices.put("ACHEIVEMENT", "UNLOCKED", achivementId);
                // Ids are assumed unique in the JSON, so the scan ends at the first match.
                return;
            }
        }


    }
}
