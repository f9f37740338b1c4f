/*
 * Builds the modal profile panel for one player: a background with a close cross, rank and win
 * statistics, chip count, deck card backs, up to four unlocked achievement icons and a button that
 * opens the full achievement list. One constructor shows only the frame and close cross and, when
 * a user name is given, schedules ProfileTweenCallback on the game's tween manager. The other
 * constructor lays everything out at once through buildContent from a UserProfileData.
 * buildContent also stores the level bar sprites that drawLevelBar later draws.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.twentynine.utils.UserProfileData;

public final class PlayerProfileDialog extends ModalPanel
{
    /**
     * The level bar sprites are assigned in buildContent, so drawLevelBar depends on that method
     * having run first.
     */
    Sprite tSprite, levelBar, levelGreenMid, levelGreenEnd;

    public interface Callback
    {
        void onComplete();
    }

    /** Shows the empty profile frame; when a user name is given, a delayed tween callback fills it in. */
    public PlayerProfileDialog(GameContext fonts, String userName)
    {
        super(fonts.font, Color.WHITE);
        tSprite = fonts.getSprite("T");
        Drawable bgBase = fonts.getDrawable("bg/profileMinBg");
        UpdatingOverlayImage bg = new UpdatingOverlayImage(this, bgBase, fonts);
        // Centered on the screen, which places the background's middle at half the screen width
        // and height.
        bg.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
        addActor(bg);

        Drawable crossDrawable = fonts.getDrawable("CROSS_NF");
        Image img = new Image(crossDrawable);
        // Puts the cross 30 px inside the top-right corner of the centered background: screen
        // center plus half the background's minimum size, minus 30 on each axis.
        img.setPosition(Labels.screenWidth / 2 + bgBase.getMinWidth() / 2 - 30, Labels.screenHeight / 2 + bgBase.getMinHeight() / 2 - 30);
        addActor(img);
        img.addListener(new CloseClickListener6(this));

        if (userName != null)
        {
            // The tween serves only as a timer here; the callback runs once the tween completes on
            // the game's tween manager, so the profile is filled in after a short pause rather
            // than during construction.
            Tween.to(null, 100, 0.5f).delay(1).target(0).setCallback(new ProfileTweenCallback(this, bg, img, fonts, userName)).start(fonts.tweens.tweenManager);
        }
    }

    @Override
    protected final void refresh()
    {
        // Re-lays out the panel's children when the modal base requests a refresh.
        layout();
    }

    /** Profile built from the given data; {@code dismissCallback} is handed to the close button's listener. */
    public PlayerProfileDialog(GameContext fonts, UserProfileData user, NoOpCallback dismissCallback)
    {
        super(fonts.font, Color.WHITE);
        buildContent(fonts, user, dismissCallback);
    }

    /**
     * All children except the top-level table are added to the inner panel table, so their
     * positions are relative to the panel's lower-left corner and not to the screen.
     */
    final void buildContent(GameContext fonts, UserProfileData user, NoOpCallback dismissCallback)
    {
        Table main = new Table(); //table in  whole window
        // The full-screen table centers its only cell, the background panel, on screen.
        main.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
        addActor(main);
        
        tSprite = fonts.getSprite("T");
                
        Table table = new Table();
        table.align(Align.top);
        
        Drawable bgPanelDrawable = fonts.getDrawable("bg/profileMinBg");
        table.setBackground(bgPanelDrawable);
        main.add(table);

        Drawable achiBox = fonts.getDrawable("bg/achibox");
        Image achiBox1 = new BackgroundImage(this, achiBox);
        achiBox1.setPosition(310, 20);
        table.addActor(achiBox1);
        
        String name=user.name;
        long xp = user.xp;
        int rank = NumberFormat2.getRankLevel(xp);
        double last = NumberFormat2.getRankThreshold(rank - 1);
        double next = NumberFormat2.getRankThreshold(rank);
        // Progress within the current rank, as a percentage. Example: with thresholds 1000 and
        // 2000 and 1500 xp, (1500 - 1000) / (2000 - 1000) = 0.5, giving 50.
        double rankPer = (xp - last) / (next - last);
        rankPer *= 100;
        
        BitmapFont font30x = fonts.font;
        BitmapFont font20x = fonts.smallFont;
        
        levelBar = fonts.getSprite("level bar");
        levelGreenMid= fonts.getSprite("level_green_mid");
        levelGreenEnd= fonts.getSprite("level_green_end");

        // The stats panel receives the rank and the progress percentage computed above.
        IdleTracker avatar = new ProfileStatsPanel(this, user, fonts, font30x, name, font20x, rank, rankPer);
        avatar.setPosition(100, 215);
        table.addActor(avatar);

        Drawable chipsBgDrawable = fonts.getDrawable("chips_bar");
        Image chip = new ChipsLabel(this, chipsBgDrawable, fonts, user);
        chip.setPosition(20, 80);
        table.addActor(chip);

        //start stats labels

        Label.LabelStyle labelStye = new Label.LabelStyle();
        labelStye.font = fonts.labelFont;
        labelStye.fontColor = Color.WHITE;
        // The label texts are looked up through gameServices using the English phrase as the key.
        String rankStr=fonts.gameServices.lookup("Rank");
        Label rankLabel = new Label(rankStr , labelStye);
        rankLabel.setPosition(320, 300);
        table.addActor(rankLabel);

        String handStr=fonts.gameServices.lookup("Hands Won");
        Label handLabel = new Label(handStr , labelStye);
        handLabel.setPosition(320, 260);
        table.addActor(handLabel);


        String winStr=fonts.gameServices.lookup("Win%");
        Label winLabel = new Label(winStr , labelStye);
        winLabel.setPosition(320, 220);
        table.addActor(winLabel);

        Label.LabelStyle labelStye1 = new Label.LabelStyle();
        labelStye1.font = fonts.labelFont;
        // Values are drawn in a gold color, while the captions in the left column are white.
        labelStye1.fontColor = Color.valueOf("ffc318ff");
        String rank1Str=fonts.gameServices.lookup(NumberFormat2.getRankName(xp));
        Label rankLabel1 = new Label(rank1Str, labelStye1);
        rankLabel1.setPosition(520, 300);
        table.addActor(rankLabel1);

        // Shown as won/played, for example 12/30.
        String handWon =String.valueOf(user.handWon)+"/"+user.handPlay;
        Label handLabel1 = new Label(handWon, labelStye1);
        handLabel1.setPosition(520, 260);
        table.addActor(handLabel1);

        String per="0.0";
        // With no hands played the text stays 0.0, so it is never divided by zero.
        if (user.handPlay != 0) {
            per = ((float) user.handWon / (float) user.handPlay) * 100 + "";
        }
        if (per.contains(".")) {
            try {
                // Keeps one digit after the point. Example: 2 won of 3 gives 66.66667, which is
                // cut to 66.6 and then shown as 66.6%.
                per = per.substring(0, per.indexOf('.') + 2);
            } catch (Exception e) {
            }
        }
        per=String.valueOf(per)+"%";
        Label winLabel1 = new Label(per, labelStye1);
        winLabel1.setPosition(520, 220);
        table.addActor(winLabel1);


        //start deck code

        String deck = user.deck;
        TextureAtlas atlas = DeckAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class);
        Skin skin = new Skin(atlas);
        // The card back is the atlas region named after the player's deck with _back appended.
        Drawable dd =  skin.getDrawable(String.valueOf(deck) + "_back");
        Image img1 = new Image(dd);
        Image img2 = new Image(dd);
        Image img3 = new Image(dd);
        Image img4 = new Image(dd);

        // Four copies of the card back, each 35 px wide, laid side by side from x = 30 to x = 135.
        img1.setBounds(30, 30, 35, 44);
        img2.setBounds(65, 30, 35, 44);
        img3.setBounds(100, 30, 35, 44);
        img4.setBounds(135, 30, 35, 44);


        table.addActor(img1);
        table.addActor(img2);
        table.addActor(img3);
        table.addActor(img4);

        //end of deck code






        //achievement code
        JsonValue json = new JsonReader().parse(Gdx.files.internal("achievements/Achievements.json"));
        // Counts the matching ids in JSON order, and that order decides which four icons are
        // shown.
        int count=0;
        for(JsonValue j:json)
        {
            String id=j.getString("id");
            // This is a substring test on the comma-joined id string built by
            // AchievementManager.unlock.
            if(user.achievement.contains(id))
            {
                count++;
                String unlockedid=id;
                // The icon file is named by the id's trailing digits. achlg200 gives 200; achig06
                // gives g06, which fails to parse, so the last two characters 06 are used instead.
                unlockedid=unlockedid.substring(unlockedid.length()-3);
                try
                {
                    Integer.parseInt(unlockedid);
                }
                catch (Exception e)
                {
                    unlockedid=id;
                    unlockedid=unlockedid.substring(unlockedid.length()-2);
                }
                FileHandle path=Gdx.files.internal("achievements/achi/"+unlockedid+".png");
                Texture texture=new Texture(path);
                // Each texture is added to the inherited textures collection instead of only being
                // held by its Image.
                textures.add(texture);
                texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
                Image texture1=new Image(texture);
                texture1.setOrigin(1);
                texture1.setBounds(0,0,62,62);
                // Icons start at x = 333 for the first one and are spaced 65 px apart, beside the
                // achievement box.
                texture1.setPosition(count*65 + 203+65, 90);
                table.addActor(texture1);
            }
            // Checked after every entry, so the loop stops as soon as the fourth held achievement
            // has been placed.
            if(count==4)
            {
                break;
            }
        }
        //end of achievement code

        ImageTextButton.ImageTextButtonStyle btnStyle = new ImageTextButton.ImageTextButtonStyle();
        
        btnStyle.up = fonts.getDrawable("yellow_btn");

        
        btnStyle.font = fonts.labelFont;
        String can=fonts.gameServices.lookup("View More");
        ImageTextButton ok = new ImageTextButton(can, btnStyle);
        ok.setSize(140, 40);
        ok.setPosition(400, 40);
        
        table.addActor(ok);
        // View More opens the full list through AchievementClickListener, which receives this
        // dialog and the same user data.
        ok.addListener(new AchievementClickListener(this, fonts, user));
        //end of image button of view more
        
        Drawable crossDrawable = fonts.getDrawable("CROSS_NF");
        Image img = new Image(crossDrawable);
        // The cross sits 30 px inside the panel's top-right corner, measured from the panel
        // drawable's minimum size.
        img.setPosition(bgPanelDrawable.getMinWidth()-30, bgPanelDrawable.getMinHeight()-30);
        table.addActor(img);
        // Closing goes through ScreenCloseListener, which is given the dismissCallback passed to
        // the constructor.
        img.addListener(new ScreenCloseListener(this, dismissCallback));

    }

    /** Draws the level bar with its left cap, {@code midSegments} middle pieces and a mirrored right cap. */
    void drawLevelBar(Batch batch, double midSegments)
    {
        // The grey bar is drawn first, and the green pieces are then drawn on top of it, starting
        // from its origin.
        levelBar.draw(batch);
        levelGreenEnd.setX(levelBar.getX());
        levelGreenEnd.setY(levelBar.getY());
        levelGreenMid.setPosition(levelBar.getX(), levelBar.getY());
        levelGreenEnd.draw(batch);
        levelGreenMid.setX(levelGreenEnd.getX() + levelGreenEnd.getWidth());
        // The loop counter is compared with a double, so a fractional count rounds up: midSegments
        // 3.2 draws pieces at i = 0, 1, 2 and 3, four in all.
        for (int i = 0; i < midSegments; i++)
        {
            levelGreenMid.draw(batch);
            levelGreenMid.setX(levelGreenMid.getX() + levelGreenMid.getWidth());
        }
        // the end cap is flipped for the right side and restored afterwards
        levelGreenEnd.flip(true, false);
        // Placed 2 px before where the next middle piece would start, so the cap overlaps the last
        // segment.
        levelGreenEnd.setX(levelGreenMid.getX() - 2);
        levelGreenEnd.draw(batch);
        // Flipping changes the sprite itself, so it is flipped back so that the next call starts
        // with an unflipped left cap.
        levelGreenEnd.flip(true, false);
    }
}
