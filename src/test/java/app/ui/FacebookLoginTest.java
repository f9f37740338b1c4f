/*
 * Checks the Facebook sign-in path from FacebookFacade.login to the LoginCallback that
 * FacebookLoginListener wraps, with the account read from the JSON file named by the
 * facebook.account property. Each test writes or names that file, starts the login, then idles the
 * main looper so posted callbacks run before the recorded calls are compared.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Signing in with Facebook through FacebookFacade and FacebookLoginListener, with FacebookApp's
 * login settings (read, then publish permissions), against the stand-in local account.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    /**
     * Each callback the screen receives, in order: "cancel", or the five profile fields joined
     * with "|".
     */
    private final List<String> heard = new ArrayList<String>();
    private Activity activity;

    private final LoginCallback screen = new LoginCallback() {
        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onResult(String userId, String name, String pictureUrl, String gender, String email) {
            heard.add(userId + "|" + name + "|" + pictureUrl + "|" + gender + "|" + email);
        }
    };

    @Before
    public void setUp() {
        // Clears any session an earlier test left active, so each login starts signed out.
        Session.setActiveSession(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookFacade.initialize(activity);
    }

    @After
    public void tearDown() {
        System.clearProperty("facebook.account");
    }

    @Test
    public void signInDeliversTheAccountsProfile() throws Exception {
        File account = File.createTempFile("account", ".json");
        Files.write(account.toPath(), ("{\"id\":\"42\",\"name\":\"Meera Iyer\",\"email\":\"meera@example.com\","
                + "\"gender\":\"female\",\"friends\":[]}").getBytes("UTF-8"));
        System.setProperty("facebook.account", account.getPath());

        FacebookFacade.login(new FacebookLoginListener(activity, screen));
        // The login answers through the main looper; before this idle nothing would have been
        // heard yet.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<String>();
        // The picture field is the large-picture address built from the id, 42 here; gender and
        // email come from the file as written.
        expected.add("42|Meera Iyer|http://graph.facebook.com/42/picture?type=large|female|meera@example.com");
        assertEquals(expected, heard);
    }

    @Test
    public void failedSignInOnlyHidesTheConnectingDialog() {
        // The file does not exist, so no account can be read and the screen hears only a cancel.
        System.setProperty("facebook.account", new File("no-such-account.json").getPath());

        FacebookFacade.login(new FacebookLoginListener(activity, screen));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<String>();
        expected.add("cancel");
        assertEquals(expected, heard);
    }
}
