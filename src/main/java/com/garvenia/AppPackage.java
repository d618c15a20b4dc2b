package com.garvenia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/** The start: React Native's host takes the app's native modules from here. */
public class AppPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The tests key modules by getName(), so each name must differ or one module hides
        // another.
        return Arrays.asList(
                new CustomActionsModule(reactContext),
                new TruphoneModule(reactContext),
                new ZimModule(reactContext));
    }
}
