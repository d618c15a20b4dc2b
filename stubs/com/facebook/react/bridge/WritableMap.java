// A plain stand-in for React Native, whose bridge needs JNI libraries built for Android devices.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/**
 * React Native's WritableMap is an interface, not a map.
 */
public class WritableMap extends LinkedHashMap<String, Object> {
    public void putString(String key, String value) {
        put(key, value);
    }
}
