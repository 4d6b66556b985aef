/*
 * Runs the selfie step of sign-up on the document screen's layout and DocumentViewModel, changing
 * only the footer texts. It asks for camera and storage permission, builds a CameraController on
 * resume once both are granted, and releases it on pause. The layout switches between the live
 * preview and the taken picture through updateCaptureUi. The static accessors let code outside the
 * class store the saved file and switch that layout. The next-step button then hands the file to
 * uploadDocument, whose answers arrive through responseObserver, while the user from the intent
 * extra "KEY_EXTRA_USER" goes to the view model in onCreate.
 */
package com.norvavik.amedigital.ui.signup.form7;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.camera.CameraController;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.signup.form6.DocumentViewModel;
import com.norvavik.amedigital.ui.utils.PagedState;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Camera screen for the selfie, the last photo of the sign-up. It works like the document screen:
 * the front camera preview, a capture, then the upload of the picture; a successful upload opens
 * the success screen with the user (ResponseStatusObserver).
 */
public final class SignUpFormPictureActivity extends InjectingBaseActivity {
    /**
     * Public so it can be assigned from outside the class; getMessageAlert refuses to hand it out
     * while it is still null.
     */
    public CustomAlertDialog messageAlert;

    /**
     * Null before the permissions are granted and again after every onPause; every click handler
     * checks it, so taps while no camera is open do nothing.
     */
    private CameraController cameraController;

    /**
     * Set once a picture is saved (PictureListener) and null until then.
     */
    private File photoFile;

    /**
     * The view model is resolved on the first viewModel() call, which onCreate makes when it
     * registers the response observer.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new LazyViewModel(this));

    /**
     * One observer instance for the activity's lifetime, registered with this activity as
     * lifecycle owner, so LiveData stops delivering to it once the activity is destroyed.
     */
    private final Observer<ResponseStatus> responseObserver = new ResponseStatusObserver<>(this);

    /**
     * The same listener is passed to every CameraController that setupCamera builds, so a camera
     * rebuilt after a pause and resume still reports to it.
     */
    private final PictureListener pictureListener = new PictureListener(this);

    /**
     * Raw map from view id to view, created on the first findViewCached call.
     */
    private HashMap viewCache;

    // Accessors used by the listener and observer classes of this package.
    public static final void access$setPreviewState(SignUpFormPictureActivity activity, boolean pictureTaken) {
        activity.updateCaptureUi(pictureTaken);
    }

    /**
     * The delete button does not clear this file; it only hides the next-step button until a new
     * picture switches the layout back with updateCaptureUi(true).
     */
    public static final void access$setPhotoFile(SignUpFormPictureActivity activity, File file) {
        activity.photoFile = file;
    }

    public static final DocumentViewModel getViewModelFrom(SignUpFormPictureActivity activity) {
        return activity.viewModel();
    }

    public static final View.OnClickListener getMessageAlertListener(SignUpFormPictureActivity activity) {
        // Builds a new listener on each call; its click goes through getMessageAlert, so it throws
        // if messageAlert was never assigned.
        return view -> activity.getMessageAlert().dismissDialog();
    }

    private final DocumentViewModel viewModel() {
        return (DocumentViewModel) viewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only: the preview sizing reads the orientation from the configuration.
        setRequestedOrientation(1);
        setContentView(R.layout.activity_signup_form_document_6);
        ((TextView) findViewCached(ResourceIds.tvTitleFooter)).setText("Agora, uma selfie");
        ((FloatingActionButton) findViewCached(ResourceIds.btCapture)).setOnClickListener(view -> {
            if (cameraController != null) {
                cameraController.takePicture();
            }
        });
        ((FloatingActionButton) findViewCached(ResourceIds.btDelete)).setOnClickListener(view -> updateCaptureUi(false));
        ((Button) findViewCached(ResourceIds.btFlipCamera)).setOnClickListener(view -> {
            if (cameraController != null) {
                cameraController.switchCamera();
                // After the switch the preview is sized again from the current orientation and the
                // aspect ratio read after the switch, the same two steps setupCamera runs after
                // start().
                cameraController.updatePreviewLayout(getWindowManager(), cameraController.calculateScreenSize(getWindowManager(), getResources().getConfiguration().orientation, cameraController.getMaxAspectRatio()));
            }
        });
        ((Button) findViewCached(ResourceIds.btFlash)).setOnClickListener(view -> {
            if (cameraController != null) {
                cameraController.cycleFlashMode();
            }
        });
        // Uploads only after a picture is stored, so earlier taps do nothing.
        ((Button) findViewCached(ResourceIds.btNextStep)).setOnClickListener(view -> {
            if (photoFile != null) {
                viewModel().uploadDocument(photoFile);
            }
        });
        // Starts in the live layout before any camera exists; the response observer is registered
        // before the user is handed to the view model.
        updateCaptureUi(false);
        viewModel().getResponseStatus().observe(this, responseObserver);
        Intent intent = getIntent();
        // A null intent, or one without the extra, gives setUser(null).
        viewModel().setUser(intent != null ? (NewUser) intent.getParcelableExtra("KEY_EXTRA_USER") : null);
    }

