// A plain stand-in for React Native, whose bridge needs JNI libraries built for Android devices.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The host calls this when its activity resumes. */
    public void onHostResume(Activity activity) {
        // Unlike React Native, runs no lifecycle listeners.
        currentActivity = activity;
    }
}
