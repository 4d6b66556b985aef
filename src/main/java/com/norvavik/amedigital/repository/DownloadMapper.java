/*
 * Saves a downloaded response body as a PDF file in the boletos directory under external storage.
 * It returns the write result together with the file. The file name comes from FileStorage with
 * the PDF extension.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.util.FileStorage;

import java.io.File;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

final class DownloadMapper<T, R> implements Function {
   public static final DownloadMapper INSTANCE = new DownloadMapper();

   public final DownloadResponse apply(ResponseBody body) {
      Intrinsics.checkParameterIsNotNull(body, "it");
      FileStorage storage = FileStorage.INSTANCE;
      File directory = storage.getExternalDir(storage.getBoletosDir());
      FileStorage fileStorage = FileStorage.INSTANCE;
      File file = new File(directory, fileStorage.createFileName(fileStorage.getPdfExtension()));
      // The file is returned even when the write fails, so callers must check the flag before
      // opening it.
      boolean written = FileStorage.INSTANCE.writeResponseToFile(body, file);
      return new DownloadResponse(written, file);
   }

   @Override
   public Object apply(Object body) {
      return this.apply((ResponseBody)body);
   }
}
