/*
 * Builds a modal panel where the player picks one of six trump options before a countdown runs
 * out. A tween drives a shared value from the time line's width down to zero, and the badge image
 * receives that value along with the line sprites. Each of the six buttons gets a click listener
 * holding its index, the dealer table and the skin. The tween's callback also receives the table
 * and skin.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class TrumpPickerScreen extends ModalPanel {
Tween tween;
	public TrumpPickerScreen (final GameContext context, final DealerTable table) {
		super(context.font, Color.WHITE);
		Sprite baseSprite=context.getSprite("time-line-bace");
		Sprite line=context.getSprite("time-line");
		Sprite fill=context.getSprite("time-fill");

		Image teamBorder;
		Skin skin=new Skin();
		// Keys "0" to "5" must match the loop indexes below, because each button fetches its
		// drawable by the index as a string.
		skin.add("0",context.getSprite("7th-min"));
		skin.add("1",context.getSprite("clubeC"));
		skin.add("2",context.getSprite("diamondC"));
		skin.add("3",context.getSprite("heartC"));
		skin.add("4",context.getSprite("spadeC"));
		skin.add("5",context.getSprite("joker4"));
		
		TweenValueAccessor value=new TweenValueAccessor();
		value.value=line.getWidth();
		// countdown: shrinks the time line to zero over 10 seconds
		tween=Tween.to(value, 1, 10).target(0).start(context.tweens.tweenManager).setCallback(new TweenDisposeCallback(this, table, context,skin));
		// The badge shares the tween's value object, so it sees the shrinking width as the tween
		// updates it.
		teamBorder = new BadgeImage2(this,context.getDrawable("bg/bg-7th-card"),
				baseSprite,line,fill,value);
		teamBorder.setOrigin(Align.center);
		teamBorder.setScaleX(1.05f);
		teamBorder.setPosition(400f, 240f, Align.center);
		addActor(teamBorder);

		Label.LabelStyle labelStyle=new Label.LabelStyle();
		labelStyle.font=context.labelFont;
		Label lbl=new Label(context.gameServices.lookup("Set Trump Card"),labelStyle);
		lbl.setPosition(Labels.screenWidth/2,330f,Align.center);
		addActor(lbl);

		Table table1=new Table();
		table1.row();

			for (int i = 0; i < 6; i++) {
				ImageButton imageButton = new ImageButton(skin.getDrawable(i+""));
				SuitPickClickListener suitClick=new SuitPickClickListener(this, i, context, table,skin);
				imageButton.addListener(suitClick);
				// The first two buttons get a 40-unit left pad and the rest 5. All six sit on the
				// single row started above.
				if(i==0)
					table1.add(imageButton).pad(0,40,5,5);
				else if(i==1)
					table1.add(imageButton).pad(0,40,5,5);
				else
					table1.add(imageButton).pad(0,5,5,5);
				// The index is stored on the button as its user object as well as in its listener.
				imageButton.setUserObject(i);
				
			}

		table1.setPosition(340f, 183f, Align.center);
		
		table1.setSize(100, 100);
		addActor(table1);
		
	}

	}
