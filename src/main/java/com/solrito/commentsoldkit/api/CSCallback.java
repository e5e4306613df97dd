package com.solrito.commentsoldkit.api;

/**
 * Receives the result of a request run by CSServiceManager: the response body, or a Throwable
 * whose message is the backend's.
 */
public interface CSCallback<T> {
    void onSuccess(T data);

    void onError(Throwable e);
}
