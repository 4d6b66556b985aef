/*
 * Process-wide holder for the bio-access capture flow. Static fields keep processId,
 * customProcessId, cpfCnpj and one stored file path per captured photo, and the build methods turn
 * a stored path into a request carrying the image as JPEG Base64. Callers must set values through
 * the setters before building; each getter or build step throws
 * UninitializedPropertyAccessException for a value that is still unset. All state is static, so
 * every caller shares it and it stays until overwritten. Decoding goes through
 * CameraController.decoder, bounded by maxWidth and maxHeight.
 */
package com.norvavik.amedigital.ui.bioaccess.photo.data;

import android.graphics.Bitmap;
import android.util.Base64;

import com.norvavik.amedigital.camera.CameraController;
import com.norvavik.amedigital.model.bioaccess.DocumentStatusType;
import com.norvavik.amedigital.model.bioaccess.DocumentType;
import com.norvavik.amedigital.model.bioaccess.PhotoType;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessVbaSelfieRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BioAccessPhotoStore {
    /**
     * The one instance, created in the static initializer; the constructor is private.
     */
    public static final BioAccessPhotoStore INSTANCE;
    public static String processId;
    public static String customProcessId;
    /**
     * The build methods pass this field and the next three to encodeImageToBase64 as file paths,
     * so they must hold paths, not Base64 text.
     */
    public static String selfieImageBase64;
    public static String cnhImageBase64;
    public static String rgFrontImageBase64;
    public static String rgBackImageBase64;
    public static String cpfCnpj;
    /**
     * Both bounds stay 0 until setMaxWidth or setMaxHeight is called. Whatever value they hold is
     * passed to decodeFile unchanged.
     */
    private static int maxWidth;
    private static int maxHeight;

    public final void setMaxHeight(int value) {
        maxHeight = value;
    }

    public final void setMaxWidth(int value) {
        maxWidth = value;
    }

    /**
     * This getter and getProcessId throw UninitializedPropertyAccessException naming the field
     * when it is unset, instead of returning null.
     */
    public final String getCpfCnpj() {
        String cpfCnpj = BioAccessPhotoStore.cpfCnpj;
        if (cpfCnpj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cpfCnpj");
            return null;
        } else {
            return cpfCnpj;
        }
    }

    public final String getProcessId() {
        String processId = BioAccessPhotoStore.processId;
        if (processId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("processId");
            return null;
        } else {
            return processId;
        }
    }

    /**
     * Decodes the file within the size bounds, compresses it as JPEG at quality 40, and encodes
     * the bytes with flag 0 (Base64.DEFAULT, which wraps lines). If the decoder returns null, the
     * stream stays empty and the result is an empty string. Any Exception or OutOfMemoryError is
     * printed and also yields the empty string, so a failed decode of a large image does not end
     * the process, and an empty string is the only sign of failure.
     */
    @NotNull
    public final String encodeImageToBase64(@NotNull String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        String imageBase64 = "";
        try {
            Bitmap bm = CameraController.decoder.decodeFile(filePath, maxWidth, maxHeight);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bm != null) {
                bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
            }

            byte[] byteArrayImage = baos.toByteArray();
            imageBase64 = Base64.encodeToString(byteArrayImage, 0);
            Intrinsics.checkExpressionValueIsNotNull((Object)imageBase64, "Base64.encodeToString(ou…eArray(), Base64.DEFAULT)");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return imageBase64;
    }

    /**
     * Picks the photo by matching photoType exactly against PhotoType enum names. "CNH" and
     * "RGBACK" build requests with status PENDING, while "RGFRONT" gets OPEN, and each carries its
     * matching DocumentType. Any other string, such as "SELFIE" or "cnh", returns null. In each
     * branch the path is checked and encoded before processId and customProcessId are checked, so
     * a missing id throws only after the encoding work is done.
     */
    @Nullable
    public final BioAccessDocumentRequest buildDocumentRequest(@NotNull String photoType) {
        Intrinsics.checkParameterIsNotNull(photoType, "photoType");
        if (Intrinsics.areEqual(photoType, PhotoType.CNH.name())) {
            String cnhImagePath = cnhImageBase64;
            if (cnhImagePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cnhImageBase64");
            }

            String cnhImage = this.encodeImageToBase64(cnhImagePath);
            String currentProcessId = processId;
            if (currentProcessId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("processId");
            }

            String status = DocumentStatusType.PENDING.name();
            String documentType = DocumentType.CNH.name();
            String currentCustomProcessId = customProcessId;
            if (currentCustomProcessId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customProcessId");
            }

            return new BioAccessDocumentRequest(cnhImage, currentProcessId, status, documentType, currentCustomProcessId);
        } else if (Intrinsics.areEqual(photoType, PhotoType.RGFRONT.name())) {
            String rgFrontImagePath = rgFrontImageBase64;
            if (rgFrontImagePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rgFrontImageBase64");
            }

            String rgFrontImage = this.encodeImageToBase64(rgFrontImagePath);
            String currentProcessId = processId;
            if (currentProcessId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("processId");
            }

            String status = DocumentStatusType.OPEN.name();
            String documentType = DocumentType.RG_FRENTE.name();
            String currentCustomProcessId = customProcessId;
            if (currentCustomProcessId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customProcessId");
            }

            return new BioAccessDocumentRequest(rgFrontImage, currentProcessId, status, documentType, currentCustomProcessId);
        } else if (Intrinsics.areEqual(photoType, PhotoType.RGBACK.name())) {
            String rgBackImagePath = rgBackImageBase64;
            if (rgBackImagePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rgBackImageBase64");
            }

            String rgBackImage = this.encodeImageToBase64(rgBackImagePath);
            String currentProcessId = processId;
            if (currentProcessId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("processId");
            }

            String status = DocumentStatusType.PENDING.name();
            String documentType = DocumentType.RG_VERSO.name();
            String currentCustomProcessId = customProcessId;
            if (currentCustomProcessId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customProcessId");
            }

            return new BioAccessDocumentRequest(rgBackImage, currentProcessId, status, documentType, currentCustomProcessId);
        } else {
            return (BioAccessDocumentRequest)null;
        }
    }

    /**
     * Encodes the stored selfie path and wraps it in a selfie request. An unset path throws before
     * any decoding starts.
     */
    @NotNull
    public final BioAccessSelfieRequest buildSelfieRequest() {
        String selfieImagePath = selfieImageBase64;
        if (selfieImagePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selfieImageBase64");
        }

        String imageBase64 = this.encodeImageToBase64(selfieImagePath);
        return new BioAccessSelfieRequest(imageBase64);
    }

    /**
     * Encodes the same stored selfie path as buildSelfieRequest; the two differ only in the
     * request type they return.
     */
    @NotNull
    public final BioAccessVbaSelfieRequest buildVbaSelfieRequest() {
        String selfieImagePath = selfieImageBase64;
        if (selfieImagePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selfieImageBase64");
        }

        String imageBase64 = this.encodeImageToBase64(selfieImagePath);
        return new BioAccessVbaSelfieRequest(imageBase64);
    }

    /**
     * Each setter rejects null through checkParameterIsNotNull, so a field that has been set can
     * be replaced but never cleared back to unset.
     */
    public final void setCnhImageBase64(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        cnhImageBase64 = value;
    }

    public final void setCpfCnpj(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        cpfCnpj = value;
    }

    public final void setCustomProcessId(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        customProcessId = value;
    }

    public final void setProcessId(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        processId = value;
    }

    public final void setRgBackImageBase64(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        rgBackImageBase64 = value;
    }

    public final void setRgFrontImageBase64(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        rgFrontImageBase64 = value;
    }

    public final void setSelfieImageBase64(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        selfieImageBase64 = value;
    }

    private BioAccessPhotoStore() {
    }

    static {
        // Created eagerly when the class loads, so INSTANCE is never null.
        BioAccessPhotoStore store = new BioAccessPhotoStore();
        INSTANCE = store;
    }
}
