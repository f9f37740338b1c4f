/*
 * A modal bonus-wheel panel. The constructor lays out the wheel, ring, pointer, side block, spin
 * and close images and texts at fixed coordinates, and picks the button face and info text from
 * the stored spin count and video availability. spin sets spinning and turns the wheel with a
 * tween that ends in a RewardTimerCallback. pickPrize draws a random prize value, and awardCash or
 * awardChips credit the profile and pop up a win panel that removes itself.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class DialogScreen extends ModalPanel 
{
	/**
	 * These are prize values, not indices. pickPrize draws from a leading part of this array, so
	 * the order decides what the common rolls can reach: most rolls can only reach the first six
	 * entries.
	 */
	int[] prizes = new int[]{1,5,3,8,10,12,14,0,4,9,13,17,19,2,11,15,6,7,18,16};
	boolean spinning;
	int spins;
	
	GameContext context;
	
	Image wheelImage;
	
	String winMessage;
	String spendText;
	String watchText;
	Drawable watchDrawable;
	Drawable cashDrawable;
	SpinButton spinButton;
	
	Label infoLabel;

	
	public DialogScreen(GameContext context)
	{
		super(context.font, Color.WHITE);
		this.context = context;
		
		winMessage = context.gameServices.lookup("You daily bonus spin is ready!")+"\n"+context.gameServices.lookup("Spin Available");
		spendText = context.gameServices.lookup("Spend your Cash to Spin!");
		watchText = context.gameServices.lookup("Watch video to get more Spin!");
		
		Sprite sp = context.getSprite("spin wheel");
		wheelImage = new Image(sp);
		// Putting the origin at the centre makes rotation tweens turn the wheel about its middle.
		wheelImage.setOrigin(wheelImage.getWidth()/2, wheelImage.getHeight()/2);
		wheelImage.setPosition(92, 240 - wheelImage.getHeight()/2);

		//Wheel Ring
		sp = context.getSprite("wheel ring");
		Image ring = new Image(sp);
		ring.setPosition(92, 240 - wheelImage.getHeight()/2);
		
		//	Needle
		sp = context.getSprite("spin pointer");
		Image needle = new Image(sp);
		// The needle sits 60% of its own width left of the wheel's edge, so the rest overlaps the
		// wheel, and it is centred on y 240 less 5.
		needle.setPosition(wheelImage.getX()-(needle.getWidth())*0.6f, 240 - needle.getHeight()/2-5);
		
		//Block
		sp = context.getSprite("spin block");
		Image block = new Image(sp);
		block.setPosition(380, 250 - block.getHeight()/2);
		
		//Button
		watchDrawable = context.getDrawable("watch_video");
		cashDrawable = context.getDrawable("spin button cash");
		spinButton = new SpinButton(this, watchDrawable);
		// The cash face is used only when no spins are stored and no video can be watched;
		// SpinButton draws no caption on that face.
		if(context.assetHolder.assets.getInteger(Labels.spinKey, 0) == 0&&!context.canWatchVideo())
			spinButton.setDrawable(cashDrawable);
		spinButton.setPosition(492.5f, block.getY() + 3);
		
		//Close Button
		Drawable drawable = context.getDrawable("spin close");
		Image closeImage = new Image(drawable);
		closeImage.setPosition(block.getX()+block.getWidth()-closeImage.getWidth()*1.2f, block.getY()+block.getHeight()-closeImage.getHeight()*0.7f);
		
		//Spin Text
		sp = context.getSprite("spin text");
		Image title = new Image(sp);
		title.setPosition(wheelImage.getX()+wheelImage.getWidth()/2-title.getWidth()/2, wheelImage.getY()+wheelImage.getHeight()/2-title.getHeight()/2);
		
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = context.labelFont;
		Label label = new Label(context.gameServices.lookup("Spin for win"), style);
		label.setPosition(540, 355, Align.center);
		
		style = new Label.LabelStyle();
		style.font = context.textFont;
		// Example: with 2 stored spins the text is winMessage followed by " : 2"; with none, it is
		// the watch text if a video can be watched, else the spend text.
		String test = context.assetHolder.assets.getInteger(Labels.spinKey, 0) > 0 ? winMessage +" : " + context.assetHolder.assets.getInteger(Labels.spinKey, 0) : context.canWatchVideo() ? watchText : spendText ; 
				
		infoLabel = new Label(test, style);
		infoLabel.setAlignment(Align.center);
		infoLabel.setWrap(true);
		infoLabel.setWidth(200);
		infoLabel.setPosition(560, 260, Align.center);
		
		sp = context.getSprite("T");
		Image back = new Image(sp);
		back.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		
		// Actors draw in the order they are added, so the background is under everything and the
		// needle, title and labels are drawn above the wheel and ring.
		addActor(back);
		addActor(block);
		addActor(wheelImage);
		addActor(ring);
		addActor(closeImage);
		addActor(spinButton);
		addActor(needle);
		addActor(title);
		addActor(label);
		addActor(infoLabel);
		
		spinButton.addListener(new SpinListener(this));
		
		closeImage.addListener(new CloseClickListener(this)); 
	}


	/**
	 * Builds a full-screen group with the reward background, a cash or chip icon and black
	 * congratulation text, and adds it last so it is on top. The group starts at scale 0, grows to
	 * 1.2 over 1 s around its centre and holds for 2 s. Over the next 0.5 s it scales up by 1 more
	 * while fading out, and then RemoveActorTask takes it off.
	 */
	private void showWin(int reward, boolean showCash)
	{
		WidgetGroup page = new WidgetGroup();
		page.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		page.setOrigin(Align.center);

		Image back = new Image(context.getSprite("bg/Reward"));
		back.setPosition(Labels.screenWidth/2, Labels.screenHeight/2, Align.center);

		Image icon = new Image(context.getSprite(showCash ? "Cash_icon_big" : "Chip_icon_b"));
		icon.setPosition(Labels.screenWidth/2, Labels.screenHeight/2+50, Align.center);

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = context.textFont;
		style.fontColor = Color.BLACK;
		Label label = new Label(context.gameServices.lookup("Congratulation You have won")   + " \n" + reward + " " + (showCash ? context.gameServices.lookup("Cash") : context.gameServices.lookup("Chips") ), style);
		label.setPosition(Labels.screenWidth/2, Labels.screenHeight/2-30, Align.center);
		label.setAlignment(Align.center);

		page.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1.2f, 1.2f, 1f), Actions.delay(2f), 
				Actions.parallel(Actions.scaleBy(1, 1, 0.5f), Actions.alpha(0f, 0.5f)), Actions.run(new RemoveActorTask(this, page))));
		page.addActor(back);
		page.addActor(icon);
		page.addActor(label);
		addActor(page);
	}

	// turns the wheel by the given angle over ten seconds
	final void spin(float angle)
	{
		context.gameServices.put("OFFER", "CLICK", "Spin");
		spinning = true;
		// The target is the current rotation plus angle, so successive spins add up instead of
		// starting from zero.
		Tween.to(wheelImage, 5, 10f).target(wheelImage.getRotation() + angle).start(context.tweens.tweenManager)
				.setCallback(new RewardTimerCallback(this));
	}
	
	/**
	 * Either way the profile's cash grows by amount. When not offline, the same amount is also
	 * added to the stored total under cashKey joined with the OFFLINE state and then flushed, so a
	 * stored 200 plus 50 becomes 250, before the win panel shows.
	 */
	final void awardCash(int amount)
	{
		if(context.connectionState == GameContext.ConnectionState.OFFLINE)
			context.userProfile.cash += amount;
		else
		{
			context.userProfile.cash += amount;
			context.assetHolder.assets.putLong(Labels.cashKey + GameContext.ConnectionState.OFFLINE, context.assetHolder.assets.getLong(Labels.cashKey + GameContext.ConnectionState.OFFLINE, 0L) + amount);
			context.assetHolder.assets.flush();
		}
		
		showWin(amount, true);
	}

	/**
	 * Follows the same pattern as awardCash but for chips, except that the stored total is written
	 * before the profile field changes; the win panel shows the chip icon.
	 */
	final void awardChips(int amount)
	{
		if(context.connectionState == GameContext.ConnectionState.OFFLINE)
		{
			context.userProfile.chips+=amount;
		}
		else
		{
			context.assetHolder.assets.putLong(Labels.chipsKey + GameContext.ConnectionState.OFFLINE, context.assetHolder.assets.getLong(Labels.chipsKey + GameContext.ConnectionState.OFFLINE, 0L) + amount);
			context.assetHolder.assets.flush();
			context.userProfile.chips+=amount;
		}

		showWin(amount, false);
	}

	// rarer rolls draw from a wider part of the prize table
	final int pickPrize()
	{
		// nextInt(100) gives 0 to 99 and MathUtils.random(n) gives 0 to n inclusive. So 87 of 100
		// rolls use indices 0–5, five use 0–11, four use 0–14, three use 0–17, and only roll 29
		// can reach all 20 entries.
		switch (MathUtils.random.nextInt(100))
		{
			case 14:
			case 20:
			case 23:
				System.out.println("Priority 4  max 100000");
				return prizes[MathUtils.random(17)];
			case 17:
			case 38:
			case 55:
			case 77:
			case 96:
				System.out.println("Priority 2  max 30000");
				return prizes[MathUtils.random(11)];
			case 29:
				System.out.println("Priority 5  max 1000000");
				return prizes[MathUtils.random(19)];
			case 59:
			case 66:
			case 71:
			case 97:
				System.out.println("Priority 3  max 50000");
				return prizes[MathUtils.random(14)];
			default:
				System.out.println("Priority 1  max 10000");
				return prizes[MathUtils.random(5)];
		}
	}
}