    @Override
    protected void onResume() {
        // The null check runs first, so hasCameraPermissions, which may open the permission
        // prompt, is only reached when no controller is open.
        super.onResume();
        // When a permission is missing, this opens the prompt instead.
        if (cameraController == null && hasCameraPermissions()) {
            setupCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is set to null after release so the click handlers stop using the released
        // controller and the next onResume builds a fresh one.
        if (cameraController != null) {
            cameraController.release();
            cameraController = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 123 is the code hasCameraPermissions asks with; the first result belongs to the camera
        // permission, and 0 is PERMISSION_GRANTED, so a refusal builds no camera.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == 0) {
            setupCamera();
        }
    }

    private final boolean hasCameraPermissions() {
        // Before API 23 permissions are granted at install time, so nothing is checked.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // If either permission is missing, both are asked for again, and false keeps onResume from
        // building the camera until onRequestPermissionsResult does it.
        if (checkSelfPermission("android.permission.CAMERA") != 0 || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            return false;
        }
        return true;
    }

    /**
     * Builds a new CameraController, turns it to the front camera for the selfie and starts it.
     */
    private final void setupCamera() {
        // The permission container is hidden as soon as a camera is being built, whichever of
        // onResume or onRequestPermissionsResult called this.
        findViewCached(ResourceIds.containerPermission).setVisibility(View.GONE);
        // The orientation is read once, before the controller exists, and used for the first
        // sizing; the flip handler reads it again on each tap.
        int orientation = getResources().getConfiguration().orientation;
        cameraController = new CameraController(getApplicationContext(), pictureListener, (RelativeLayout) findViewCached(ResourceIds.cameraLayout));
        cameraController.handleSingleCamera();
        cameraController.switchCamera();
        cameraController.start();
        // Sizing runs only after start(), and its result is passed straight into
        // updatePreviewLayout.
        PagedState screen = cameraController.calculateScreenSize(getWindowManager(), orientation, cameraController.getMaxAspectRatio());
        cameraController.updatePreviewLayout(getWindowManager(), screen);
        RelativeLayout.LayoutParams params = cameraController.getPreviewLayoutParams();
        // The preview's layout params are applied only when the controller returns some; otherwise
        // the layout keeps its own.
        if (params != null) {
            cameraController.setLayoutParams(params);
        }
        cameraController.updateDisplayOrientation(this);
    }

    /**
     * true shows the captured picture with the delete and next-step buttons; false restores the
     * live capture layout.
     */
    private final void updateCaptureUi(boolean pictureTaken) {
        // Example: true gives VISIBLE for the picture, delete and next-step views and GONE for the
        // preview and capture views; false swaps them. containerDelete turns INVISIBLE, not GONE,
        // so it keeps its space, and the footer message changes with the state.
        int shownWhenTaken = pictureTaken ? View.VISIBLE : View.GONE;
        int shownWhenLive = pictureTaken ? View.GONE : View.VISIBLE;
        findViewCached(ResourceIds.pictureContent).setVisibility(shownWhenLive);
        ((ImageView) findViewCached(ResourceIds.ivPicture)).setVisibility(shownWhenTaken);
        findViewCached(ResourceIds.btCapture).setVisibility(shownWhenLive);
        ((LinearLayout) findViewCached(ResourceIds.containerCapture)).setVisibility(shownWhenLive);
        ((LinearLayout) findViewCached(ResourceIds.containerDelete)).setVisibility(pictureTaken ? View.VISIBLE : View.INVISIBLE);
        findViewCached(ResourceIds.btDelete).setVisibility(shownWhenTaken);
        findViewCached(ResourceIds.btNextStep).setVisibility(shownWhenTaken);
        ((TextView) findViewCached(ResourceIds.tvMessageFooter)).setText(pictureTaken
                ? "Verifique se o seu rosto aparece inteiro e com nitidez."
                : "Tire uma foto do seu rosto, de frente e sem óculos ou boné.");
    }

    /**
     * messageAlert is public and assigned by the injector.
     */
    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            return customAlertDialog;
        }
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw after
        // it is never reached; callers never receive null.
        Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        throw null;
    }

    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Ids are boxed as keys; a null from findViewById is stored too but still counts as a
        // miss, so an absent id is looked up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
