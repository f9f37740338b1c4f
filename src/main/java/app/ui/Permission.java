package app.ui;

import com.facebook.internal.SessionAuthorizationType;

/**
 * The Facebook permissions the app asks for, each with its Graph API name and whether it is a
 * read or a publish permission.
 */
public enum Permission {
    PUBLIC_PROFILE("public_profile", SessionAuthorizationType.READ),
    EMAIL("email", SessionAuthorizationType.READ),
    USER_LIKES("user_likes", SessionAuthorizationType.READ),
    PUBLISH_ACTION("publish_actions", SessionAuthorizationType.PUBLISH),
    USER_ABOUT_ME("user_about_me", SessionAuthorizationType.READ),
    USER_FRIENDS("user_friends", SessionAuthorizationType.READ);

    private final String value;
    private final SessionAuthorizationType type;

    Permission(String value, SessionAuthorizationType type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public SessionAuthorizationType getType() {
        return type;
    }
}
