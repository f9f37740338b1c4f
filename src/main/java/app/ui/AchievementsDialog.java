/*
 * Builds an entire modal panel in its constructor: a background, a close button, a congratulations
 * image, a title, and a scrolling table. The table holds one row for each entry in
 * Achievements.json whose id is in AchievementManager.instance.unlocked, with separator lines
 * between rows. Each row loads its own Texture and adds it to the inherited textures list. onOpen
 * and onClose both clear the unlocked list, so the rows reflect the list only as it stood when the
 * constructor ran. The list therefore has to be filled before the dialog is created.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Vector;

/**
 * ModalPanel listing the achievements whose ids are in AchievementManager.instance.unlocked, in the
 * order they appear in Achievements.json. The rows are built once, here in the constructor.
 */
public final class AchievementsDialog extends ModalPanel {
	private GameContext assets;
	private Label.LabelStyle whiteStyle;
	private Label.LabelStyle yellowStyle;
	
	public AchievementsDialog(final GameContext game2) {
		super(game2.font, Color.WHITE);
		assets = game2;	
		Image img2;
		
		final Drawable line = game2.getDrawable("line");
		
		yellowStyle = new Label.LabelStyle();
		yellowStyle.font = game2.yellowFont;
		yellowStyle.fontColor = Color.YELLOW;
		
		whiteStyle = new Label.LabelStyle();
		whiteStyle.font = game2.whiteFont;
		whiteStyle.fontColor = Color.WHITE;
		
        // A 620x400 background centered at (400, 240); the other actors are placed at fixed
        // coordinates relative to it.
        Image mat = new Image(game2.getDrawable("bg/pop_back"));  
        mat.setSize(620, 400);
        mat.setPosition(400, 240, Align.center);        
        addActor(mat);
        		
		ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
		style2.up = game2.getDrawable("CROSS_NF");
		style2.down = game2.getDrawable("CROSS_F");
		
		ImageButton close = new ImageButton(style2);
		close.setPosition(685, 415);	
		addActor(close);	
		
		img2 = new CongratsImage2(this, game2.getDrawable("cong_notext"), game2);
		img2.setPosition(400, 370, Align.center);
		addActor(img2);		
		
		Label.LabelStyle titleStyle = new Label.LabelStyle();
		titleStyle.font = game2.titleFont;
		
		// The title text is obtained by looking up the English phrase as a key through
		// gameServices.
		Label title = new Label(game2.gameServices.lookup("You Unlocked Achivements!"), titleStyle);
		title.setPosition(400, 300, Align.center);
		addActor(title);	
		
		final Table inner = new Table();	
		inner.pad(10, 10, 10, 10);
		inner.align(Align.left);
		
		
		final ScrollPane scroller = new ScrollPane(inner);		
		scroller.debug();
		
		Table tableScroll = new Table();
		// The scroll area is fixed at 200 high, so any rows beyond that height scroll rather than
		// growing the panel.
		tableScroll.setBounds(0, 0, 800, 200);
		tableScroll.add(scroller).height(200);
		tableScroll.setPosition(400, 150, Align.center);
		
		addActor(tableScroll);
		
		// Create a JSON Reader,...
		JsonReader json = new JsonReader();
		// Parse the JSON file...
		JsonValue achievements = json.parse(Gdx.files.internal("achievements/Achievements.json"));
		
		// The same lazy setup appears again in onOpen and onClose, so whichever of the three runs
		// first creates the shared instance.
		AchievementManager.game = game2;
		if(AchievementManager.instance == null)			
			AchievementManager.instance = new AchievementManager();
		
		Vector<String> unlocked = AchievementManager.instance.unlocked;
		
		String id;
		// Despite its name, this is false until the first matching row has been added and true
		// afterwards, which is what keeps a separator from appearing above the first row.
		boolean first = false;
		for(JsonValue achi : achievements) {
			id = achi.getString("id");	
			
			if(!unlocked.contains(id))
				continue;
			// a separator line goes between entries, not before the first one
			if(first) {					
				img2 = new Image(line);
		    	inner.add(img2).align(Align.left).padTop(10).padBottom(10);
		    	inner.row();
			}
			first = true;
			
			String name = achi.getString("Name");
			String details = achi.getString("Details");
			long coins = achi.getLong("Coins");
			long promiseCash = achi.getLong("Cash");
						
			// the image name is the numeric suffix of the id: three digits, else two
			String imgName = id.substring(id.length()-3);
			try { 
				Integer.parseInt(imgName);
			} catch(Exception e2) { 
				imgName = id.substring(id.length()-2);
			}
			
			Texture ach = new Texture(Gdx.files.internal("achievements/achi/"+imgName+".png"));
			ach.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.add(ach);
			
			
        	// Coins take priority over cash. With coins 0 and cash 500, the row shows cash_icon
        	// and "500". With coins above 0, it shows chip_icon and the compact-formatted coin
        	// count. When both are 0 or less, the row has no icon, no amount and no "Reward"
        	// label.
        	boolean workingOnCoin = coins > 0;
        	long amount = coins > 0 ? coins : promiseCash;        	
			
        	Table subtable = new Table();
			
        	Image img = new Image(ach);
			subtable.add(img).width(65).height(65).padLeft(20);		
			
			Table itable = new Table();
			itable.align(Align.left);
		
			subtable.add(itable).width(350).padLeft(40);
			
	    	if(amount > 0){
	    		img2 = new Image(game2.getDrawable(workingOnCoin ? "chip_icon" : "cash_icon"));
	    		
	    		// These actors are added with addActor, so they sit at absolute positions inside
	    		// subtable and are not placed by its table layout.
	    		img2.setPosition(190, 0);
	    		subtable.addActor(img2);
	    			    		
	    		Label coin = new Label(workingOnCoin ? NumberFormat2.formatCompact(amount) : (amount+""),whiteStyle);
	    		coin.setPosition(220, 0);
	    		subtable.addActor(coin);
	    	}
	    	
			// Each space in the name becomes three spaces, so "Big Win" is shown as "Big   Win".
			Label wattingText = new Label(name.replaceAll(" ", "   "), yellowStyle);
			itable.add(wattingText).align(Align.left);
			itable.row();
			
			if(amount > 0){
				wattingText = new Label("Reward", whiteStyle);
				itable.add(wattingText).align(Align.left);
			}
			
			inner.add(subtable).align(Align.left);
			inner.row();
		}
		
		close.addListener(new PanelCloseListener2(this));
		
	}
	
	/**
	 * Clearing the unlocked list here does not change the rows already built, which were made in
	 * the constructor. super.onClose runs before super.onOpen.
	 */
	@Override
	protected void onOpen() {
		AchievementManager.game = assets;
		if(AchievementManager.instance == null)
			AchievementManager.instance = new AchievementManager();
		AchievementManager.instance.unlocked.clear();
		
		super.onClose();
		super.onOpen();
	}
	
	/**
	 * Clears the unlocked list again, so the same achievements are not listed the next time a
	 * dialog of this kind is built.
	 */
	@Override
	public void onClose() {
		AchievementManager.game = assets;
		if(AchievementManager.instance == null)			
			AchievementManager.instance = new AchievementManager();
		AchievementManager.instance.unlocked.clear();
		
		super.onClose();
	}
}
