package com.facebook;

/**
 * Stand-in for the Facebook Android SDK 3.x HttpMethod of a Graph request.
 */
public enum HttpMethod {
    GET, POST, DELETE
}
