/*
 * Static card-graphics helpers built on libGDX. loadDeckFile puts a deck sheet into the shared
 * deckSprite, which getCardSprite slices, so a deck must be loaded before any card is requested.
 * Card backs come from an atlas that must already be loaded into the shared AssetManager.
 * fitViewport letterboxes the GL viewport to the design aspect ratio, and circleCrop builds a
 * round texture from a sprite's region. dispose2 nulls the manager, so getCardBackSprite must not
 * run after it.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class DeckAssets {

    private static Sprite deckSprite;
    /**
     * Computed once when the class loads, from the design size in Labels; later changes to that
     * size are not seen here.
     */
    private static float aspectRatio = (float) Labels.screenWidth / Labels.screenHeight;
    private static Vector2 offset = new Vector2();

    public static AssetManager assets = new AssetManager();

    public static Sprite getCardSprite(int suit, int rank) {
        // The sheet is a 13-column by 4-row grid, and split returns [row][column], so suit picks
        // the row.
        int cw = (int) deckSprite.getWidth() / 13;
        int ch = (int) deckSprite.getHeight() / 4;
        int x = suit;
        // Rank 13 maps to column 0, rank 0 to column 1, and any other rank is used directly, so it
        // must stay below 13.
        int y = rank == 13 ? 0 : rank == 0 ? 1 : rank;
        TextureRegion region = deckSprite.split(cw, ch)[x][y];
        return new Sprite(region);
    }

    public static Sprite getCardBackSprite(String backID){
        return assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class).createSprite(backID+"_back");
    }

    public static void loadDeckFile(String deckName) {

        // Frees the previous sheet's GPU texture before replacing it, so a reload does not keep
        // the old one alive.
        if (deckSprite != null) {
            deckSprite.getTexture().dispose();

        }
        System.out.println("DeckAssets.loadDeckFile()" + deckName);
        FileHandle file = Gdx.files.internal("data/decks/" + deckName + "_deck.png");
        Texture sheet;
        // A missing named deck falls back to the standard sheet rather than failing.
        if (!file.exists())
            sheet = new Texture(Gdx.files.internal("data/decks/standarddeck.png"));
        else
            sheet = new Texture(file);

        sheet.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        deckSprite = new Sprite(sheet);

    }

    public static void fitViewport(int width, int height) {

        float aspectRatio1 = (float) width / (float) height;
        float scale;
        offset = new Vector2(0, 0);
        // Example with an 800x480 design and a 1920x1080 window: the window is wider, so scale is
        // 2.25, the width is 1800 and offset.x is 60.
        if (aspectRatio1 > aspectRatio) {
            scale = (float) height / (float) Labels.screenHeight;
            offset.x = (width - Labels.screenWidth * scale) / 2f;
        } else if (aspectRatio1 < aspectRatio) {
            scale = (float) width / (float) Labels.screenWidth;
            offset.y = (height - Labels.screenHeight * scale) / 2f;
        } else {
            scale = (float) width / (float) Labels.screenWidth;
        }

        float w = (float) Labels.screenWidth * scale;
        float h = (float) Labels.screenHeight * scale;
        Rectangle viewport = new Rectangle(offset.x, offset.y, w, h);
        Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);

    }

    public static Sprite circleCrop(Sprite avatar) {

        TextureData textureData = avatar.getTexture().getTextureData();
        if (!textureData.isPrepared()) textureData.prepare();
        Pixmap old = textureData.consumePixmap();

        //get diameter of new sprite
        int diameter;
        int h = avatar.getRegionHeight();
        int w = avatar.getRegionWidth();

        if (w < h) {
            diameter = w / 2;
        } else {
            diameter = h / 2;
        }

        // The diameter is the smaller side rounded down to even: for a 101x150 region, 101/2=50,
        // then 100.
        diameter *= 2;
        //color buffer of new sprite
        int[] pix = new int[(diameter) * (diameter)];
        int pad_w = (avatar.getRegionWidth() - diameter) / 2;
        int pad_h = (avatar.getRegionHeight() - diameter) / 2;
        Vector2 center = new Vector2((w / 2), (h / 2));
        int index = 0;
        for (int y = 0; y < diameter; y++) {
            for (int x = 0; x < diameter; x++) {
                //draw center
                if (center.dst(x + pad_w, y + pad_h) <= diameter / 2) {
                    pix[index++] = old.getPixel(avatar.getRegionX() + x + pad_w, avatar.getRegionY() + y + pad_h);
                }

                //empty space
                else {
                    pix[index++] = Color.CLEAR.toIntBits();
                }

            }

        }

        // A true result means this pixmap was made for this call, so it is freed here.
        if (textureData.disposePixmap()) old.dispose();

        //create new sprite
        Pixmap pixmap = new Pixmap(diameter, diameter, Pixmap.Format.RGBA8888);
        pixmap.setFilter(Pixmap.Filter.NearestNeighbour);
        pixmap.getPixels().asIntBuffer().put(pix);
        // The returned sprite owns a new texture that is separate from the avatar's.
        Texture texture = new Texture(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture.draw(pixmap, 0, 0);
        pixmap.dispose();

        return new Sprite(texture);
    }

    public static void dispose2(){
        assets.dispose();
        assets = null;
    }

}
