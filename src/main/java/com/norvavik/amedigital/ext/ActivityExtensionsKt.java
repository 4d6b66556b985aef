/*
 * Opens the system app-details settings screen for the calling activity's own package. It starts
 * that screen for a result, so the result comes back to the activity with the given request code.
 */
package com.norvavik.amedigital.ext;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
   public static final void openAppSettings(Activity $this$callDeviceSettings, int requestCode) {
      Intrinsics.checkParameterIsNotNull($this$callDeviceSettings, "$this$callDeviceSettings");
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      // Builds a package-scheme URI from the app's own package name, with no fragment part.
      Uri parts = Uri.fromParts("package", $this$callDeviceSettings.getPackageName(), (String)null);
      intent.setData(parts);
      $this$callDeviceSettings.startActivityForResult(intent, requestCode);
   }
}
