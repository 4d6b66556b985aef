/*
 * Names, locates and fills the files the app writes to external storage, and holds the folder
 * names, MIME types and extension used for vouchers, boletos, images and PDFs. Generated names
 * come from a timestamp with one-second resolution, so two names made within the same second are
 * equal unless something unique is added, as createTempImageFile does. The string fields are
 * assigned once in the static initializer and afterwards are only read through getters.
 */
package com.norvavik.amedigital.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class FileStorage {
   private static String vouchersDir;
   private static String boletosDir;
   private static String imageMimeType;
   private static String pdfMimeType;
   private static String pdfExtension;
   private static final String documentsDir = "documents";
   private static final String imagesDir = "images";
   public static final FileStorage INSTANCE;

   public final String timestamp() {
      // The pattern yyyyMMddHHmmss gives a fourteen-digit local-time string, and these strings
      // sort in creation order.
      return String.valueOf((new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()));
   }

   public final File createTempImageFile(Context context) throws IOException {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String imageFileName = this.timestamp();
      // This is the app-specific pictures folder, and mkdirs makes sure it exists before the temp
      // file is created inside it.
      File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      storageDir.mkdirs();
      // createTempFile puts a generated part between the timestamp prefix and .jpg, so two calls
      // in the same second still get distinct files.
      File tempFile = File.createTempFile(imageFileName, ".jpg", storageDir);
      Intrinsics.checkExpressionValueIsNotNull(tempFile, "File.createTempFile(imag\u2026Name, \".jpg\", storageDir)");
      return tempFile;
   }

   public final File getExternalDir(String name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      File mediaStorageDir = null;
      // A folder is only attempted when the storage state is "mounted"; any other state returns
      // null.
      if (Intrinsics.areEqual((Object) "mounted", (Object) Environment.getExternalStorageState())) {
         mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString() + "/amedigital", name);
         // mkdirs returns false both when it fails and when the folder already exists, so
         // isDirectory tells the two apart; null means the folder cannot be used.
         if (!mediaStorageDir.mkdirs() && !mediaStorageDir.isDirectory()) {
            mediaStorageDir = null;
         }
      }

      return mediaStorageDir;
   }

   public final String newImageName() {
      return this.timestamp() + ".jpg";
   }

   public final boolean writeResponseToFile(ResponseBody body, File file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      if (body == null) {
         return false;
      } else {
         InputStream inputStream = null;
         FileOutputStream outputStream = null;

         boolean written;
         try {
            try {
               // The copy runs in 4096-byte chunks until read reports -1, then flushes and returns
               // true, and the finally block still closes both streams before that return takes
               // effect.
               byte[] fileReader = new byte[4096];
               inputStream = body.byteStream();
               outputStream = new FileOutputStream(file);

               while(true) {
                  int read = inputStream.read(fileReader);
                  if (read == -1) {
                     outputStream.flush();
                     written = true;
                     return written;
                  }

                  outputStream.write(fileReader, 0, read);
               }
            } catch (IOException e) {
               // A read or write error during the copy gives false.
               written = false;
            } finally {
               // If closing throws, even after a full copy, the exception reaches the outer catch,
               // which turns the result into false.
               if (inputStream != null) {
                  inputStream.close();
               }

               if (outputStream != null) {
                  outputStream.close();
               }

            }
         } catch (IOException e) {
            // closing the streams failed
            written = false;
         }

         return written;
      }
   }

   public final String createFileName(String extension) {
      Intrinsics.checkParameterIsNotNull(extension, "extension");
      // This is the same timestamp as timestamp() with the caller's extension appended as given,
      // so the extension must include its dot, as getPdfExtension() does.
      return (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()) + extension;
   }

   public final String getVouchersDir() {
      return vouchersDir;
   }

   public final String getBoletosDir() {
      return boletosDir;
   }

   public final String getImageMimeType() {
      return imageMimeType;
   }

   public final String getPdfMimeType() {
      return pdfMimeType;
   }

   public final String getPdfExtension() {
      return pdfExtension;
   }

   private FileStorage() {
   }

   static {
      FileStorage instance = new FileStorage();
      INSTANCE = instance;
      vouchersDir = "vouchers";
      boletosDir = "boletos";
      imageMimeType = "image/*";
      pdfMimeType = "application/pdf";
      pdfExtension = ".pdf";
   }
}
