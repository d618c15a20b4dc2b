// A plain stand-in for React Native, whose bridge needs JNI libraries built for Android devices.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }
}
