/*
 * Checks the modules' answers against Robolectric's Android services. Each test instance registers
 * its own EuiccControllerStandIn, and field initializers run before the constructor body, so the
 * controller is in place before the modules are built. The modules come from AppPackage over a
 * context with no current activity and are kept by getName. Tests call a module method, idle the
 * main looper, and then compare the latest toast, the recorded promise, the started activity or
 * the registered receivers. Codes set on the controller stay within one test, because JUnit builds
 * a new instance for each test.
 */
package com.garvenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.euicc.EuiccManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final EuiccControllerStandIn controller = new EuiccControllerStandIn().register();
    private final Map<String, NativeModule> modules = new HashMap<>();

    public ModulesTest() {
        // No onHostResume is called here, so the modules see a null current activity.
        for (NativeModule module : new AppPackage().createNativeModules(new ReactApplicationContext(application))) {
            modules.put(module.getName(), module);
        }
    }

    private TruphoneModule truphone() {
        return (TruphoneModule) modules.get("Truphone");
    }

    private void setEuiccEnabled(boolean enabled) {
        shadowOf(application.getSystemService(EuiccManager.class)).setIsEnabled(enabled);
    }

    /**
     * Idles first so that toasts posted to the main thread are shown; the latest toast's text is
     * then the one the preceding call showed.
     */
    private static String toastAfterIdle() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void openDataRoamingSettingsStartsTheSettingsScreen() {
        RecordingPromise promise = new RecordingPromise();
        ((CustomActionsModule) modules.get("CustomActions")).openDataRoamingSettings(promise);

        assertEquals(true, promise.resolved);
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, started.getAction());
        // Exactly FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is started from a
        // context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void supportFollowsWhetherTheEuiccIsEnabled() {
        // Both states are checked in turn, and each pass uses new promises, so the expected answer
        // is exactly the enabled flag.
        for (boolean enabled : new boolean[] {false, true}) {
            setEuiccEnabled(enabled);
            RecordingPromise truphone = new RecordingPromise();
            RecordingPromise zim = new RecordingPromise();
            truphone().checkEsimSupport(truphone);
            ((ZimModule) modules.get("ZimModule")).isEsimSupported(zim);

            assertEquals(enabled, truphone.resolved);
            assertEquals(enabled, zim.resolved);
        }
    }

    @Test
    public void zimIsUnsupportedWithoutTheEuiccService() {
        ((ShadowContextImpl) Shadow.extract(application.getBaseContext())).removeSystemService(Context.EUICC_SERVICE);
        RecordingPromise zim = new RecordingPromise();
        ((ZimModule) modules.get("ZimModule")).isEsimSupported(zim);
        assertEquals(false, zim.resolved);
    }

    @Test
    public void installEsimSettlesWithTheEuiccsAnswer() {
        setEuiccEnabled(true);
        RecordingPromise installed = new RecordingPromise();
        truphone().installEsim("MATCHING-ID", installed);

        assertEquals("Esim installed successfully!", toastAfterIdle());
        assertEquals(true, installed.resolved);
        // Built as "1$", then the SM-DP address, then "$" and the matching id; the address part
        // comes from the module.
        assertEquals("1$rsp.truphone.com$MATCHING-ID", controller.activationCode);

        controller.resultCode = EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR;
        // The detailed code passes untouched into the failure text below.
        controller.detailedCode = 10011;
        RecordingPromise failed = new RecordingPromise();
        truphone().installEsim("MATCHING-ID", failed);

        assertEquals("Install Failed. Result code: 2; Detailed code: 10011", toastAfterIdle());
        // A failure rejects with the message string, which is the same text as the toast.
        assertEquals("Install Failed. Result code: 2; Detailed code: 10011", failed.rejected);
        // Each callback's receiver unregisters itself once it has an answer, on success and on
        // failure alike, so none remain.
        assertTrue(shadowOf(application).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void listInstalledEsimsTellsNullEmptyAndFoundApart() {
        ShadowSubscriptionManager subscriptions = shadowOf(application.getSystemService(SubscriptionManager.class));
        // Three cases give three toasts: a null list, an empty list, and one subscription with id
        // 1. The empty case's text ends in a space that must match.
        subscriptions.setAccessibleSubscriptionInfoList(null);
        truphone().listInstalledEsims();
        assertEquals("There is no available eSIM", toastAfterIdle());

        subscriptions.setAccessibleSubscriptionInfoList(Collections.emptyList());
        truphone().listInstalledEsims();
        assertEquals("There is no available Truphone eSIM ", toastAfterIdle());

        subscriptions.setAccessibleSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
        truphone().listInstalledEsims();
        assertEquals("There are available Truphone eSims", toastAfterIdle());
    }

    @Test
    public void enableAndDisableEsimToastTheirOutcome() {
        setEuiccEnabled(true);
        truphone().enableEsim(1);
        assertEquals("eSIM enable succeeded !", toastAfterIdle());
        // Disable switches to SubscriptionManager.INVALID_SUBSCRIPTION_ID, and the controller
        // answers it like any other switch.
        truphone().disableEsim(1);
        assertEquals("Disable Succeeded!", toastAfterIdle());

        controller.resultCode = EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR;
        controller.detailedCode = 7;
        truphone().enableEsim(1);
        // Failures wrap the module's message in a prefix; with the error constant, the result code
        // prints as 2.
        assertEquals("eSIM enabled failed: eSIM enable Failed. Result code: 2; Detailed code: 7", toastAfterIdle());
        truphone().disableEsim(1);
        assertEquals("eSIM disable failed: Disable Failed. Result code: 2; Detailed code: 7", toastAfterIdle());
    }

    @Test
    public void getEsimAnswersTheManagersTextAndShowSnackBarToastsItsText() {
        RecordingPromise promise = new RecordingPromise();
        truphone().getEsim(promise);
        // The map's "esim" entry is expected to be the text form of the static manager, whatever
        // it holds.
        assertEquals(String.valueOf(TruphoneModule.mEsimManager), ((WritableMap) promise.resolved).get("esim"));

        truphone().showSnackBar("Hello");
        assertEquals("Hello", toastAfterIdle());
    }
}
