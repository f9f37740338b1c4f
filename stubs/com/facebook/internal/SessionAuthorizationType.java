package com.facebook.internal;

/**
 * Stand-in for the Facebook Android SDK 3.x SessionAuthorizationType: read or publish permissions.
 */
public enum SessionAuthorizationType {
    READ, PUBLISH
}
