/*
 * Lets the user pick one image, by taking a photo or by choosing one in a gallery app, shows a
 * compressed copy in a zoomable PhotoView, and returns the image with a typed message to the
 * caller. onCreate reads the REQUEST_IMAGE_TYPE extra and starts either the camera or the storage
 * permission check. Permission answers and activity results come back through
 * onRequestPermissionsResult and onActivityResult, which hand off to showPhotoPreview or
 * handleGalleryResult. The listener classes of this package call into the private flow through the
 * static entry points. photoFile is shared state: both preview paths set it, and
 * sendAttachmentResult reads it.
 */
package com.norvavik.amedigital.ui.preview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.util.FilePathResolver;
import com.norvavik.amedigital.util.ImageCompressor;
import com.norvavik.amedigital.util.TakePictureHelper;
import com.norvavik.amedigital.model.chat.AttachmentMessage;
import com.norvavik.amedigital.ui.components.tintableimageview.TintableImageView;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

/**
 * Tela de preview para anexar foto ou selecionar uma existente.
 */
public final class CameraPreviewActivity extends SessionBaseActivity {
    /**
     * Static, so its value is shared by all instances. readIntentExtras writes it only when the
     * launching intent has extras; without extras the last value stays.
     */
    private static boolean isImageRequest = false;
    public static final Companion Companion = new Companion(null);
    /**
     * The gallery result and the storage permission both use 1. They can't be confused, because
     * activity results and permission results arrive through different callbacks.
     */
    private final int galleryRequestCode = 1;
    private final int storagePermissionRequestCode = 1;
    private final TakePictureHelper imageHelper = new TakePictureHelper();
    private final TextView.OnEditorActionListener editorActionListener = new MessageEditorActionListener(this);
    /**
     * Never assigned, so it stays 0, which keeps it distinct from galleryRequestCode in
     * onActivityResult.
     */
    private int cameraRequestCode;
    /**
     * Holds the original picked or captured file. The compressed copy is only displayed; this file
     * is what sendAttachmentResult returns.
     */
    private File photoFile;
    /**
     * Never assigned, so camera permission requests use 0, distinct from the storage code 1.
     */
    private int cameraPermissionRequestCode;
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Runs when the camera returns. The helper's photo path is the only sign of a capture, so a
     * null or empty path, or a missing file, finishes the activity without a result.
     */
    private void showPhotoPreview() {
        if (imageHelper.getPhotoPath() == null || imageHelper.getPhotoPath().length() == 0) {
            finish();
            return;
        }
        showSendContainer();

        photoFile = new File(imageHelper.getPhotoPath());

        if (photoFile != null && photoFile.exists()) {
            Picasso picasso = Picasso.get();
            picasso.setIndicatorsEnabled(true);

            // All arguments but the file take their default values
            File f = ImageCompressor.compressImageWithDefaults(ImageCompressor.INSTANCE, photoFile, 0, 0, null, 0, 30, null);
            // If compression gives no file there is nothing to show, so the screen closes.
            if (f == null) {
                finish();
                return;
            }
            ((PhotoView) this.findCachedView(ResourceIds.ivPreview)).invalidate();
            //clear any previous image being in the target
            ((PhotoView) this.findCachedView(ResourceIds.ivPreview)).setImageResource(0);
            //insert new bitmap
            picasso.load(f).into(((PhotoView) this.findCachedView(ResourceIds.ivPreview)));
        } else {
            finish();
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing key reads as false, which selects the gallery flow in onCreate.
            isImageRequest = getIntent().getExtras().getBoolean("REQUEST_IMAGE_TYPE", false);
        }
    }

    private void launchCamera() {
        // The result arrives in onActivityResult with cameraRequestCode (0), which routes it to
        // showPhotoPreview.
        startActivityForResult(imageHelper.takePictureIntent(this), cameraRequestCode);
    }

