/*
 * The plain reply of the write calls: a status word and an optional message from the backend.
 */
package com.solrito.commentsoldkit.entities;

public class CSStatus {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
