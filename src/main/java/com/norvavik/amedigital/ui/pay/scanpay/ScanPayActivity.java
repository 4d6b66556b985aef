/*
 * Scans QR codes with a ZXing camera view and routes each decoded text. A promotion link is
 * redeemed through ScanPayViewModel and its outcome is shown in an alert. Any other text with
 * exactly one "qrcode=" marker opens PayActivity, and anything else shows an invalid-code alert.
 * onCreate wires the toolbar, buttons and feature toggle, starts the user check and observes
 * promotionState, while onResume starts the camera only when permission is granted. Views come
 * from a per-activity cache, and one injected CustomAlertDialog serves every alert and its button
 * listeners.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;
import com.norvavik.amedigital.ui.pay.PayActivity;
import com.norvavik.amedigital.ui.scan.BaseScanActivity;
import com.norvavik.amedigital.util.FeatureToggle;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.IntentLauncher;
import com.google.zxing.Result;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScanPayActivity extends BaseScanActivity implements ZXingScannerView.ResultHandler {

	/**
	 * Assigned by ScanPayActivityMembersInjector, which is why it is public. Every alert method
	 * uses it directly, so it must be set before any scan result arrives.
	 */
	public CustomAlertDialog messageAlert;
	/**
	 * Holds the most recent beep player; each scan creates a new one and overwrites this
	 * reference.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Maps view ids to views already looked up; created on the first lookup.
	 */
	private HashMap _$_findViewCache;
	/**
	 * Resolved on the first getViewModel call through ViewModelInitializer, so the instance comes
	 * from the activity's ViewModelProvider and outlives configuration changes.
	 */
	private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this));

	private final View.OnClickListener createScanAgainListener() {
		return new ScanAgainClickListener(this);
	}

	/**
	 * Called before every alert so the loading panel does not stay over it; 8 is View.GONE.
	 */
	private final void hideLoadingView() {
		LinearLayout layout = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
		layout.setVisibility(8);
	}

	/**
	 * Plays the raw beep on each decoded result, creating a new player every time.
	 */
	private final void playBeep() {
		MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
		this.mediaPlayer = player;
		mediaPlayer.start();
	}

	/**
	 * Uses this activity as the lifecycle owner, so values arrive only while it is at least
	 * started and the subscription ends when it is destroyed.
	 */
	private final void observePromotion() {
		ScanPayViewModel viewModel = this.getViewModel();
		ScanPayStateObserver<Object> observer = new ScanPayStateObserver<>(this);
		viewModel.getPromotionState().observe(this, observer);
	}

	/**
	 * 0 is View.VISIBLE; shown when promotionState reports LOADING.
	 */
	private final void showLoadingView() {
		LinearLayout layout = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
		layout.setVisibility(0);
	}

	/**
	 * Fills the payment-types panel: the HTML is rendered with a wide viewport and overview mode
	 * so the page fits the view's width, scroll bars are turned off, and then the panel is shown
	 * and its OK button opens the billet scanner.
	 */
	private final void showPaymentTypesDialog() {
		// HTML describing the accepted bill payment types comes from remote config
		String string = FirebaseConfig.instance.getFirebaseRemoteConfig().getString("bill_payment_types");
		WebView webView1 = (WebView) this._$_findCachedViewById(ResourceIds.wvDialog);
		WebSettings settings = webView1.getSettings();
		settings.setUseWideViewPort(true);
		WebView webView2 = (WebView) this._$_findCachedViewById(ResourceIds.wvDialog);
		WebSettings settings2 = webView2.getSettings();
		boolean flag = true;
		settings2.setLoadWithOverviewMode(flag);
		((WebView) this._$_findCachedViewById(ResourceIds.wvDialog)).loadDataWithBaseURL(null, string, "text/html", "UTF-8", null);
		WebView webView3 = (WebView) this._$_findCachedViewById(ResourceIds.wvDialog);
		boolean flag2 = false;
		webView3.setVerticalScrollBarEnabled(flag2);
		WebView webView4 = (WebView) this._$_findCachedViewById(ResourceIds.wvDialog);
		webView4.setHorizontalScrollBarEnabled(flag2);
		LinearLayout layout = (LinearLayout) this._$_findCachedViewById(ResourceIds.dialogAccountType);
		layout.setVisibility(0);
		((Button) this._$_findCachedViewById(ResourceIds.btDialogOk)).setOnClickListener(new OpenBilletClickListener(this));
	}

	/**
	 * Static helpers like this one let the observer and listener classes reach the activity's
	 * private methods.
	 */
	public static final void dispatchError(ScanPayActivity $this, String message) {
		$this.showErrorMessage(message);
	}

	public static final void showPaymentTypes(ScanPayActivity $this) {
		$this.showPaymentTypesDialog();
	}

	// A promotion URL carries its id between "qrcode=" and "&promotion"
	private final void handlePromotionUrl(String url) {
		List cutedCodes;
		if (url != null) {
			// A limit of 0 means no cap on the number of parts, so text with two "qrcode=" markers
			// yields three parts and fails the size check below.
			cutedCodes = StringsKt.split(url, new String[]{"qrcode="}, false, 0);
		} else {
			cutedCodes = null;
		}
		// Only exactly one marker is accepted; otherwise nothing is requested and neither a
		// loading panel nor an alert appears.
		if (cutedCodes != null && cutedCodes.size() == 2) {
			// For "x?qrcode=ABC&promotion=true" the first split gives ["x?", "ABC&promotion=true"]
			// and this one gives ["ABC", "=true"], so "ABC" goes to loadPromotion; without
			// "&promotion" the whole tail is used.
			List promotionId = StringsKt.split((String) cutedCodes.get(1), new String[]{"&promotion"}, false, 0);
			this.getViewModel().loadPromotion((String) promotionId.get(0));
		}
	}

	/**
	 * Hides the loading panel first, then shows the shared alert with the generic error text when
	 * message is null; its button only dismisses the dialog.
	 */
	private final void showErrorMessage(String message) {
		this.hideLoadingView();
		messageAlert.showAlert(this, this.getString(R.string.generic_title_message_error),
				message == null ? this.getString(R.string.generic_message_error) : message,
				this.getString(R.string.back_label), new ErrorDismissClickListener(this), false);
	}

	/**
	 * Used by the button listeners to dismiss the same dialog instance that showed the alert.
	 */
	public final CustomAlertDialog getMessageAlert() {
		return this.messageAlert;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_scan_pay);
		this.setSupportActionBar((Toolbar) this._$_findCachedViewById(ResourceIds.toolbar));
		ActionBar supportActionBar = this.getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}
		ActionBar supportActionBar2 = this.getSupportActionBar();
		if (supportActionBar2 != null) {
			supportActionBar2.setDisplayShowHomeEnabled(true);
		}
		TextView textView = (TextView) this._$_findCachedViewById(ResourceIds.tvMessageDialog);
		// The permission panel's text and settings button are set once here; onResume decides
		// whether the panel is visible.
		textView.setText(this.getString(R.string.scan_permission_camera));
		((Button) this._$_findCachedViewById(ResourceIds.btConfig)).setOnClickListener(new OpenSettingsClickListener(this));
		ImageView imageView = (ImageView) this._$_findCachedViewById(ResourceIds.btPayInStore);
		imageView.setOnClickListener(new PayInStoreClickListener(this));
		// FeatureToggle calls back BillPaymentCallback to show, hide or redirect the bill-payment
		// container.
		new FeatureToggle().handleFeature(FeatureToggle.Feature.BILL_PAYMENT, new BillPaymentCallback(this));
		((ImageView) this._$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
		((ImageView) this._$_findCachedViewById(ResourceIds.ivToggleFlash)).setOnClickListener(new ToggleFlashClickListener(this));
		super.checkIfComingFromNotification();
		// This call forces the lazy view model; the check's result is posted to amePlusState.
		this.getViewModel().checkAmePlus();
		// If the view model kept a value from before a configuration change, the observer receives
		// it as soon as the activity is started.
		this.observePromotion();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume because the permission can be granted in system settings while
		// this screen is in the background; 0 is PackageManager.PERMISSION_GRANTED.
		if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
			LinearLayout permissionContainer = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerPermission);
			permissionContainer.setVisibility(8);
			((ZXingScannerView) this._$_findCachedViewById(ResourceIds.mScannerView)).setResultHandler(this);
			((ZXingScannerView) this._$_findCachedViewById(ResourceIds.mScannerView)).startCamera();
		} else {
			LinearLayout permissionContainer = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerPermission);
			permissionContainer.setVisibility(0);
		}
	}

	@Override
	public ZXingScannerView getScannerView() {
		return (ZXingScannerView) this._$_findCachedViewById(ResourceIds.mScannerView);
	}

	@Override
	public void onCameraPermissionDenied() {
		LinearLayout permissionContainer = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerPermission);
		permissionContainer.setVisibility(0);
	}

	@Override
	public void onCameraPermissionGranted() {
		LinearLayout permissionContainer = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerPermission);
		permissionContainer.setVisibility(8);
	}

	public static final void dispatchPromotion(ScanPayActivity $this, PromotionalCashInResponse cashInResponse) {
		$this.showPromotionResult(cashInResponse);
	}

	public static final void showLoading(ScanPayActivity $this) {
		$this.showLoadingView();
	}

	/**
	 * A null response is handled as an error with the generic text; otherwise the response's
	 * result title and message are shown, and OK sends the user home through GoHomeClickListener.
	 */
	private final void showPromotionResult(PromotionalCashInResponse cashInResponse) {
		this.hideLoadingView();
		if (cashInResponse == null) {
			this.showErrorMessage(null);
		} else {
			// The alignment takes its default value, CENTER.
			messageAlert.showAlertAligned(this, cashInResponse.getResult().getTitle(),
					cashInResponse.getResult().getMessage(), this.getString(R.string.ok_label),
					new GoHomeClickListener(this), false, CustomAlertDialog.Alignment.CENTER);
		}
	}

	@Override
	public void handleResult(Result rawResult) {
		// The beep plays before routing, for valid and invalid codes alike.
		this.playBeep();
		String webUrl = rawResult.getText();
		// The flag is matched case-sensitively anywhere in the text, so this branch is taken even
		// when "qrcode=" is missing.
		if (StringsKt.contains(webUrl, "promotion=true", false)) {
			this.handlePromotionUrl(webUrl);
		} else {
			List cutedCodes = StringsKt.split(webUrl, new String[]{"qrcode="}, false, 0);
			// For "x?qrcode=ABC" the split gives ["x?", "ABC"], so "ABC" becomes
			// KEY_EXTRA_QRCODE_ID; text without the marker gives one part and the invalid-code
			// alert.
			if (cutedCodes.size() == 2) {
				Intent intent2 = new Intent(this, PayActivity.class);
				intent2.putExtra("KEY_EXTRA_QRCODE_ID", (String) cutedCodes.get(1));
				IntentLauncher.instance.startActivity(this, intent2);
				this.finish();
			} else {
				messageAlert.showAlert(this, this.getString(R.string.qrcode_invalid_title),
						this.getString(R.string.qrcode_invalid_message), this.getString(R.string.ok_label),
						this.createScanAgainListener(), false);
			}
		}
		// The preview is resumed in every branch so that another code can be read after an alert
		// closes.
		ZXingScannerView scannerView = this.getScannerView();
		if (scannerView != null) {
			scannerView.resumeCameraPreview(this);
		}
	}

	/**
	 * The first call creates or fetches the view model; onCreate triggers it through checkAmePlus.
	 */
	public final ScanPayViewModel getViewModel() {
		return (ScanPayViewModel) this.viewModel.getValue();
	}

	// Looks a view up once and keeps it cached by id
	public View _$_findCachedViewById(int id) {
		if (_$_findViewCache == null) {
			_$_findViewCache = new HashMap<>();
		}
		View view = (View) _$_findViewCache.get(id);
		// A missing id also gives null, which is stored and then looked up again on each later
		// call.
		if (view == null) {
			view = this.findViewById(id);
			_$_findViewCache.put(id, view);
		}
		return view;
	}
}
