/*
 * The JSON body of api/signup, carrying the new shopper's name, email and password as plain
 * fields.
 */
package com.solrito.commentsoldkit.entities;

public class CSPostSignUp {
    private String name;
    private String email;
    private String password;

    public CSPostSignUp(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
