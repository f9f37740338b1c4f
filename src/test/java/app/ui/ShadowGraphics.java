package app.ui;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host part: AndroidGraphics asks native EGL for a GLES2 config; Robolectric has none, so this answers yes. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
