/*
 * Keeps a module's last answer: the resolved value, or the rejected message or throwable.
 */
package com.garvenia;

import com.facebook.react.bridge.Promise;

/** Keeps the answer that a module gives JavaScript. */
class RecordingPromise implements Promise {
    Object resolved;
    Object rejected;

    @Override
    public void resolve(Object value) {
        resolved = value;
    }

    @Override
    public void reject(String message) {
        rejected = message;
    }

    @Override
    public void reject(Throwable throwable) {
        rejected = throwable;
    }

    @Override
    public String toString() {
        // A rejection takes precedence in the printout; a promise that was never settled prints
        // "resolved: null".
        return rejected == null ? "resolved: " + resolved : "rejected: " + rejected;
    }
}
