/*
 * Parses and formats date-times in the minute-precision pattern yyyy-MM-dd'T'HH:mm, read and
 * written in the device's default time zone. Each call builds its own formatter, so no formatter
 * state is shared between calls.
 */
package com.norvavik.amedigital.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
   public final Calendar parseDateTime(String date) {
      try {
         Intrinsics.checkParameterIsNotNull(date, "date");
         Calendar calendar = Calendar.getInstance();
         // Text that does not match the pattern raises ParseException, which the catch below
         // rethrows unchecked so callers need no throws clause.
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
         Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
         calendar.setTime(sdf.parse(date));
         return calendar;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final String formatDateTime(Calendar calendar) {
      Intrinsics.checkParameterIsNotNull(calendar, "calendar");
      // Seconds and milliseconds are dropped, so formatting a parsed value gives back its input,
      // but a Calendar with seconds loses them.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
      String formatted = sdf.format(calendar.getTime());
      Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "sdf.format(calendar.time)");
      return formatted;
   }

   private DateFormatter() {
   }

   public static final DateFormatter INSTANCE = new DateFormatter();

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
