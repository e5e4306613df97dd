/*
 * The JSON body of api/login, holding the email and password exactly as passed in.
 */
package com.solrito.commentsoldkit.entities;

public class CSPostSignInEmail {
    private String email;
    private String password;

    public CSPostSignInEmail(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
