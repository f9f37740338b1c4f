package com.cynotro.cardgame29.free;

import android.app.Application;

import com.facebook.SessionDefaultAudience;

import app.ui.FacebookFacade;
import app.ui.FacebookLoginSettings;
import app.ui.Permission;

public class FacebookApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		Permission[] permissions = new Permission[] { Permission.PUBLIC_PROFILE,
				Permission.EMAIL, Permission.USER_LIKES,
				Permission.PUBLISH_ACTION, Permission.USER_ABOUT_ME,Permission.USER_FRIENDS };

		// Create a settings object that contains the app-specific
		// configuration values
		FacebookLoginSettings.SettingsBuilder settings = new FacebookLoginSettings.SettingsBuilder();
		settings.appIdValue = getString(R.string.facebook_app_id);
		settings.namespaceValue = "tewntynine";
		settings.audience = SessionDefaultAudience.FRIENDS;

		// Split the permissions into read and publish permissions
		for (Permission permission : permissions) {
			switch (permission.getType()) {
			case READ:
				settings.readList.add(permission.getValue());
				break;
			case PUBLISH:
				settings.publishList.add(permission.getValue());
				break;
			}
		}
		settings.rerequest = true;

		// Make the settings globally available through the static Facebook
		// class
		FacebookFacade.setSettings(new FacebookLoginSettings(settings, (byte) 0));

	}

}
