/*
 * Plays the React Native host: it builds the package's modules over a context whose current
 * activity is a resumed Robolectric activity, calls each React method through reflection as
 * JavaScript would, and prints every answer and each new toast; it asserts nothing.
 * EuiccControllerStandIn is registered first, so the eSIM download and switch calls get an OK
 * answer through their pending intents. Last, it inflates the pay button binding and prints the
 * classes of its root and button and the button's text.
 */
package com.garvenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.telephony.euicc.EuiccManager;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.lorbelor.databinding.StripeReactNativeGooglePayButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host's part, as React Native plays it: mvn -q test -Dtest=HostExample */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Filled once the modules exist; call searches it by each module's getName.
     */
    private List<NativeModule> modules;
    /**
     * Robolectric's list of shown toasts keeps growing through the test, so this index lets each
     * call print only the toasts it added.
     */
    private int toastsPrinted;

    @Test
    public void callEveryJobAsJavaScriptDoes() throws Exception {
        shadowOf(application.getSystemService(EuiccManager.class)).setIsEnabled(true);
        new EuiccControllerStandIn().register();
        ReactApplicationContext reactContext = new ReactApplicationContext(application);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Stores the activity as the context's current activity; without this, getCurrentActivity
        // returns null for every module.
        reactContext.onHostResume(activity);
        modules = new AppPackage().createNativeModules(reactContext);

        call("CustomActions", "openDataRoamingSettings");
        call("Truphone", "showSnackBar", "Hello from JavaScript");
        call("Truphone", "checkEsimSupport");
        call("ZimModule", "isEsimSupported");
        call("Truphone", "installEsim", "EXAMPLE-MATCHING-ID");
        call("Truphone", "getEsim");
        call("Truphone", "listInstalledEsims");
        call("Truphone", "enableEsim", 1);
        call("Truphone", "disableEsim", 1);

        StripeReactNativeGooglePayButtonBinding binding =
                StripeReactNativeGooglePayButtonBinding.inflate(LayoutInflater.from(activity));
        System.out.println("Google Pay binding: " + binding.getRoot().getClass().getSimpleName()
                + " holding " + binding.googlePayButton.getClass().getSimpleName() + " \"" + binding.googlePayButton.getText() + "\"");
    }

    private void call(String moduleName, String methodName, Object... arguments) throws Exception {
        for (NativeModule module : modules) {
            for (Method method : module.getClass().getMethods()) {
                if (module.getName().equals(moduleName) && method.getName().equals(methodName)
                        && method.isAnnotationPresent(ReactMethod.class)) {
                    List<Object> values = new ArrayList<>(Arrays.asList(arguments));
                    RecordingPromise promise = new RecordingPromise();
                    // A React method with one more parameter than the arguments passed is taken to
                    // end in a Promise: installEsim gets "EXAMPLE-MATCHING-ID" plus the promise,
                    // while showSnackBar gets only its text. The int 1 is boxed to Integer, and
                    // invoke unboxes it again.
                    boolean takesPromise = method.getParameterCount() > arguments.length;
                    if (takesPromise) {
                        values.add(promise);
                    }
                    method.invoke(module, values.toArray());
                    // Runs the work posted to the main thread, such as broadcast callbacks and
                    // toasts, before anything is printed.
                    shadowOf(Looper.getMainLooper()).idle();
                    System.out.println(moduleName + "." + methodName + (takesPromise ? " " + promise : ""));
                    List<Toast> toasts = shadowOf(application).getShownToasts();
                    for (; toastsPrinted < toasts.size(); toastsPrinted++) {
                        System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsPrinted)), "text"));
                    }
                }
            }
        }
    }
}
