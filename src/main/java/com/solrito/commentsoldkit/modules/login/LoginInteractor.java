/*
 * Performs login network calls and reports the results to the output passed at construction. Email
 * and Facebook login both go through the service manager. On success they store the returned JWT
 * and email in the shared preferences singleton, log a Firebase login event, tag Crashlytics with
 * the email and call loginSucceeded. On error they log out of the Facebook session, log a failed
 * login event and pass the error message to loginFailed. postFCMToken sends a stored push token
 * directly through Retrofit and only logs failures.
 */
package com.solrito.commentsoldkit.modules.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSPostSignInEmail;
import com.solrito.commentsoldkit.entities.CSSignIn;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractor implements LoginContracts.Interactor {

    /**
     * Filled in by the injection call in the constructor, so it is null until that call returns.
     */
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private LoginContracts.InteractorOutput output;
    private Context context;

    LoginInteractor(CSApplication application, Context context, LoginContracts.InteractorOutput output) {
        // Must run before any post method, since those methods use the injected service and
        // serviceManager.
        application.getCSAppComponent().inject(this);
        this.context = context;
        this.output = output;
    }

    @Override
    public void postEmailLogin(String email, String password) {

        // The first makeRequest argument is true here and false for Facebook login; what it
        // controls is decided inside the service manager.
        serviceManager.makeRequest(true, service.postEmailLogin(new CSPostSignInEmail(email, password)),
                new CSCallback<CSSignIn>() {

            @Override
            public void onSuccess(@NonNull CSSignIn data) {
                String jwt = data.getJWT();
                String userEmail = data.getEmail();
                CSPreferencesSingleton p = CSPreferencesSingleton.getInstance();
                // Both login paths write the same "jwt" and "email" keys, so the most recent
                // successful login overwrites the earlier values.
                p.putString("jwt", jwt);
                p.putString("email", userEmail);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, "EMAIL");
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                Crashlytics.setUserIdentifier(userEmail);
                Crashlytics.setUserEmail(userEmail);
                output.loginSucceeded();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Logs out of the Facebook SDK session on every failure, including this email-only
                // path.
                LoginManager.getInstance().logOut();
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, "EMAIL");
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, false);
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                // getLocalizedMessage may return null when the Throwable carries no message; the
                // int overload of loginFailed is not called here.
                output.loginFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void postFacebookLogin(LoginResult loginResult) {

        String accessToken = loginResult.getAccessToken().getToken();
        // Declared final so the anonymous callback below can write to the same instance.
        final CSPreferencesSingleton p = CSPreferencesSingleton.getInstance();
        // The Facebook user ID is saved before the request is made, so it stays stored even if the
        // server rejects the token.
        p.putString("userID", loginResult.getAccessToken().getUserId());

        serviceManager.makeRequest(false, service.postFacebookLogin(accessToken), new CSCallback<CSSignIn>() {

            @Override
            public void onSuccess(@NonNull CSSignIn data) {
                String jwt = data.getJWT();
                String userEmail = data.getEmail();
                p.putString("jwt", jwt);
                p.putString("email", userEmail);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, "FACEBOOK");
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                Crashlytics.setUserIdentifier(userEmail);
                Crashlytics.setUserEmail(userEmail);
                output.loginSucceeded();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LoginManager.getInstance().logOut();
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, "FACEBOOK");
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, false);
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                output.loginFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void postFCMToken() {

        // "notSet" marks a token that has not been stored yet; any other value is posted.
        String refreshedToken = CSPreferencesSingleton.getInstance().getString("fcm-deviceToken");

        if (!refreshedToken.equals("notSet")) {
            // enqueue runs asynchronously. A successful response is ignored, failures are only
            // logged to Crashlytics at error level under the CS_KIT__ tag, and nothing is reported
            // to output.
            service.postFCMToken(refreshedToken).enqueue(new Callback<CSStatus>() {
                @Override
                public void onResponse(@NonNull Call<CSStatus> call, @NonNull Response<CSStatus> response) { }

                @Override
                public void onFailure(@NonNull Call<CSStatus> call, @NonNull Throwable t) {
                    Crashlytics.log(Log.ERROR, "CS_KIT__", t.getLocalizedMessage());
                }
            });
        }
    }


}
