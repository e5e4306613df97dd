/*
 * The reply of the login and signup calls. NetworkModule's interceptor reads a token from
 * preferences under the same key name, jwt.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSSignIn {
    @SerializedName("jwt")
    private String jwt;
    private String email;

    public String getJWT() {
        return jwt;
    }

    public String getEmail() {
        return email;
    }
}
