/*
 * Title screen that builds all its widgets once in the constructor and then drives login. A stored
 * social network id switches the main button between a login label and a play-online label, and it
 * swaps the guest button for a logout button. connectAsGuest and connectWithFacebook record
 * startTime before logging in, and goToLobby uses that time to keep the connecting dialog up for a
 * minimum period. Stage input registration, cleanup, login results and screen switches are all
 * posted to the render thread through Gdx.app.postRunnable.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public final class HomeScreen extends BaseScreen implements LoginCallback, SimpleCallback
{
	public  GameContext  game;
	Stage        stage;
	Sprite		 l;
	Sprite		 r;
	private TargetNameClickListener handler = new TargetNameClickListener(this);
	long startTime;

	
	public HomeScreen(GameContext game)
	{
		this.game = game;

		// Stretches the fixed Labels.screenWidth by Labels.screenHeight layout to any window size,
		// so the positions below are in those virtual units.
		this.stage = new Stage(new ScalingViewport(Scaling.stretch, Labels.screenWidth, Labels.screenHeight, game.camera));

        // A null value here means no social network login is stored. It decides the main button's
        // label and whether the guest or the logout button is added.
        String facebookAccessToken = game.assetHolder.assets.getString(Labels.socialNetworkIdKey, null);
		this.l  = game.getSprite("l");
		this.r = game.getSprite("r");
		Table     table     = new DecoratedTable(this);
		table.setBackground(game.getDrawable("main_bg"));
		table.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
	    float squareLeft = Labels.screenWidth /2;
		this.stage.addActor(table);
	    
	    Image iconTitle = new Image(game.getDrawable("title"));
	    iconTitle.setPosition(squareLeft, 300, Align.center);
	    table.addActor(iconTitle);
	    
	    ImageTextButtonStyle style = new ImageTextButtonStyle();
	    
	    Drawable fbicon = game.getDrawable("facebook");
	    style.up = fbicon;
	    style.font = game.font;

	    
	    final ImageTextButton buttonFacebook = new ImageTextButton(facebookAccessToken==null?game.gameServices.lookup("Login"):game.gameServices.lookup("Play Online"), style);
	    buttonFacebook.padLeft(20);
	    buttonFacebook.setPosition(squareLeft, 130, Align.center);
	    
	    ImageTextButtonStyle style2 = new ImageTextButtonStyle();
	    
	    Drawable play_icon = game.getDrawable("offline");
	    style2.imageUp = play_icon;
	    style2.font = game.smallFont;
	    
	    ImageTextButton play_button = new ImageTextButton(game.gameServices.lookup("Play Offline"), style2);
	    play_button.setPosition(squareLeft+120, 50, Align.center);
	    
	    //游客登录
	    ImageTextButtonStyle guestStyle = new ImageTextButtonStyle();
	    
	    Drawable guest_icon = game.getDrawable("guest");
	    guestStyle.imageUp = guest_icon;
	    guestStyle.font = game.smallFont;
	    
	    ImageTextButton guest_button = new ImageTextButton(game.gameServices.lookup("Play as Guest"), guestStyle);
	    guest_button.setPosition(squareLeft-120, 50, Align.center);
	    
	    ImageTextButtonStyle logStyle = new ImageTextButtonStyle();
	    
	    Drawable logout_icon = game.getDrawable("logout button_main");
	    logStyle.imageUp = logout_icon;
	    logStyle.font = game.smallFont;
	    
	    ImageTextButton logout_button = new ImageTextButton(game.gameServices.lookup("Logout"), logStyle);
	    // The logout button shares the guest button's position, and only one of the two is added
	    // to the table.
	    logout_button.setPosition(squareLeft-120, 50, Align.center);
	    
	    table.addActor(buttonFacebook);
	    table.addActor(play_button);
	    
	    if(facebookAccessToken==null)table.addActor(guest_button);
	    else table.addActor(logout_button);
	    
	    play_button.addListener(new OfflineModeListener(this));
	    guest_button.addListener(new ActionClickListener5(this));
	    logout_button.addListener(new DisconnectListener(this, game));
	    
	    buttonFacebook.addListener(new LoginListener(this, game, facebookAccessToken));

	}
	
	@Override
	public void show()
	{
		// Posted, so the stage's input registration runs on the render thread at the next frame
		// rather than inside show().
		Gdx.app.postRunnable(new AddStageProcessorRunnable(game, stage));

	    if (SoundManager.instance == null)
	    {
	        SoundManager.instance = new SoundManager();
	    }
		
	    SoundManager.instance.playMusic();
	    
        // The stored counter goes up on every show(), not only on first launch. The value read
        // before the increment decides the branch, so 0 appears only the first time this key is
        // written.
        int executions = game.assetHolder.assets.getInteger(Labels.offlineClickKey, 0);
        
        game.assetHolder.assets.putInteger(Labels.offlineClickKey, executions + 1);
        game.assetHolder.assets.flush();
        
        // First launch shows the welcome dialog
        if(executions == 0)
        {
        	new WelcomePanel(game).show(game.stage);
        }
        else
        {
		    // The langAsk flag is stored and flushed before game services are enabled, so this
		    // runs once per stored preferences, and only when an account is both present and
		    // connected.
		    if(game.gameServices.hasAccount() && game.gameServices.isConnected() && !game.assetHolder.assets.getBoolean("langAsk", false))
		    {
		        game.assetHolder.assets.putBoolean("langAsk", true);
		        game.assetHolder.assets.flush();
		        
		        game.gameServices.setEnabled(true);
		    }
        }
	}

	
	@Override
	public void render(float deltaTime)
	{
	    // Advances the stage by the frame delta from Gdx.graphics rather than by the deltaTime
	    // argument.
	    stage.act(Gdx.graphics.getDeltaTime());
	    stage.draw();
	}
	
	
	@Override
	public void resize(int width, int height)
	{
	    stage.getViewport().update(width, height);
	}
	
	
    @Override
	public void pause() { }

	
	@Override
	public void resume() { }

	
	@Override
	public void hide()
	{
		Gdx.app.postRunnable(new StageCleanupTask(this));
	}

	
    @Override
	public void dispose() { }
	
	
	@Override
	public void onTap(float screenX, float screenY, Labels.TouchEventType type) { }
	
	
    @Override
	public void onBackPressed()
    {
        new Dialog2(this.game).show(game.stage);
    }


	@Override
	public void onResult(String username, String socialNetworkId, String firstName, String lastName, String imagePath) {
		System.out.println("HomeScreen.onLogin()");

		// The result is handed to a posted FacebookConnectTask, so the connection work runs on the
		// render thread rather than on the caller's thread.
		Gdx.app.postRunnable(new FacebookConnectTask(this, username, socialNetworkId, firstName, lastName, imagePath));
	}


	void connectAsGuest()
	{
		String message = game.gameServices.lookup("Connecting Via Guest");
		game.connectingDialog.countdownLabel.setText(message);
		this.startTime = System.currentTimeMillis();
		// Guest logins use "dev" plus the Android id as the account id and "NF" for both names.
		// The false flag is the one connectWithFacebook passes as true.
		game.login("Guest", "dev" + game.gameServices.getAndroidId(), "NF", "NF", game.gameServices.getLocale(), false, new RequestCallback(this));
		game.connectingDialog.show(game.stage);
	}


	void connectWithFacebook()
	{
		String message = game.gameServices.lookup("Connecting As Facebook");
		game.connectingDialog.countdownLabel.setText(message);
		game.connectingDialog.show(game.stage);
		// The dialog is already showing when the stored id is read. This is the same key that
		// chose the button labels in the constructor.
		String facebookAccessToken = game.assetHolder.assets.getString(Labels.socialNetworkIdKey, null);
		this.startTime = System.currentTimeMillis();
		game.login("", facebookAccessToken, "", "", "", true, new RequestCallback(this));
	}


	void goToLobby()
	{
		// Keep the connecting dialog visible for at least one second
		if (System.currentTimeMillis() - this.startTime < 1000L)
		{
			// A fixed one-second delay is scheduled, not the remaining time. A login that finishes
			// after 300 ms keeps the dialog up for about 1.3 s before ScreenSwitchDelayCallback
			// fires.
			Timeline.createParallel().delay(1.0f).setCallback(new ScreenSwitchDelayCallback(this)).start(game.tweens.tweenManager);
			return;
		}
		game.connectingDialog.hide();
		game.setScreen(new LobbyScreen(game, 0));
	}
	
	
	@Override
	public void onCancel()
	{
	    game.connectingDialog.hide();
	}
	
	
	@Override
	public void onFinish()
	{
        // Posted, so the screen switch happens on the render thread.
        Gdx.app.postRunnable(new ScreenSwitchRunnable(this));
	}
	
	
}
