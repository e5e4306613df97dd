package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One size and colour of a product, with the number left in stock. */
public class CSInventory implements Serializable {
    @SerializedName("inventory_id")
    private int inventoryID;
    private String size;
    private String color;
    private int quantity;

    public int getInventoryID() {
        return inventoryID;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public int getQuantity() {
        return quantity;
    }
}
