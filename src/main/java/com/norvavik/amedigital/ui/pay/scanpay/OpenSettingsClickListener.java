/*
 * Button action shown next to the camera-permission message: it opens the system
 * application-details settings screen for this app, addressed by a "package:" URI built from the
 * package name, where the camera permission can be granted.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvavik.amedigital.util.IntentLauncher;

final class OpenSettingsClickListener implements View.OnClickListener {
	final ScanPayActivity activity;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
		intent.addCategory("android.intent.category.DEFAULT");
		IntentLauncher instance = IntentLauncher.instance;
		instance.startActivity(this.activity, intent);
	}

	OpenSettingsClickListener(ScanPayActivity activity) {
		this.activity = activity;
	}
}
