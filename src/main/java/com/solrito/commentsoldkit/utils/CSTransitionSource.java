package com.solrito.commentsoldkit.utils;

/** The list a product page was opened from. */
public enum CSTransitionSource {
    FEED,
    WAITLIST,
    CART
}
