/*
 * Lists the feed kinds, each with a fixed int code (0, 1 and 2), for code that needs a number
 * instead of the enum.
 */
package com.solrito.commentsoldkit.utils;

public enum CSFeedType {
    FEED(0),
    WAITLIST(1),
    MOCKFEED(2);

    private final int value;

    CSFeedType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
