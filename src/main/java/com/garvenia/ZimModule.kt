/*
 * Gives React Native JavaScript a promise-based check of whether the device's eSIM (eUICC) is
 * enabled. The EuiccManager is fetched lazily and cached in a field, and the bridge method
 * resolves with its enabled flag or false.
 */
package com.garvenia

import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager
import androidx.annotation.RequiresApi
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ZimModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    // JavaScript finds this module under this name in NativeModules.
    return TAG
  }
  @RequiresApi(Build.VERSION_CODES.P)
  private var eMgr: EuiccManager? = null
  private val TAG: String = "ZimModule"
  @RequiresApi(Build.VERSION_CODES.P)
  private fun initMgr() {
    // A null lookup is not cached, so it is retried on the next call.
    if (eMgr == null) {
      // Stays null on a device without the eUICC service, which then resolves false.
      eMgr = reactContext.getSystemService(Context.EUICC_SERVICE) as EuiccManager?
    }
  }
  @RequiresApi(Build.VERSION_CODES.P)
    @ReactMethod
  fun isEsimSupported(promise: Promise) {
    initMgr()
    if (eMgr != null) {
      promise.resolve(eMgr!!.isEnabled)
    } else {
      promise.resolve(false)
    }
  }
}
