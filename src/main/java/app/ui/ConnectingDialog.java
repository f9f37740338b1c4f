/*
 * A full-screen modal panel showing a connecting message with a countdown label. show and hide
 * keep attached in step with whether the panel is on a stage. startCountdown arms a ten-step
 * countdown that the label advances as it is drawn.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class ConnectingDialog extends ModalPanel 
{
	private GameContext context;
	private String message = "Connecting...";
	public CountdownLabel countdownLabel;
	/**
	 * CountdownLabel reads and updates counting, countdown and timer on each draw. counting only
	 * becomes true in startCountdown, after timer is assigned, so the label never sees a null
	 * timer while counting.
	 */
	protected boolean counting;
	int countdown;
	Timeout timer;
	public boolean attached;

	public ConnectingDialog(GameContext context)
	{
		super(context.textFont, Color.WHITE);
		this.context = context;
		hitSelfWhenEmpty = true;
		
		final Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = context.countdownFont;
		
		final Table tbl = new Table();
		tbl.pad(20, 20, 20, 20);
		tbl.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		tbl.setBackground(context.getDrawable("T"));
		
		addActor(tbl);
		
		// The label first shows message and switches to the looked-up "Please Wait..." text once
		// the countdown reaches zero.
		countdownLabel = new CountdownLabel(this, message, labelStyle, context, context.gameServices.lookup("Please Wait..."));
		tbl.add(countdownLabel);

	}
	
	@Override
	public ModalPanel show(Stage stage)
	{
		attached = true;
		return super.show(stage);
	}
	
	@Override
	public void hide()
	{
		// Clearing counting stops the label's ticking, and a later show leaves it stopped until
		// startCountdown runs again.
		counting = false;
		attached = false;
		super.hide();
	}

	public final void startCountdown() 
	{
		// Calling this again while a countdown runs restarts it from ten with a fresh timer.
		timer = new Timeout(1000L);
		countdown = 10;
		counting = true;
	}
}
