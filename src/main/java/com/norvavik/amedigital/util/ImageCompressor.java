/*
 * Shrinks an image file to about a requested size, turns it upright according to its EXIF
 * orientation and re-encodes it into a new file. compressImage picks a free path, then calls
 * decodeScaledBitmap, which reads the bounds first, gets a power-of-two subsampling factor from
 * calculateInSampleSize, and then decodes and rotates the pixels. compressImageWithDefaults fills
 * in preset width, height, format and quality before delegating, and output names come from the
 * timestamp naming in FileStorage.
 */
package com.norvavik.amedigital.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;

import androidx.exifinterface.media.ExifInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {
   /**
    * Writes the result into a "compressed" folder beside the source under a timestamp name,
    * prefixed with a counter when that name is already taken.
    * Returns null when the source cannot be decoded, and rethrows I/O errors unchecked.
    */
   public final File compressImage(File imageFile, int reqWidth, int reqHeight, CompressFormat compressFormat, int quality) {
      try {
         Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
         Intrinsics.checkParameterIsNotNull(compressFormat, "compressFormat");
         String imageName = FileStorage.INSTANCE.newImageName();
         // Names have one-second resolution, so a second compression within the same second gets
         // 1_name, then 2_name and so on, the counter growing until a path is free.
         String filePath = imageFile.getParent() + "/compressed/" + imageName;
         for (int i = 1; new File(filePath).exists(); i++) {
            filePath = imageFile.getParent() + "/compressed/" + i + "_" + imageName;
         }
         File actualImage = new File(filePath);
         File parentFile = actualImage.getParentFile();
         if (!parentFile.exists()) {
            parentFile.mkdirs();
         }

         FileOutputStream out = null;
         try {
            out = new FileOutputStream(filePath);
            Bitmap scaledBitmap = this.decodeScaledBitmap(imageFile, reqWidth, reqHeight);
            if (scaledBitmap == null) {
               return null;
            }

            // Quality goes to Bitmap.compress unchanged; JPEG and WEBP read it on the 0 to 100
            // scale, while PNG ignores it.
            scaledBitmap.compress(compressFormat, quality, out);
         } finally {
            // The stream is flushed and closed whether decoding and compression succeed or not.
            if (out != null) {
               out.flush();
               out.close();
            }
         }

         return new File(filePath);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Applies the default width, height, format and quality for each bit set in the mask.
   public static File compressImageWithDefaults(ImageCompressor compressor, File imageFile, int reqWidth, int reqHeight, CompressFormat compressFormat, int quality, int mask, Object marker) {
      // Example: mask 30 sets bits 2, 4, 8 and 16, so all four presets replace the passed values,
      // giving 612 by 816, JPEG, quality 80; bit 1 is not checked.
      if ((mask & 2) != 0) {
         reqWidth = 612;
      }

      if ((mask & 4) != 0) {
         reqHeight = 816;
      }

      if ((mask & 8) != 0) {
         compressFormat = CompressFormat.JPEG;
      }

      if ((mask & 16) != 0) {
         quality = 80;
      }

      return compressor.compressImage(imageFile, reqWidth, reqHeight, compressFormat, quality);
   }

   private final Bitmap decodeScaledBitmap(File file, int reqWidth, int reqHeight) throws java.io.IOException {
      Options options = new Options();
      // The first decode only fills outWidth and outHeight, without allocating pixels, which is
      // all calculateInSampleSize needs.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      options.inSampleSize = this.calculateInSampleSize(options, reqWidth, reqHeight);
      options.inJustDecodeBounds = false;
      // The second decode returns a bitmap reduced by the sample factor in each dimension, or null
      // when the file cannot be decoded.
      Bitmap unscaledBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      Bitmap scaledBitmap = unscaledBitmap;
      if (unscaledBitmap != null) {
         ExifInterface exif = new ExifInterface(file.getAbsolutePath());
         // EXIF orientation 3 means upside down, and 6 and 8 mean a quarter turn one way or the
         // other; any other value, including the default 0 when the tag is missing, leaves the
         // matrix as identity.
         int orientation = exif.getAttributeInt("Orientation", 0);
         Matrix matrix = new Matrix();
         switch(orientation) {
         case 3:
            matrix.postRotate(180.0F);
            break;
         case 6:
            matrix.postRotate(90.0F);
            break;
         case 8:
            matrix.postRotate(270.0F);
         }

         Integer width;
         if (unscaledBitmap != null) {
            width = unscaledBitmap.getWidth();
         } else {
            width = null;
         }

         if (width == null) {
            Intrinsics.throwNpe();
         }

         // createBitmap applies the rotation with filtering to give the upright bitmap, and for
         // orientation 6 or 8 its width and height are swapped relative to the decoded one.
         scaledBitmap = Bitmap.createBitmap(unscaledBitmap, 0, 0, width.intValue(), unscaledBitmap.getHeight(), matrix, true);
      }

      return scaledBitmap;
   }

   // Doubles the sample size while both halved dimensions still reach the requested size.
   private final int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
      int height = options.outHeight;
      int width = options.outWidth;
      int currentWidth = 1;
      // The bounds are the ones stored in the file, before any rotation. Example: a 4000x3000
      // image with 612x816 requested gives halves 2000 and 1500; at factor 1 both reach the
      // request, so the factor becomes 2; at 2, 1500/2=750 is below 816, so 2 is returned. An
      // image within both bounds keeps factor 1.
      if (height > reqHeight || width > reqWidth) {
         int halfHeight = height / 2;

         for(int halfWidth = width / 2; halfHeight / currentWidth >= reqHeight && halfWidth / currentWidth >= reqWidth; currentWidth *= 2) {
         }
      }

      return currentWidth;
   }

   private ImageCompressor() {
   }

   public static final ImageCompressor INSTANCE = new ImageCompressor();

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
