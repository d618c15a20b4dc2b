// A plain stand-in for the eSIM chip's controller (the "econtroller" service), a device that Robolectric
// does not have. It answers each download or switch by sending its callback with the result code and
// detailed code set here, and keeps the activation code of the last download it was asked for.
package com.garvenia;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

import com.android.internal.telephony.euicc.IEuiccController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;

class EuiccControllerStandIn {
    /**
     * Read each time a callback is sent, so a test can change the answer between calls. It stays
     * OK until changed.
     */
    int resultCode = EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK;
    int detailedCode;
    String activationCode;

    EuiccControllerStandIn register() {
        // Every IEuiccController method goes to this one handler, so any call carrying a
        // PendingIntent is answered before the call returns.
        IEuiccController controller = (IEuiccController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IEuiccController.class}, (proxy, method, arguments) -> {
                    // Methods without parameters pass null here.
                    for (Object argument : arguments == null ? new Object[0] : arguments) {
                        if (argument instanceof DownloadableSubscription) {
                            activationCode = ((DownloadableSubscription) argument).getEncodedActivationCode();
                        } else if (argument instanceof PendingIntent) {
                            ((PendingIntent) argument).send(RuntimeEnvironment.getApplication(), resultCode,
                                    new Intent().putExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, detailedCode));
                        }
                    }
                    // A proxy must not return null for a primitive type. Boolean methods get
                    // false, and a method returning another primitive would throw
                    // NullPointerException.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // EuiccManager looks its controller up under this name.
        ShadowServiceManager.addBinderService("econtroller", IEuiccController.class, controller);
        return this;
    }
}
