/*
 * Holds one shared, eagerly created set of values that a screen fills before opening the product
 * page and the page reads back. Nothing here clears them, so each value keeps its last setting
 * until it is set again.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.entities.CSProduct;

/** Hands the tapped product and how it was reached on to the product page. */
public class CSTransitionHolderSingleton {
    private static final CSTransitionHolderSingleton instance = new CSTransitionHolderSingleton();

    private CSProduct product;
    private CSTransitionSource source;
    private boolean removable;
    private boolean editMode;
    /**
     * These booleans are false until first set.
     */
    private boolean preauthorized;

    public static CSTransitionHolderSingleton getInstance() {
        return instance;
    }

    public CSProduct getProduct() {
        return product;
    }

    public void setProduct(CSProduct product) {
        this.product = product;
    }

    public void setSource(CSTransitionSource source) {
        this.source = source;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isPreauthorized() {
        return preauthorized;
    }

    public void setPreauthorized(boolean preauthorized) {
        this.preauthorized = preauthorized;
    }
}
