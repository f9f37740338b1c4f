package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class FacebookLoginListener implements LifecycleCallbacks 
{
	private ProfileLoadTask activityHolder; 
	public final HomeScreen callback;

	public FacebookLoginListener(ProfileLoadTask profileLoadTask, HomeScreen callback)
	{
		this.activityHolder = profileLoadTask;
    	this.callback = callback;
	}

	@Override
	public void onError()
	{
		callback.onLoginFinished();
	}

	@Override
	public void onSuccess()
	{
		callback.onLoginFinished();
	}

	/**
	 * Cancel does not call onLoginFinished, unlike success and error, so the home screen gets no
	 * notice.
	 */
	@Override
	public void onCancel()
	{
	
	}
	
	public void loginWithFacebook()
	{
		System.out.println("MainActivity.loginFb()");
		
		MainActivity activity = this.activityHolder.activity;
		
		// Requests only these five profile fields.
		UserProfile.FieldsBuilder.FieldSet set = new UserProfile.FieldsBuilder.FieldSet();
		set.fields.add("id");
		set.fields.add("name");
		set.fields.add("picture");
		set.fields.add("email");
		set.fields.add("gender");
		UserProfile.FieldsBuilder b = new UserProfile.FieldsBuilder(set);
		
		// The result is discarded. The call runs before sessionManager is read below.
		FacebookFacade.getInstance();
		ProfileTracker listenToFacebookLogin = new ProfileTracker(activity, this.callback);
		
		FacebookUserRequest request = new FacebookUserRequest(FacebookFacade.sessionManager);
		request.fields = b;
		request.callback = listenToFacebookLogin;
		request.execute();
    }
}
