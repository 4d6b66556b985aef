/*
 * Shows a captured photo from the file path given in the intent, saves that path in
 * BioAccessPhotoStore under the matching PhotoType, and points the Go button at the submit path
 * for that type. Each submit path first registers the three observers on the lazily created view
 * model and then calls the view model. The observers pass responses back through static bridges,
 * which either move on to the next capture, open the document-type or VBA success screen, or show
 * an error. When a screen launched from here returns result 2332 or 2334, this screen passes the
 * result up and finishes, so the whole capture chain closes together.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.bioaccess.photo.data.BioAccessPhotoStore;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.bioaccess.PhotoType;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaStatusType;
import com.norvavik.amedigital.ui.bioaccess.bioaccessdocumenttypes.BioAccessDocumentTypesActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess.BioAccessSuccessVbaActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class BioAccessPhotoPreviewActivity extends SessionBaseActivity {
    /**
     * Maps each view id to its view for _$_findCachedViewById. It is never cleared, which is fine
     * because the content view is set only once, in onCreate.
     */
    private HashMap _$_findViewCache;

    /**
     * Holds the view model lazily: PreviewViewModelFactory runs on the first
     * getBioAccessPreviewViewModel call, and every later call returns that same instance.
     */
    private final Lazy bioAccessPreviewViewModel$delegate = LazyKt.lazy(new PreviewViewModelFactory(this));
    /**
     * Each observer is created once per activity, so repeated observeViewModel calls give LiveData
     * the same instance with the same owner. A new observer on each call would add one more
     * subscriber per submit and deliver each response several times.
     */
    private final Observer<Resource<BioAccessSelfieResponse>> selfieObserver = new BioAccessSelfieObserver(this);
    private final Observer<Resource<Boolean>> booleanObserver = new LoadingStateObserver(this);
    private final Observer<Resource<BioAccessVbaSelfieResponse>> vbaSelfieObserver = new BioAccessVbaSelfieObserver(this);

    /**
     * Set only by loadPreviewData. The Go button is wired only after this value matches a
     * PhotoType name, so the submit paths that read it run with it set.
     */
    private String photoType;

    /**
     * Reflective reference to the bioAccessPreviewViewModel property, built once in the static
     * initializer; getBioAccessPreviewViewModel reads entry 0.
     */
    static final KProperty[] $$propertyDelegates;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BioAccessPhotoPreviewActivity.class), "bioAccessPreviewViewModel", "getBioAccessPreviewViewModel()Lcom/norvavik/amedigital/ui/bioaccess/bioaccesspreview/BioAccessPhotoPreviewViewModel;");
        Reflection.property1(property);
        $$propertyDelegates = new KProperty[]{property};
    }

    /**
     * The dialog used by showError. It must be assigned before any error is shown, because
     * showError and getMessageAlert throw UninitializedPropertyAccessException while it is null.
     */
    public CustomAlertDialog messageAlert;

    /**
     * Runs after a document upload succeeds. Example: after RGFRONT it opens the photo screen for
     * RGBACK with request 3322, and after RGBACK or CNH it ends this screen with result 2332. Any
     * other type, such as SELFIE, matches no branch and nothing happens.
     */
    private final void advancePhotoStep() {
        String type;
        if ((type = photoType) == null)
            Intrinsics.throwUninitializedPropertyAccessException("photoType");
        if (Intrinsics.areEqual(type, PhotoType.RGFRONT.name()))
            openBioAccessPhoto(PhotoType.RGBACK.name());
        else if (Intrinsics.areEqual(type, PhotoType.RGBACK.name()))
            finishWithResult();
        else if (Intrinsics.areEqual(type, PhotoType.CNH.name()))
            finishWithResult();
    }

    /**
     * Returns result 2332 and the store's process id to the launcher. Because onActivityResult
     * repeats this whenever a launched screen returns 2332, stacked previews close one after
     * another and the id travels back to the first caller.
     */
    private final void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("KEY_EXTRA_BIO_ACCESS_PROCESS_ID", BioAccessPhotoStore.INSTANCE.getProcessId());
        setResult(2332, data);
        finish();
    }

    /**
     * On a non-null response it saves the process id and custom document id in the store, where
     * submitDocument later reads the process id, and then opens document-type selection. A null
     * response shows the generic error instead.
     */
    private final void handleSelfieResponse(BioAccessSelfieResponse selfieResponse) {
        if (selfieResponse == null)
            showError(getString(R.string.generic_message_error));
        else {
            BioAccessPhotoStore.INSTANCE.setProcessId(selfieResponse.getProcessId());
            BioAccessPhotoStore.INSTANCE.setCustomProcessId(selfieResponse.getCustomDocumentId());
            openDocumentTypes();
        }
    }

    /**
     * The success screen opens only when the response has a status type; with a null status this
     * method does nothing.
     */
    private final void handleVbaSelfieResponse(BioAccessVbaSelfieResponse vbaSelfieResponse) {
        BioAccessVbaStatusType statusType = vbaSelfieResponse.getStatusType();
        if (statusType != null)
            openSuccessVba(statusType);
    }

    /**
     * Reached from the VBA_SELFIE Go button. The observers are registered before the request so
     * its response is caught. If the intent has no extras or no CARD_ID_PARAM, only the observers
     * are registered and nothing is sent.
     */
    private final void loadCardInfo() {
        Intent intent = getIntent();
        Bundle bundle;
        String cardId;
        if (intent != null && (bundle = intent.getExtras()) != null)
            cardId = bundle.getString("CARD_ID_PARAM");
        else
            cardId = null;

        observeViewModel();
        if (cardId != null)
            getBioAccessPreviewViewModel().sendVbaSelfie(cardId, BioAccessPhotoStore.INSTANCE.buildVbaSelfieRequest());
    }

    /**
     * Called from onCreate. It fills the preview image and texts from intent extras, then stores
     * the photo path and wires the Go button for the given type.
     */
    private final void loadPreviewData() {
        BioAccessPhotoStore store = BioAccessPhotoStore.INSTANCE;
        String path = null;
        // Picasso loads the file into the preview asynchronously, and the path is kept for the
        // type branches below. If the path extra is absent, path stays null.
        if (getIntent().hasExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_PATH")) {
            String extraPath = getIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_PATH");
            Intrinsics.checkExpressionValueIsNotNull(extraPath, "intent.getStringExtra(Co…CCESS_PHOTO_PREVIEW_PATH)");
            path = extraPath;
            Picasso picasso = Picasso.get();
            if (path == null)
                Intrinsics.throwUninitializedPropertyAccessException("path");

            RequestCreator request = picasso.load(new File(path));
            ImageView target = (ImageView)_$_findCachedViewById(ResourceIds.ivBioAccessPhotoPreview);
            request.into(target);
        }

        // The title and subtitle are replaced only when their extras are present; otherwise the
        // text from the layout stays.
        if (getIntent().hasExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_TITLE")) {
            TextView title = (TextView)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewTitle);
            Intrinsics.checkExpressionValueIsNotNull(title, "tvBioAccessPhotoPreviewTitle");
            title.setText(getIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_TITLE"));
        }

        if (getIntent().hasExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_SUBTITLE")) {
            TextView subtitle = (TextView)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewSubtitle);
            Intrinsics.checkExpressionValueIsNotNull(subtitle, "tvBioAccessPhotoPreviewSubtitle");
            subtitle.setText(getIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_SUBTITLE"));
        }

        // Each of the five known types saves the path in its own store slot and installs the
        // matching Go listener. If the type extra is present but the path extra is missing, each
        // of those five branches throws. An unknown type name leaves the Go button with no
        // listener set here.
        if (getIntent().hasExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE")) {
            String extraType = getIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE");
            Intrinsics.checkExpressionValueIsNotNull(extraType, "intent.getStringExtra(Co…RA_BIO_ACCESS_PHOTO_TYPE)");
            photoType = extraType;
            String type = photoType;
            if (type == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoType");
                return;
            } else {
                if (Intrinsics.areEqual(type, PhotoType.VBA_SELFIE.name())) {
                    store = BioAccessPhotoStore.INSTANCE;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        return;
                    } else {
                        store.setSelfieImageBase64(path);
                        setupVbaSelfieButton();
                        return;
                    }
                } else if (Intrinsics.areEqual(type, PhotoType.SELFIE.name())) {
                    store = BioAccessPhotoStore.INSTANCE;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        return;
                    } else {
                        store.setSelfieImageBase64(path);
                        setupSelfieButton();
                        return;
                    }
                } else if (Intrinsics.areEqual(type, PhotoType.RGFRONT.name())) {
                    store = BioAccessPhotoStore.INSTANCE;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        return;
                    } else {
                        store.setRgFrontImageBase64(path);
                        setupRgFrontButton();
                        return;
                    }
                } else if (Intrinsics.areEqual(type, PhotoType.RGBACK.name())) {
                    store = BioAccessPhotoStore.INSTANCE;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        return;
                    } else {
                        store.setRgBackImageBase64(path);
                        setupRgBackButton();
                        return;
                    }
                } else if (Intrinsics.areEqual(type, PhotoType.CNH.name())) {
                    store = BioAccessPhotoStore.INSTANCE;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        return;
                    } else {
                        store.setCnhImageBase64(path);
                        setupCnhButton();
                        return;
                    }
                }
            }
        }
    }

    /**
     * This is called from every submit path. Re-registering the same pairs is harmless. The
     * store's max size is copied from the preview view here, once it is laid out (in onCreate its
     * size is still 0, which no photo fits).
     */
    private final void observeViewModel() {
        ImageView preview = (ImageView)_$_findCachedViewById(ResourceIds.ivBioAccessPhotoPreview);
        BioAccessPhotoStore.INSTANCE.setMaxWidth(preview.getWidth());
        BioAccessPhotoStore.INSTANCE.setMaxHeight(preview.getHeight());
        // Registering with this activity as owner ties delivery to its lifecycle, so a response
        // that arrives while the activity is stopped is delivered when it becomes active again.
        getBioAccessPreviewViewModel().getVbaSelfieLiveData().observe(this, vbaSelfieObserver);
        getBioAccessPreviewViewModel().getSelfieLiveData().observe(this, selfieObserver);
        getBioAccessPreviewViewModel().getDocumentLiveData().observe(this, booleanObserver);
    }

    /**
     * These static bridges let the listener and observer classes in this package reach the private
     * handlers; each one only forwards its arguments.
     */
    public static final void onAdvanceStep(BioAccessPhotoPreviewActivity activity) {
        activity.advancePhotoStep();
    }

    public static final void onSelfieResponse(BioAccessPhotoPreviewActivity activity, BioAccessSelfieResponse selfieResponse) {
        activity.handleSelfieResponse(selfieResponse);
    }

    public static final void onVbaSelfieResponse(BioAccessPhotoPreviewActivity activity, BioAccessVbaSelfieResponse vbaSelfieResponse) {
        activity.handleVbaSelfieResponse(vbaSelfieResponse);
    }

    public static final void onShowError(BioAccessPhotoPreviewActivity activity, String error) {
        activity.showError(error);
    }

    public static final void onSubmitDocument(BioAccessPhotoPreviewActivity activity) {
        activity.submitDocument();
    }

    public static final void onSubmitVbaSelfie(BioAccessPhotoPreviewActivity activity) {
        activity.submitVbaSelfie();
    }

    public static final void onLoadCardInfo(BioAccessPhotoPreviewActivity activity) {
        activity.loadCardInfo();
    }

    /**
     * Launches the photo screen for the next type with request 3322; its result comes back through
     * onActivityResult.
     */
    private final void openBioAccessPhoto(String type) {
        Intent intent = new Intent(this, BioAccessPhotoActivity.class);
        intent.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE", type);
        IntentLauncher.INSTANCE.startActivityForResult(this, intent,
                3322);
    }

    /**
     * Also uses request 3322; onActivityResult ignores request codes and checks only result codes.
     */
    private final void openDocumentTypes() {
        Intent intent = new Intent(this, BioAccessDocumentTypesActivity.class);
        IntentLauncher.INSTANCE.startActivityForResult(this, intent,
                3322);
    }

    /**
     * Passes the status as a parcelable extra under KEY_EXTRA_BIO_ACCESS_SUCCESS. Any result 2334
     * that comes back is forwarded unchanged by onActivityResult.
     */
    private final void openSuccessVba(BioAccessVbaStatusType vbaSelfieResponse) {
        Intent intent = new Intent(this, BioAccessSuccessVbaActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("KEY_EXTRA_BIO_ACCESS_SUCCESS", vbaSelfieResponse);
        intent.putExtras(args);
        IntentLauncher.INSTANCE.startActivityForResult(this, intent,
                2334);
    }

    /**
     * Each setup method replaces the Go button's single click listener. RGFRONT, RGBACK and CNH
     * all lead to submitDocument, SELFIE leads to submitVbaSelfie, and VBA_SELFIE leads to
     * loadCardInfo.
     */
    private final void setupCnhButton() {
        ((Button)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo)).setOnClickListener(new CnhSubmitClickListener(this));
    }

    private final void setupRgBackButton() {
        ((Button)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo)).setOnClickListener(new RgBackSubmitClickListener(this));
    }

    private final void setupRgFrontButton() {
        ((Button)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo)).setOnClickListener(new RgFrontSubmitClickListener(this));
    }

    private final void setupSelfieButton() {
        ((Button)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo)).setOnClickListener(new SelfieSubmitClickListener(this));
    }

    private final void setupVbaSelfieButton() {
        ((Button)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo)).setOnClickListener(new VbaSelfieSubmitClickListener(this));
    }

    /**
     * The close and take-another buttons are wired in onCreate for every type; both finish the
     * screen with a fade.
     */
    private final void setupClickListeners() {
        ((ImageView)_$_findCachedViewById(ResourceIds.ivBioAccessPhotoPreviewClose)).setOnClickListener(new CloseClickListener(this));
        ((Button)_$_findCachedViewById(ResourceIds.tvBioAccessPhotoPreviewBtnTakeAnother)).setOnClickListener(new TakeAnotherClickListener(this));
    }

    /**
     * A null or blank message becomes the generic one. The loading container is hidden before the
     * alert is shown so it does not stay over the dialog. The alert's OK button is handled by
     * BackClickListener.
     */
    private final void showError(String error) {
        if (error == null || StringsKt.isBlank(error))
            error = getString(R.string.generic_message_error);

        hideLoading();
        CustomAlertDialog alert = messageAlert;
        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            return;
        } else {
            alert.showAlert(this, getString(R.string.generic_title_message_error), error,
                    getString(R.string.ok_label), new BackClickListener(this),
                    false);
        }
    }

    /**
     * Sends the document for the current type with the process id saved earlier by
     * handleSelfieResponse. The observers are registered first so the result reaches
     * LoadingStateObserver. If the store builds no request, nothing is sent and neither loading
     * nor an error appears.
     */
    private final void submitDocument() {
        observeViewModel();
        String type = photoType;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoType");
        }

        BioAccessDocumentRequest request = BioAccessPhotoStore.INSTANCE.buildDocumentRequest(type);
        if (request != null)
            getBioAccessPreviewViewModel().sendDocument(BioAccessPhotoStore.INSTANCE.getProcessId(), request);

    }

    /**
     * Sends the selfie request keyed by the store's getCpfCnpj value; the response goes to
     * selfieObserver and then to handleSelfieResponse.
     */
    private final void submitVbaSelfie() {
        observeViewModel();
        getBioAccessPreviewViewModel().sendSelfie(BioAccessPhotoStore.INSTANCE.getCpfCnpj(), BioAccessPhotoStore.INSTANCE.buildSelfieRequest());
    }


    /**
     * Looks each id up once and caches the result. A null lookup is cached too, but a null entry
     * counts as a miss, so findViewById runs again on the next call.
     */
    public View _$_findCachedViewById(int index) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();

        View view = (View)_$_findViewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            _$_findViewCache.put(index, view);
        }

        return view;
    }


    /**
     * The first call creates the view model through PreviewViewModelFactory; later calls return
     * that cached instance.
     */
    private final BioAccessPreviewViewModel getBioAccessPreviewViewModel() {
        Lazy delegate = bioAccessPreviewViewModel$delegate;
        KProperty property = $$propertyDelegates[0];
        return (BioAccessPreviewViewModel)delegate.getValue();
    }

    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog alert = messageAlert;
        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            return null;
        }
        return alert;
    }

    /**
     * Makes the loading container visible; hideLoading hides it again.
     */
    public final void showLoading() {
        LinearLayout loading = (LinearLayout)_$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(loading, "containerLoading");
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Called at the start of every LoadingStateObserver update and before every error dialog.
     */
    public final void hideLoading() {
        LinearLayout loading = (LinearLayout)_$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(loading, "containerLoading");
        loading.setVisibility(View.GONE);
    }

    /**
     * Branches on resultCode only, whatever the request code was. Example: when a screen launched
     * from here returns 2332, this preview also finishes with 2332 and the current process id. A
     * result of 2334 is forwarded with its original data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2332)
            finishWithResult();

        if (resultCode == 2334) {
            setResult(resultCode, data);
            finish();
        }

    }

    /**
     * The layout must be set before setupClickListeners and loadPreviewData, because both look up
     * views by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio_access_photo_preview);
        setupClickListeners();
        loadPreviewData();
    }
}
