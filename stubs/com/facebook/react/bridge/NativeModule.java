// A plain stand-in for React Native, whose bridge needs JNI libraries built for Android devices.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
