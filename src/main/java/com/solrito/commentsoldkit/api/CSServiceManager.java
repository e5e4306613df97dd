package com.solrito.commentsoldkit.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the service's calls and hands the outcome to a CSCallback on the main thread.
 */
public class CSServiceManager {

    private CSService service;
    private Context context;

    public CSServiceManager(CSService service, Context context) {
        this.service = service;
        this.context = context;
    }

    public <T> void makeRequest(boolean showSpinner, Call<T> call, final CSCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new Exception(errorMessage(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                callback.onError(t);
            }
        });
    }

    /** The "message" of the backend's JSON error body, else the HTTP status. */
    private static String errorMessage(Response<?> response) {
        try {
            JsonObject body = new JsonParser().parse(response.errorBody().string()).getAsJsonObject();
            if (body.has("message")) {
                return body.get("message").getAsString();
            }
        } catch (Exception ignored) {
            // not a JSON body: fall back to the status line
        }
        return "Request failed (" + response.code() + ")";
    }
}
