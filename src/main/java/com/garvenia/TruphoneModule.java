/*
 * Bridges JavaScript to an EsimManager to check eSIM support, download a profile by matching ID,
 * list installed eSIMs, and enable or disable one. The constructor fetches the eUICC and
 * subscription system services and stores the manager and context in static fields, so every
 * method uses the state set by the most recently constructed instance. The support check, install
 * and getEsim settle promises, while listing, enabling and disabling report only through toasts
 * shown by showSnackBar.
 */
package com.garvenia;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.euicc.EuiccManager;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.truphone.android.esim.EsimManager;
import com.truphone.android.esim.EsimOperationException;

import java.util.List;
import java.util.Locale;

public class TruphoneModule extends ReactContextBaseJavaModule {
    TruphoneModule(ReactApplicationContext context) {
        super(context);
        mReactContext = context;
        EuiccManager euiccmanager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
        SubscriptionManager subscriptionManager = (SubscriptionManager) mReactContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // mEsimManager is static, so a second construction replaces the manager for all callers.
        mEsimManager = new EsimManager(mReactContext, euiccmanager, subscriptionManager);
    }

    @Override
    public String getName() {
        return "Truphone";
    }

    private static ReactApplicationContext mReactContext;
    public static EsimManager mEsimManager;

    @ReactMethod
    public void showSnackBar(String msg) {
        // Shows a long toast through the stored static context. It is the only feedback path for
        // the methods that take no promise.
        Toast.makeText(mReactContext, msg, Toast.LENGTH_LONG).show();
    }

    @ReactMethod
    public void checkEsimSupport(Promise promise) {
        try {
            boolean isSupported = mEsimManager.checkEsimSupport();
            promise.resolve(isSupported);
        } catch (Exception e) {
            promise.reject(e);
        }
    }



    @ReactMethod
    public void installEsim(String matchingId, Promise promise) {
        Log.d("error message", "Test Log");

        try {
            // The promise is settled in whichever callback EsimManager invokes. The catch below
            // only covers exceptions thrown by the downloadEsim call itself.
            mEsimManager.downloadEsim(
                getCurrentActivity(),
                "rsp.truphone.com",
                matchingId,
                () -> {
                    showSnackBar("Esim installed successfully!");
                    promise.resolve(true);
                },
                error -> {
                    showSnackBar("Esim installation failed!");
                    // For an EsimOperationException the text carries both codes. For example,
                    // codes 5 and 10 give "Install Failed. Result code: 5; Detailed code: 10". Any
                    // other throwable contributes its message, which may be null.
                    String message = error instanceof EsimOperationException ?
                    String.format(Locale.UK, "Install Failed. Result code: %d; Detailed code: %d", ((EsimOperationException) error).getResultCode(), ((EsimOperationException) error).getDetailedCode()) :
                        error.getMessage();
                    // String.valueOf logs a null message as the text "null".
                    Log.d("error message", String.valueOf(message));
                    showSnackBar(message);
                    // Rejects with the formatted string rather than the throwable, so JavaScript
                    // receives only that text.
                    promise.reject(message);
                }
            );

        }catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getEsim(Promise promise) {
        try {
            WritableMap params = Arguments.createMap();
            // The "esim" key holds the manager's toString text.
            params.putString("esim", String.valueOf(mEsimManager));
            promise.resolve(params);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void listInstalledEsims() {
        List<SubscriptionInfo> availableTruphoneEsims = mEsimManager.listInstalledEsims();
        // A null list and an empty list are reported as separate cases. Nothing is returned to
        // JavaScript.
        if (availableTruphoneEsims == null) {
            showSnackBar("There is no available eSIM");
        } else if (availableTruphoneEsims.isEmpty()) {
            showSnackBar("There is no available Truphone eSIM ");
        } else {
            showSnackBar("There are available Truphone eSims");
        }
    }

    @ReactMethod
    public void enableEsim(int subscriptionId) {
        // The outcome is shown only as a toast. JavaScript gets no promise or return value for
        // this call.
        mEsimManager.enableEsim(
            getCurrentActivity(),
            subscriptionId,
            () -> {showSnackBar("eSIM enable succeeded !"); },
            error -> {
                // The code text is then wrapped again in the toast. For example, codes 5 and 10
                // show "eSIM enabled failed: eSIM enable Failed. Result code: 5; Detailed code:
                // 10".
                String message = error instanceof EsimOperationException ?
                    String.format(Locale.UK, "eSIM enable Failed. Result code: %d; Detailed code: %d", ((EsimOperationException) error).getResultCode(), ((EsimOperationException) error).getDetailedCode()) :
                    error.getMessage();
                showSnackBar(String.format("eSIM enabled failed: %s", message));
            }
        );
    }

    @ReactMethod
    public void disableEsim(int subscriptionId) {
        showSnackBar(Integer.toString(subscriptionId));
        mEsimManager.disableEsim(
            getCurrentActivity(),
            () -> { showSnackBar("Disable Succeeded!"); },
            error -> {
                // Same formatting as enable with a "Disable Failed" prefix, then embedded in the
                // toast text.
                String message = error instanceof EsimOperationException ?
                    String.format(Locale.UK, "Disable Failed. Result code: %d; Detailed code: %d", ((EsimOperationException) error).getResultCode(), ((EsimOperationException) error).getDetailedCode()) :
                    error.getMessage();
                showSnackBar(String.format("eSIM disable failed: %s", message));
            }
        );
    }
}
