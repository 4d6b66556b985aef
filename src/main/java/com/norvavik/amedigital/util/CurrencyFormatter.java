/*
 * Converts between amounts held as a whole number of cents and Brazilian real text. Formatting
 * moves the decimal point two places and uses the pt-BR currency style, while parsing keeps only
 * the digits, so R$ 1.234,56 parses back to 123456.
 */
package com.norvavik.amedigital.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CurrencyFormatter {
   public static String formatCurrency(Long amount) {
      return formatNullableCurrency(amount);
   }

   public static long parseCurrency(String value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      // Every run of non-digits is removed, including the symbol and both separators, so "R$
      // 1.234,56" becomes "123456".
      String cleanAmount = (new Regex("\\D+")).replace(value, "");
      // Text with no digits at all yields zero instead of a BigDecimal parse error.
      if (cleanAmount.isEmpty()) {
         return 0L;
      }
      return (new BigDecimal(cleanAmount)).longValue();
   }

   public static String formatNullableCurrency(Long amount) {
      // A missing amount is shown as a dash instead of failing.
      if (amount == null) {
         return "-";
      } else {
         NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
         // The value counts cents: 123456 becomes 1234.56 and is then written in Brazilian style
         // as R$ 1.234,56.
         String formatted = numberFormat.format((new BigDecimal(amount.longValue())).movePointLeft(2));
         Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "numberFormat.format(BigD…(value).movePointLeft(2))");
         return formatted;
      }
   }

   private CurrencyFormatter() {
   }

   /**
    * All three public fields refer to this same instance, and every method is static, so none of
    * them is needed to call it.
    */
   public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();
   public static final CurrencyFormatter instance = INSTANCE;
   public static final CurrencyFormatter Companion = INSTANCE;

   public static String format(Long amount) {
      return formatCurrency(amount);
   }

   public static long parse(String value) {
      return parseCurrency(value);
   }
}
