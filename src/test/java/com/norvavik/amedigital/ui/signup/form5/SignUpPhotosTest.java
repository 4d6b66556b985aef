package com.norvavik.amedigital.ui.signup.form5;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.signup.form6.SignUpFormDocumentActivity;
import com.norvavik.amedigital.ui.signup.form7.SignUpFormPictureActivity;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

import backend.Store;

/**
 * A user the credit bureau does not approve sends a photo of the document and a selfie;
 * both reach the backend and the sign-up goes on to the account's creation with their ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignUpPhotosTest.PhotoCamera.class)
public class SignUpPhotosTest {

    /** The device's camera: the picture it takes is a JPEG made for the run. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40, 120, 200));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Test
    public void theDocumentPhotoAndTheSelfieAreSentAndTheSignUpGoesOn() throws Exception {
        Store store = AppStarter.backend().store;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device has a back and a front camera.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("24896375173");
        SignUpForm5Activity intro = Robolectric.buildActivity(SignUpForm5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm5Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();
        intro.findViewById(ResourceIds.btNextStep).performClick();
        Intent documentIntent = started(intro);
        assertEquals(SignUpFormDocumentActivity.class.getName(), documentIntent.getComponent().getClassName());

        Activity document = Robolectric.buildActivity(SignUpFormDocumentActivity.class, documentIntent).setup().get();
        Intent pictureIntent = capture(document);
        assertEquals(SignUpFormPictureActivity.class.getName(), pictureIntent.getComponent().getClassName());
        String documentImage = ((NewUser) pictureIntent.getParcelableExtra("KEY_EXTRA_USER")).getDocumentImage();

        Activity selfie = Robolectric.buildActivity(SignUpFormPictureActivity.class, pictureIntent).setup().get();
        Intent next = capture(selfie);
        assertEquals(SuccessSignUpActivity.class.getName(), next.getComponent().getClassName());
        NewUser withPhotos = next.getParcelableExtra("KEY_EXTRA_USER");
        assertEquals("24896375173", withPhotos.getDocumentNumber());
        assertEquals(documentImage, withPhotos.getDocumentImage());
        assertTrue(store.signUps.images.containsKey(documentImage));
        assertTrue(store.signUps.images.containsKey(withPhotos.getPersonImage()));
    }

    @Test
    public void theCameraTakesItsLargestPictureSizeAndThePreviewSizeNearestItsSurface() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        Activity document = Robolectric.buildActivity(SignUpFormDocumentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpFormDocumentActivity.class).putExtra("KEY_EXTRA_USER", new NewUser())).setup().get();
        // The camera's sizes are all 4:3: pictures 320x240, 640x480 and 800x600, previews 320x240
        // and 640x480. The preview's surface is laid out at 640x480.
        SurfaceView preview = (SurfaceView) ((ViewGroup) document.findViewById(ResourceIds.cameraLayout)).getChildAt(0);
        shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBX_8888, 640, 480);

        Camera.Parameters parameters = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK).getParameters();
        assertEquals("800x600", parameters.get("picture-size"));
        assertEquals("640x480", parameters.get("preview-size"));
    }

    /** Takes the picture, sends it and returns the next screen. */
    private static Intent capture(Activity screen) throws InterruptedException {
        screen.findViewById(ResourceIds.btCapture).performClick();
        AppStarter.settle();
        assertTrue(screen.findViewById(ResourceIds.ivPicture).isShown());
        screen.findViewById(ResourceIds.btNextStep).performClick();
        return waitFor(() -> started(screen));
    }
}
