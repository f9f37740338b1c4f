/*
 * Asks Facebook, through a FacebookUserRequest on the facade's session manager, for the player's
 * id, name, picture, email and gender, and hands the answer to a ProfileListener bound to the held
 * activity and login callback.
 */
package app.ui;

import android.app.Activity;

public final class FacebookLoginListener implements LifecycleCallbacks 
{
	private Activity activityHolder; 
	public final LoginCallback callback;

	public FacebookLoginListener(Activity activity, LoginCallback callback)
	{
		this.activityHolder = activity;
    	this.callback = callback;
	}

	@Override
	public void onError()
	{
		callback.onCancel();
	}

	@Override
	public void onSuccess()
	{
		callback.onCancel();
	}

	/**
	 * Cancel does not call the screen's onCancel, unlike success and error, so the home screen gets no
	 * notice.
	 */
	@Override
	public void onCancel()
	{
	
	}
	
	public void loginWithFacebook()
	{
		System.out.println("MainActivity.loginFb()");
		
		Activity activity = this.activityHolder;
		
		// The field set names the profile fields to fetch; the FieldsBuilder made from it becomes
		// the request's userCallback.
		ExperienceFactory.FieldsBuilder.FieldSet set = new ExperienceFactory.FieldsBuilder.FieldSet();
		set.fields.add("id");
		set.fields.add("name");
		set.fields.add("picture");
		set.fields.add("email");
		set.fields.add("gender");
		ExperienceFactory.FieldsBuilder b = new ExperienceFactory.FieldsBuilder(set, (byte) 0);
		
		FacebookFacade.getInstance();
		ProfileListener listenToFacebookLogin = new ProfileListener(activity, this.callback);
		
		// Both userCallback and callback are set before execute2 starts the request.
		FacebookUserRequest request = new FacebookUserRequest(FacebookFacade.sessionManager);
		request.userCallback = b;
		request.callback = listenToFacebookLogin;
		request.execute2();
    }
}
