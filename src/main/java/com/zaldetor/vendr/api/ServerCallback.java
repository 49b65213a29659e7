/*
 * Async result callback: success, or failure with message and type; Value<T> returns a value.
 */
package com.zaldetor.vendr.api;

public interface ServerCallback {
    interface Value<T>{
        void onSuccess(T value);
        void onFailure(String mensageError, Integer tipo);
    }
    void onSuccess();
    void onFailure(String mensageError, Integer tipo);
}
