/*
 * Holds the Facebook app id, namespace, read and publish permission lists, default audience, login
 * behavior and reauthorize flag, all copied from a SettingsBuilder at construction.
 * hasPublishPermissions is derived once, as whether the publish list is non-empty. The builder
 * also builds a cached table mapping SessionAuthorizationType ordinals to 1 for READ and 2 for
 * PUBLISH.
 */
package app.ui;

import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.internal.SessionAuthorizationType;

import java.util.ArrayList;

public final class FacebookLoginSettings {
    String appId;
    private String namespace;
    ArrayList readPermissions;
    ArrayList publishPermissions;
    SessionDefaultAudience defaultAudience;
    SessionLoginBehavior loginBehavior;
    boolean reauthorize;
    private boolean tokenValid;
    private String lastAppId;
    boolean hasPublishPermissions;

    /**
     * The lists are taken by reference from the builder. publishList must be non-null because its
     * size is read here; the builder starts it as an empty list.
     */
    private FacebookLoginSettings(SettingsBuilder settingsBuilder) {
        this.readPermissions = null;
        this.publishPermissions = null;
        this.defaultAudience = null;
        this.loginBehavior = null;
        this.hasPublishPermissions = false;
        this.reauthorize = false;
        this.tokenValid = false;
        this.lastAppId = null;
        this.appId = settingsBuilder.appIdValue;
        this.namespace = settingsBuilder.namespaceValue;
        this.readPermissions = settingsBuilder.readList;
        this.publishPermissions = settingsBuilder.publishList;
        this.defaultAudience = settingsBuilder.audience;
        this.loginBehavior = settingsBuilder.behavior;
        this.reauthorize = settingsBuilder.rerequest;
        this.tokenValid = false;
        this.lastAppId = null;
        if (this.publishPermissions.size() > 0) {
            this.hasPublishPermissions = true;
        }
    }

    @Override
    public final String toString() {
        // Calls name() on the audience and behavior and toString() on both lists, so all four must
        // be non-null when printed.
        return new StringBuilder("[ mAppId:").append(this.appId).append(", mNamespace:").append(this.namespace).append(", mDefaultAudience:").append(this.defaultAudience.name()).append(", mLoginBehavior:").append(this.loginBehavior.name()).append(", mReadPermissions:").append(this.readPermissions.toString()).append(", mPublishPermissions:").append(this.publishPermissions.toString()).append(" ]").toString();
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public FacebookLoginSettings(SettingsBuilder settingsBuilder, byte b) {
        this(settingsBuilder);
    }

    public static final class SettingsBuilder {
        private static int[] authTypeTable;
        public String appIdValue = null;
        public String namespaceValue = null;
        public ArrayList readList = new ArrayList();
        public ArrayList publishList = new ArrayList();
        public SessionDefaultAudience audience = SessionDefaultAudience.FRIENDS;
        SessionLoginBehavior behavior = SessionLoginBehavior.SSO_WITH_FALLBACK;
        public boolean rerequest = false;
        private boolean built = false;
        private String lastAppIdValue = null;

        /**
         * The table is built once and cached in a static field, and any slot not set stays 0. A
         * NoSuchFieldError for a missing enum constant is swallowed, so the other entry is still
         * filled.
         */
        public static int[] getAuthTypeMap() {
            int[] iArr = authTypeTable;
            if (iArr != null) {
                return iArr;
            }
            int[] iArr2 = new int[SessionAuthorizationType.values().length];
            try {
                iArr2[SessionAuthorizationType.PUBLISH.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr2[SessionAuthorizationType.READ.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            authTypeTable = iArr2;
            return iArr2;
        }
    }
}
