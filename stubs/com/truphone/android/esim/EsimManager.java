// Replaces the manager of Truphone's eSIM SDK (served by no registry): a small working version that drives
// Android's EuiccManager and SubscriptionManager.
package com.truphone.android.esim;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

import java.util.List;
import java.util.function.Consumer;

public class EsimManager {
    private static final String ACTION_RESULT = "com.truphone.android.esim.RESULT";
    private static int nextRequestCode;

    private final Context context;
    private final EuiccManager euiccManager;
    private final SubscriptionManager subscriptionManager;

    public EsimManager(Context context, EuiccManager euiccManager, SubscriptionManager subscriptionManager) {
        this.context = context;
        this.euiccManager = euiccManager;
        this.subscriptionManager = subscriptionManager;
    }

    public boolean checkEsimSupport() {
        return euiccManager != null && euiccManager.isEnabled();
    }

    /** Downloads the profile of the SGP.22 activation code "1$smdpAddress$matchingId" and switches to it. */
    public void downloadEsim(Activity activity, String smdpAddress, String matchingId,
            Runnable onSuccess, Consumer<Throwable> onError) {
        DownloadableSubscription subscription =
                DownloadableSubscription.forActivationCode("1$" + smdpAddress + "$" + matchingId);
        euiccManager.downloadSubscription(subscription, true, callback(activity, onSuccess, onError));
    }

    /** Null where the list can't be had, empty where no subscription is this app's. */
    public List<SubscriptionInfo> listInstalledEsims() {
        return subscriptionManager.getAccessibleSubscriptionInfoList();
    }

    public void enableEsim(Activity activity, int subscriptionId, Runnable onSuccess, Consumer<Throwable> onError) {
        euiccManager.switchToSubscription(subscriptionId, callback(activity, onSuccess, onError));
    }

    /** Switching to no subscription turns the active profile off. */
    public void disableEsim(Activity activity, Runnable onSuccess, Consumer<Throwable> onError) {
        enableEsim(activity, SubscriptionManager.INVALID_SUBSCRIPTION_ID, onSuccess, onError);
    }

    /**
     * The eUICC reports an operation's end through this intent. Mutable, so that its detailed code
     * arrives; a resolvable error goes to the user's consent with the same intent, which carries on.
     */
    private PendingIntent callback(Activity activity, Runnable onSuccess, Consumer<Throwable> onError) {
        int requestCode = nextRequestCode++;
        String action = ACTION_RESULT + requestCode;
        PendingIntent callbackIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(action).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                int resultCode = getResultCode();
                Throwable error = null;
                if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR && activity != null) {
                    try {
                        euiccManager.startResolutionActivity(activity, requestCode, intent, callbackIntent);
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                } else if (resultCode != EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK) {
                    error = new EsimOperationException(resultCode,
                            intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0));
                }
                context.unregisterReceiver(this);
                if (error == null) {
                    onSuccess.run();
                } else {
                    onError.accept(error);
                }
            }
        }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        return callbackIntent;
    }
}
