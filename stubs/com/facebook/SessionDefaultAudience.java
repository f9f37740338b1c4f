package com.facebook;

/**
 * Stand-in for the Facebook Android SDK 3.x SessionDefaultAudience (the audience the app asks to
 * post to).
 */
public enum SessionDefaultAudience {
    FRIENDS
}
