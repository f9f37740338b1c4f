package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for Facebook's accounts: the one local account that signs in here. It is read from the
 * JSON file that the system property facebook.account names (by default
 * stubs/com/facebook/account.json): id, name, email, gender and friends, a list of {id, name,
 * first_name, last_name, picture}. No file, no account: the login fails.
 */
final class LocalAccount {

    private LocalAccount() {
    }

    static JSONObject read() {
        File file = new File(System.getProperty("facebook.account", "stubs/com/facebook/account.json"));
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }
    }
}
