// A plain stand-in for React Native, whose bridge needs JNI libraries built for Android devices.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String message);

    void reject(Throwable throwable);
}
