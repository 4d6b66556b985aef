/*
 * Runs the document photo step of sign-up. It fixes the screen to portrait full-screen, wires the
 * capture, delete, next-step, flip and flash buttons, and observes the view model's loading and
 * response LiveData. The camera is built in setupCamera, which runs on each resume once camera and
 * storage permissions are held, or from the permission result; onPause releases it. The NewUser
 * passed in the launching intent is handed to the lazily created view model. Package listeners and
 * observers reach private state through the static access methods, and updateCaptureUi toggles
 * between the capture and review layouts.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.camera.CameraController;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.utils.PagedState;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.File;
import java.util.HashMap;

public final class SignUpFormDocumentActivity extends InjectingBaseActivity {
    /**
     * Holds one entry, the property metadata built in the static block; viewModel() reads entry 0.
     */
    static final KProperty[] delegatedProperties;

    /**
     * getMessageAlert throws while this is null, so it must be assigned before
     * CaptureClickListener fires.
     */
    public CustomAlertDialog messageAlert;

    /**
     * Null until the first setupCamera. Each setupCamera call releases the previous controller and
     * builds a new one, and onPause releases it without clearing the field.
     */
    private CameraController cameraController;

    /**
     * Configuration orientation value read in setupCamera and exposed to listeners through
     * accessOrientation; 0 until setupCamera runs.
     */
    private int orientation;

    /**
     * Null until a listener stores a file through accessSetPhotoFile; read back through
     * accessPhotoFile.
     */
    private File photoFile;

    /**
     * Wraps ViewModelLazy in Kotlin's lazy, so nothing is built until viewModel() is first called.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new ViewModelLazy(this));

    /**
     * Registered in observeViewModel with this activity as lifecycle owner, so it only receives
     * values while the activity is started.
     */
    private final Observer<Boolean> loadingObserver = new LoadingObserver<>(this);

    private final Observer<ResponseStatus> responseObserver = new ResponseStatusObserver<>(this);

    private final View.OnClickListener captureListener = new CameraStartClickListener(this);

    private final View.OnClickListener flashListener = new SwitchCameraClickListener(this);

    private final View.OnClickListener flipCameraListener = new FlipCameraClickListener(this);

    /**
     * Handed to every CameraController that setupCamera builds, so the same handler object
     * outlives each controller.
     */
    private final CameraEventHandler cameraCallback = new CameraEventHandler(this);

    /**
     * Maps view id to view for findCachedViewById; created on first use.
     */
    private HashMap viewCache;

    // Property metadata for the lazily created view model.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignUpFormDocumentActivity.class), "signUpFormDocumentViewModel",
                "getSignUpFormDocumentViewModel()Lcom/norvavik/amedigital/ui/signup/form6/SignUpFormDocumentViewModel;");
        Reflection.property1(propertyReference);
        properties[0] = propertyReference;
        delegatedProperties = properties;
    }

    /**
     * Binds both observers to this activity's lifecycle, and LiveData removes them when it is
     * destroyed. Called once from onCreate, before loadUser.
     */
    private final void observeViewModel() {
        viewModel().getLoading().observe(this, this.loadingObserver);
        viewModel().getResponseStatus().observe(this, this.responseObserver);
    }

    // Accessors used by the listeners and observers of this package.
    public static final View.OnClickListener accessCaptureListener(SignUpFormDocumentActivity activity) {
        // Returns a new CaptureClickListener on each call, not the captureListener field.
        return activity.createCaptureListener();
    }

    public static final CameraController accessCameraController(SignUpFormDocumentActivity activity) {
        return activity.cameraController;
    }

    public static final int accessOrientation(SignUpFormDocumentActivity activity) {
        return activity.orientation;
    }

    public static final File accessPhotoFile(SignUpFormDocumentActivity activity) {
        return activity.photoFile;
    }

    public static final DocumentViewModel accessViewModel(SignUpFormDocumentActivity activity) {
        return activity.viewModel();
    }

    private final View.OnClickListener createCaptureListener() {
        return new CaptureClickListener(this);
    }

    /**
     * Builds and starts the camera and sizes the preview. Callers reach it only with the camera
     * permission granted: onResume after hasCameraPermissions, or onRequestPermissionsResult. It
     * sizes twice, once with a fixed ratio before start() and once with the controller's maximum
     * aspect ratio after start(); the picture area keeps the first result.
     */
    private final void setupCamera() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerPermission);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerPermission");
        // The permission prompt container is not needed once the camera permission is held, so it
        // is set GONE.
        linearLayout.setVisibility(8);
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "this.resources");
        this.orientation = resources.getConfiguration().orientation;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) applicationContext, "applicationContext");
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ResourceIds.cameraLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "cameraLayout");
        // Releases a controller left from an earlier call, so repeated calls from onResume and
        // onRequestPermissionsResult do not keep two controllers open.
        if (this.cameraController != null) {
            this.cameraController.release();
        }
        // Built with the application context rather than the activity, the shared camera callback
        // and cameraLayout.
        this.cameraController = new CameraController(applicationContext, this.cameraCallback, relativeLayout);
        CameraController cameraController = this.cameraController;
        PagedState calculateScreenSize;
        if (cameraController != null) {
            WindowManager windowManager = getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) windowManager, "windowManager");
            // First size pass uses the fixed ratio 1.7777777777777777 (16/9), in the same argument
            // slot that later takes getMaxAspectRatio().
            calculateScreenSize = cameraController.calculateScreenSize(windowManager, this.orientation, 1.7777777777777777d);
        } else {
            calculateScreenSize = null;
        }
        CameraController cameraController2 = this.cameraController;
        if (cameraController2 != null) {
            WindowManager windowManager = getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) windowManager, "windowManager");
            // A null size from calculateScreenSize throws NullPointerException here rather than
            // passing null on.
            if (calculateScreenSize == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            cameraController2.updatePreviewLayout(windowManager, calculateScreenSize);
        }
        if (calculateScreenSize == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // getIndex and getSize become the width and height of pictureContent. For example, index
        // 1080 and size 1920 with a 300-pixel rodape give LayoutParams(1080, 1620).
        int index = calculateScreenSize.getIndex();
        int size = calculateScreenSize.getSize();
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(ResourceIds.rodape);
        Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "rodape");
        // getHeight is 0 until rodape has been laid out, so a pass that runs before layout uses
        // the full size.
        int height = size - frameLayout.getHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(index, height);
        // 17 is Gravity.CENTER, centring pictureContent within its parent.
        layoutParams.gravity = 17;
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(ResourceIds.pictureContent);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "pictureContent");
        linearLayout2.setLayoutParams(layoutParams);
        LinearLayout linearLayout3 = (LinearLayout) findCachedViewById(ResourceIds.pictureContent);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout3, "pictureContent");
        // Also centres pictureContent's own children.
        linearLayout3.setGravity(17);
        CameraController cameraController3 = this.cameraController;
        if (cameraController3 != null) {
            cameraController3.handleSingleCamera();
        }
        Resources resources2 = getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources2, "this.resources");
        // Orientation is read again after handleSingleCamera, and this second value feeds the
        // second size pass.
        this.orientation = resources2.getConfiguration().orientation;
        CameraController cameraController4 = this.cameraController;
        if (cameraController4 != null) {
            // start() runs before getMaxAspectRatio is read, and that ratio drives the second size
            // pass.
            cameraController4.start();
        }
        CameraController cameraController5 = this.cameraController;
        Double maxAspectRatio = cameraController5 != null ? cameraController5.getMaxAspectRatio() : null;
        CameraController cameraController6 = this.cameraController;
        PagedState calculateScreenSize2;
        if (cameraController6 != null) {
            WindowManager windowManager = getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) windowManager, "windowManager");
            int currentOrientation = this.orientation;
            // If the controller reports no maximum aspect ratio, this throws NullPointerException
            // and the rest of the setup is skipped.
            if (maxAspectRatio == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            calculateScreenSize2 = cameraController6.calculateScreenSize(windowManager, currentOrientation, maxAspectRatio.doubleValue());
        } else {
            calculateScreenSize2 = null;
        }
        CameraController cameraController7 = this.cameraController;
        if (cameraController7 != null) {
            WindowManager windowManager2 = getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) windowManager2, "windowManager");
            if (calculateScreenSize2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            cameraController7.updatePreviewLayout(windowManager2, calculateScreenSize2);
        }
        CameraController cameraController8 = this.cameraController;
        if (cameraController8 != null) {
            // Applies the preview layout params the controller now reports; a null value throws
            // NullPointerException.
            RelativeLayout.LayoutParams previewLayoutParams = cameraController8 != null ? cameraController8.getPreviewLayoutParams() : null;
            if (previewLayoutParams != null) {
                cameraController8.setLayoutParams(previewLayoutParams);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        CameraController cameraController9 = this.cameraController;
        if (cameraController9 != null) {
            // Sets the controller's flash mode to the value it currently reports; a null mode
            // throws NullPointerException.
            String flashMode = cameraController9.getFlashMode();
            if (flashMode != null) {
                cameraController9.setFlashMode(flashMode);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        CameraController cameraController10 = this.cameraController;
        if (cameraController10 != null) {
            cameraController10.updateDisplayOrientation(this);
        }
        // pictureContent gets the first-pass layout params again, so the second size pass reaches
        // only the camera preview layout.
        layoutParams.gravity = 17;
        LinearLayout linearLayout4 = (LinearLayout) findCachedViewById(ResourceIds.pictureContent);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout4, "pictureContent");
        linearLayout4.setLayoutParams(layoutParams);
    }

    /**
     * Hands the view model the NewUser that SignUpForm5Activity.goToDocument puts under
     * KEY_EXTRA_USER. A missing intent or extra, as with NextStepClickListener's bare intent,
     * passes null to setUser.
     */
    private final void loadUser() {
        NewUser parcelableExtra;
        Intent intent = getIntent();
        if (intent != null) {
            parcelableExtra = (NewUser) intent.getParcelableExtra("KEY_EXTRA_USER");
        } else {
            parcelableExtra = null;
        }
        viewModel().setUser(parcelableExtra);
    }

    /**
     * Same rule as SignUpForm5Activity.checkPermissions: true below API 23, or when CAMERA and
     * WRITE_EXTERNAL_STORAGE are both granted. Otherwise it requests both under code 123, answered
     * in onRequestPermissionsResult, and returns false.
     */
    private final boolean hasCameraPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (checkSelfPermission("android.permission.CAMERA") != 0 || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait (1) and drops the title bar (FEATURE_NO_TITLE, 1);
        // requestWindowFeature must run before setContentView, or the framework throws.
        setRequestedOrientation(1);
        requestWindowFeature(1);
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull((Object) window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull((Object) decorView, "window.decorView");
        // 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, and the 4 set below is
        // SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar.
        decorView.setSystemUiVisibility(1024);
        Window window2 = getWindow();
        Intrinsics.checkExpressionValueIsNotNull((Object) window2, "window");
        View decorView2 = window2.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull((Object) decorView2, "decorView");
        decorView2.setSystemUiVisibility(4);
        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the window has no framework action bar, so the hide is
        // guarded.
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_signup_form_document_6);
        // Starts in the capture layout: the capture container and button are visible, and the
        // delete container is INVISIBLE, so it keeps its space.
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerCapture);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerCapture");
        linearLayout.setVisibility(0);
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(ResourceIds.containerDelete);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "containerDelete");
        linearLayout2.setVisibility(4);
        FloatingActionButton floatingActionButton = (FloatingActionButton) findCachedViewById(ResourceIds.btCapture);
        Intrinsics.checkExpressionValueIsNotNull((Object) floatingActionButton, "btCapture");
        floatingActionButton.setVisibility(0);
        ((FloatingActionButton) findCachedViewById(ResourceIds.btCapture)).setOnClickListener(this.captureListener);
        ((FloatingActionButton) findCachedViewById(ResourceIds.btDelete)).setOnClickListener(new CameraCloseClickListener(this));
        ((Button) findCachedViewById(ResourceIds.btNextStep)).setOnClickListener(new UploadClickListener(this));
        // The flip and flash buttons are made visible and wired here, but the camera itself is
        // built later, in onResume or the permission result.
        Button button = (Button) findCachedViewById(ResourceIds.btFlipCamera);
        Intrinsics.checkExpressionValueIsNotNull((Object) button, "btFlipCamera");
        button.setVisibility(0);
        ((Button) findCachedViewById(ResourceIds.btFlipCamera)).setOnClickListener(this.flipCameraListener);
        Button button2 = (Button) findCachedViewById(ResourceIds.btFlash);
        Intrinsics.checkExpressionValueIsNotNull((Object) button2, "btFlash");
        button2.setVisibility(0);
        ((Button) findCachedViewById(ResourceIds.btFlash)).setOnClickListener(this.flashListener);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ResourceIds.cameraLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "cameraLayout");
        relativeLayout.setVisibility(0);
        // Observers are attached before the user is handed to the view model.
        observeViewModel();
        loadUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Needs two results. A grant of the camera permission starts the camera; a camera denial
        // or an empty result leaves it off.
        if (requestCode == 123 && grantResults.length == 2) {
            // grantResults follows the request array: index 0 is CAMERA, index 1
            // WRITE_EXTERNAL_STORAGE.
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                setupCamera();
            } else if (grantResults[0] == 0) {
                setupCamera();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermissions()) {
            setupCamera();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while messageAlert is null instead of returning
     * null.
     */
    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            return customAlertDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        throw null;
    }

    public static final void accessUpdateCaptureUi(SignUpFormDocumentActivity activity, boolean pictureTaken) {
        activity.updateCaptureUi(pictureTaken);
    }

    /**
     * Switches between two layouts: true shows the review layout for a taken picture, and false
     * restores the capture layout.
     */
    private final void updateCaptureUi(boolean pictureTaken) {
        if (pictureTaken) {
            // Review layout: the live picture area and capture controls go GONE, the captured
            // image, delete button and next-step button are shown, and the footer message asks the
            // user to check that all the information is easy to read.
            LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.pictureContent);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "pictureContent");
            linearLayout.setVisibility(8);
            ImageView imageView = (ImageView) findCachedViewById(ResourceIds.ivPicture);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "ivPicture");
            imageView.setVisibility(0);
            FloatingActionButton floatingActionButton = (FloatingActionButton) findCachedViewById(ResourceIds.btCapture);
            Intrinsics.checkExpressionValueIsNotNull((Object) floatingActionButton, "btCapture");
            floatingActionButton.setVisibility(8);
            LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(ResourceIds.containerCapture);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "containerCapture");
            linearLayout2.setVisibility(8);
            LinearLayout linearLayout3 = (LinearLayout) findCachedViewById(ResourceIds.containerDelete);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout3, "containerDelete");
            linearLayout3.setVisibility(0);
            FloatingActionButton floatingActionButton2 = (FloatingActionButton) findCachedViewById(ResourceIds.btDelete);
            Intrinsics.checkExpressionValueIsNotNull((Object) floatingActionButton2, "btDelete");
            floatingActionButton2.setVisibility(0);
            Button button = (Button) findCachedViewById(ResourceIds.btNextStep);
            Intrinsics.checkExpressionValueIsNotNull((Object) button, "btNextStep");
            button.setVisibility(0);
            ImageView imageView2 = (ImageView) findCachedViewById(ResourceIds.ivFramePicture);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "ivFramePicture");
            imageView2.setVisibility(8);
            TextView textView = (TextView) findCachedViewById(ResourceIds.tvTitleFooter);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvTitleFooter");
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            textView.setVisibility(4);
            TextView textView2 = (TextView) findCachedViewById(ResourceIds.tvMessageFooter);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvMessageFooter");
            textView2.setText("Verifique se é possível ler todas as informações com facilidade.");
            return;
        }
        // Capture layout: the picture area, frame overlay, capture button and footer title come
        // back, delete and next-step are hidden, and the footer message again asks for a photo of
        // the open ID document.
        LinearLayout linearLayout4 = (LinearLayout) findCachedViewById(ResourceIds.pictureContent);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout4, "pictureContent");
        linearLayout4.setVisibility(0);
        ImageView imageView3 = (ImageView) findCachedViewById(ResourceIds.ivPicture);
        Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "ivPicture");
        imageView3.setVisibility(8);
        FloatingActionButton floatingActionButton3 = (FloatingActionButton) findCachedViewById(ResourceIds.btCapture);
        Intrinsics.checkExpressionValueIsNotNull((Object) floatingActionButton3, "btCapture");
        floatingActionButton3.setVisibility(0);
        FloatingActionButton floatingActionButton4 = (FloatingActionButton) findCachedViewById(ResourceIds.btDelete);
        Intrinsics.checkExpressionValueIsNotNull((Object) floatingActionButton4, "btDelete");
        floatingActionButton4.setVisibility(8);
        LinearLayout linearLayout5 = (LinearLayout) findCachedViewById(ResourceIds.containerCapture);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout5, "containerCapture");
        linearLayout5.setVisibility(0);
        LinearLayout linearLayout6 = (LinearLayout) findCachedViewById(ResourceIds.containerDelete);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout6, "containerDelete");
        linearLayout6.setVisibility(4);
        Button button2 = (Button) findCachedViewById(ResourceIds.btNextStep);
        Intrinsics.checkExpressionValueIsNotNull((Object) button2, "btNextStep");
        button2.setVisibility(8);
        ImageView imageView4 = (ImageView) findCachedViewById(ResourceIds.ivFramePicture);
        Intrinsics.checkExpressionValueIsNotNull((Object) imageView4, "ivFramePicture");
        imageView4.setVisibility(0);
        TextView textView3 = (TextView) findCachedViewById(ResourceIds.tvTitleFooter);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "tvTitleFooter");
        textView3.setVisibility(0);
        TextView textView4 = (TextView) findCachedViewById(ResourceIds.tvMessageFooter);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "tvMessageFooter");
        textView4.setText("Tire foto do seu documento aberto, mostrando todas as informações. Pode ser o RG ou CNH.");
    }

    /**
     * Lets package listeners store the captured file that accessPhotoFile later returns.
     */
    public static final void accessSetPhotoFile(SignUpFormDocumentActivity activity, File file) {
        activity.photoFile = file;
    }

    /**
     * The first call creates the DocumentViewModel through viewModelDelegate, and later calls
     * return that same instance.
     */
    private final DocumentViewModel viewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty property = delegatedProperties[0];
        return (DocumentViewModel) lazy.getValue();
    }

    /**
     * Same per-id cache as SignUpForm5Activity: each id is looked up once, and a null result is
     * stored but looked up again on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
