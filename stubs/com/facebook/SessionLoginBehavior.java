package com.facebook;

/**
 * Stand-in for the Facebook Android SDK 3.x SessionLoginBehavior. The stand-in signs in without a
 * login screen, so the behaviour is only carried along.
 */
public enum SessionLoginBehavior {
    SSO_WITH_FALLBACK
}
