/*
 * Performs the registration work for the register screen and reports each outcome through the
 * InteractorOutput given to the constructor. A Facebook login result is turned into a name and
 * email by an asynchronous Graph request. Email sign-up goes through serviceManager to the
 * service's sign-up call, and a stored push token can be sent separately. On a successful sign-up,
 * the returned token and email are saved to the preferences singleton before the output is told,
 * so code reacting to registerSucceeded can already read them.
 */
package com.solrito.commentsoldkit.modules.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSPostSignUp;
import com.solrito.commentsoldkit.entities.CSSignIn;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.crashlytics.android.Crashlytics;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterInteractor implements RegisterContracts.Interactor {

    /**
     * Filled by the component's inject call in the constructor, not by Dagger constructing this
     * class.
     */
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private Context context;
    private RegisterContracts.InteractorOutput output;

    /**
     * Injection runs first, so service and serviceManager are set before any public method can use
     * them.
     */
    RegisterInteractor(CSApplication app, Context context, RegisterContracts.InteractorOutput output) {
        //Inject Dependencies
        app.getCSAppComponent().inject(this);

        this.context = context;
        this.output = output;
    }

    // region RegisterContracts.Interactor

    public void getFacebookUserData(final LoginResult loginResult) {

        // The Facebook user id is stored before the Graph request, so it is saved even if the
        // request later returns no data.
        CSPreferencesSingleton.getInstance().putString("userID", loginResult.getAccessToken().getUserId());

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {

                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object still produces a callback with two empty strings, so the
                        // output is answered either way. Missing name or email fields also default
                        // to empty.
                        if (object != null) {
                            String name = object.optString("name", "");
                            String email = object.optString("email", "");
                            output.receivedFacebookUserData(name, email);
                        }
                        else {
                            output.receivedFacebookUserData("", "");
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only name and email are requested, matching the two fields read in onCompleted.
        parameters.putString("fields", "name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void postSignUp(final String name, final String email, final String password) {

        CSPostSignUp postSignUp = new CSPostSignUp(name, email, password);
        serviceManager.makeRequest(false, service.postSignUp(postSignUp), new CSCallback<CSSignIn>() {

            @Override public void onSuccess(CSSignIn data) {

                String jwt = data.getJWT();
                String userEmail = data.getEmail();

                CSPreferencesSingleton.getInstance().putString("jwt", jwt);
                CSPreferencesSingleton.getInstance().putString("email", userEmail);

                // Success and failure log the same sign-up event with method EMAIL. The two are
                // told apart only by the success flag.
                Bundle signUpParams = new Bundle();
                signUpParams.putString(FirebaseAnalytics.Param.METHOD, "EMAIL");
                signUpParams.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, signUpParams);

                Crashlytics.setUserEmail(userEmail);

                output.registerSucceeded();
            }

            @Override
            public void onError(Throwable error) {

                Bundle signUpParams = new Bundle();
                signUpParams.putString(FirebaseAnalytics.Param.METHOD, "EMAIL");
                signUpParams.putBoolean(FirebaseAnalytics.Param.SUCCESS, false);
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, signUpParams);

                // The throwable's localized message is passed on unchanged and can be null if the
                // error carries no message.
                output.registerFailed(error.getLocalizedMessage());
            }
        });
    }

    public void postFCMToken() {
        // A stored value of notSet means there is no token to send, so no request is made and
        // nothing is reported back.
        String FCMToken = CSPreferencesSingleton.getInstance().getString("fcm-deviceToken");
        if (!FCMToken.equals("notSet")) {
            Call<CSStatus> call = service.postFCMToken(FCMToken);
            // Enqueued directly on the Call rather than through serviceManager, so the result
            // arrives in this Retrofit Callback and never reaches the output.
            call.enqueue(new Callback<CSStatus>() {
                @Override
                public void onResponse(@NonNull Call<CSStatus> call, @NonNull Response<CSStatus> response) {
                    Bundle signUpParams = new Bundle();
                    signUpParams.putString(FirebaseAnalytics.Param.METHOD, "EMAIL");
                    signUpParams.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, signUpParams);
                }

                @Override
                public void onFailure(@NonNull Call<CSStatus> call, @NonNull Throwable t) {
                    // Failures are only logged to Crashlytics under the CS_KIT__ tag.
                    Crashlytics.log(Log.ERROR, "CS_KIT__", t.getLocalizedMessage());
                }
            });
        }
    }

    // endregion RegisterContracts.Interactor
}