    private void startCameraWithPermission() {
        // Runtime permissions exist only from API 23. Older versions grant CAMERA at install, so
        // the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission();
        } else {
            launchCamera();
        }
    }

    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            // The answer comes back in onRequestPermissionsResult, which launches the camera if
            // the permission was granted.
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, cameraPermissionRequestCode);
        }
    }

    private void launchGalleryPicker() {
        // Picks from the shared images collection. The chooser also lists the same pick intent as
        // an initial entry, and the result returns with galleryRequestCode (1).
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent intent = Intent.createChooser(galleryIntent, "Selecione o app");
        intent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{galleryIntent});
        startActivityForResult(intent, galleryRequestCode);
    }

    private void requestGalleryPermission() {
        // Both read and write must already be held to skip the prompt. If either is missing, both
        // are requested under code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchGalleryPicker();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    storagePermissionRequestCode);
        }
    }

    /**
     * Called from onCreate after setContentView, because findCachedView needs the inflated layout.
     * It wires the keyboard action, the text watcher, and the send, attachment and back buttons.
     */
    private void setupListeners() {
        ((EditText) this.findCachedView(ResourceIds.etMessage)).setOnEditorActionListener(editorActionListener);
        EditText etMessage = (EditText) this.findCachedView(ResourceIds.etMessage);
        Intrinsics.checkExpressionValueIsNotNull(etMessage, "etMessage");
        EditTextExtensionsKt.onTextChange(etMessage, new SendButtonToggler(this));
        ((ImageView) this.findCachedView(ResourceIds.ivSend)).setOnClickListener(new SendClickListener(this));
        ((TintableImageView) this.findCachedView(ResourceIds.ivAttachment)).setOnClickListener(new ShareClickListener(this));
        ((ImageView) this.findCachedView(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    private void sendAttachmentResult() {
        // Wraps photoFile and the current message text in an AttachmentMessage under
        // ATTACH_RESPONSE, returns RESULT_OK and closes the screen.
        Intent data = new Intent();
        File file = photoFile;
        EditText etMessage = (EditText) this.findCachedView(ResourceIds.etMessage);
        Intrinsics.checkExpressionValueIsNotNull(etMessage, "etMessage");
        String text = etMessage.getText().toString();
        AttachmentMessage attachmentMessage = new AttachmentMessage(file, text);
        data.putExtra("ATTACH_RESPONSE", attachmentMessage);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showShareSheet() {
        // The sheet is passed to each option listener, so choosing an option also dismisses it.
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        View bottomView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_chat_share, null);

        bottomView.findViewById(R.id.llCamera).setOnClickListener(new CameraOptionClickListener(this, bottomSheet));
        bottomView.findViewById(R.id.llGallery).setOnClickListener(new GalleryOptionClickListener(this, bottomSheet));

        bottomSheet.setContentView(bottomView);
        bottomSheet.show();
    }

    private void showSendContainer() {
        // Reveals the message bar and the back button as soon as a captured or picked image is
        // about to be shown.
        RelativeLayout containerSendMessage = (RelativeLayout) this.findCachedView(ResourceIds.containerSendMessage);
        Intrinsics.checkExpressionValueIsNotNull(containerSendMessage, "containerSendMessage");
        containerSendMessage.setVisibility(View.VISIBLE);
        ImageView ivBack = (ImageView) this.findCachedView(ResourceIds.ivBack);
        Intrinsics.checkExpressionValueIsNotNull(ivBack, "ivBack");
        ivBack.setVisibility(View.VISIBLE);
    }

    // Entry points for the listener classes of this package
    public static final void openCameraFromSheet(CameraPreviewActivity activity) {
        // Used by CameraOptionClickListener; it goes through the camera permission check rather
        // than launching the camera directly.
        activity.startCameraWithPermission();
    }

    public static final void openGalleryFromSheet(CameraPreviewActivity activity) {
        // Used by GalleryOptionClickListener.
        activity.requestGalleryPermission();
    }

    public static final void submitAttachment(CameraPreviewActivity activity) {
        // Used by the keyboard action listener, and only when the message is not empty.
        activity.sendAttachmentResult();
    }

    public static final void showShareOptions(CameraPreviewActivity activity) {
        // Used by ShareClickListener on the attachment icon.
        activity.showShareSheet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing uses only the request code: 0 from the camera and 1 from the gallery picker.
        // Other codes go only to super.
        if (requestCode == cameraRequestCode) {
            showPhotoPreview();
        } else if (requestCode == galleryRequestCode) {
            handleGalleryResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the camera or the picker once the first requested permission (camera or read storage)
     * is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as denied. On denial
        // nothing is launched and the screen stays open.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == cameraPermissionRequestCode && granted) {
            launchCamera();
        } else if (requestCode == storagePermissionRequestCode && granted) {
            launchGalleryPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        final ImageView ivSend = (ImageView) this.findCachedView(ResourceIds.ivSend);
        Intrinsics.checkExpressionValueIsNotNull(ivSend, "ivSend");
        // The send button starts marked false, matching the empty message. SendButtonToggler
        // updates the tag as the text changes.
        ivSend.setTag(Boolean.valueOf(false));
        // Must run before the branch below, which reads isImageRequest.
        readIntentExtras();
        setupListeners();
        // An image request opens the camera straight away. Otherwise the gallery flow starts
        // behind the storage permission check.
        if (isImageRequest) {
            launchCamera();
        } else {
            requestGalleryPermission();
        }
    }

    /**
     * Handles a gallery pick. The activity finishes if there is no data or no URI, if the path
     * can't be resolved, or if compression fails; the path failure also shows a toast.
     */
    private void handleGalleryResult(Intent data) {
        File file;
        Picasso picasso;
        if (data != null && data.getData() != null) {
            showSendContainer();
            // Turns the content URI into a filesystem path; null means the image can't be read as
            // a file.
            String filePath = FilePathResolver.INSTANCE.getFilePath(this, data.getData());
            picasso = Picasso.get();
            if (filePath == null) {
                Toast.makeText(this, "Não foi possível obter a imagem.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            photoFile = new File(filePath);

            // All arguments but the file take their default values
            file = ImageCompressor.compressImageWithDefaults(ImageCompressor.INSTANCE, photoFile, 0, 0, null, 0, 30, null);
            if (file == null) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        ((PhotoView) this.findCachedView(ResourceIds.ivPreview)).invalidate();
        //clear any previous image being in the target
        ((PhotoView) this.findCachedView(ResourceIds.ivPreview)).setImageResource(0);
        //insert new bitmap
        picasso.load(file).into(((PhotoView) this.findCachedView(ResourceIds.ivPreview)));
    }

    /**
     * Looks each view up once and then reuses it. A null lookup is stored but reads back as null,
     * so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
