/*
 * Exposes one promise-based JavaScript call that opens the system data-roaming settings screen,
 * resolving true once the launch is requested or rejecting with any exception thrown.
 */
package com.garvenia;

import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class CustomActionsModule extends ReactContextBaseJavaModule {
    CustomActionsModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CustomActions";
    }

    @ReactMethod
    public void openDataRoamingSettings(Promise promise) {
        try {
            ReactApplicationContext context = getReactApplicationContext();
            Intent intent = new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
            // The application context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
