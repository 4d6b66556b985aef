/*
 * Sets a ToggleButton's displayed text, its unchecked label or its checked label from an HTML
 * string. All three functions follow the same path. A null string becomes empty text. API 24 and
 * later parse with Html.fromHtml and flag 0. Older releases use the one-argument form, which was
 * deprecated in API 24.
 */
package com.norvavik.amedigital.ext;

import android.os.Build;
import android.text.Html;
import android.widget.ToggleButton;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleButtonExtensionsKt {
   public static final void setHtmlText(ToggleButton $this$setHtmlText, String text) {
      Intrinsics.checkParameterIsNotNull($this$setHtmlText, "$this$setHtmlText");
      // A null string clears the label rather than being passed to fromHtml.
      if (text == null) {
         // ToggleButton can replace the visible text with its on or off label when the checked
         // state changes, so text set here may not last.
         $this$setHtmlText.setText((CharSequence)"");
      } else if (Build.VERSION.SDK_INT >= 24) {
         // Flag 0 is FROM_HTML_MODE_LEGACY. It matches the behaviour of the one-argument call used
         // on older releases.
         $this$setHtmlText.setText(Html.fromHtml(text, 0));
      } else {
         $this$setHtmlText.setText(Html.fromHtml(text));
      }

   }

   /**
    * Same rules as setHtmlText, applied to the label shown when unchecked.
    */
   public static final void setHtmlTextOff(ToggleButton $this$setHtmlTextOff, String text) {
      Intrinsics.checkParameterIsNotNull($this$setHtmlTextOff, "$this$setHtmlTextOff");
      if (text == null) {
         $this$setHtmlTextOff.setTextOff((CharSequence)"");
      } else if (Build.VERSION.SDK_INT >= 24) {
         $this$setHtmlTextOff.setTextOff(Html.fromHtml(text, 0));
      } else {
         $this$setHtmlTextOff.setTextOff(Html.fromHtml(text));
      }

   }

   /**
    * Same rules as setHtmlText, applied to the label shown when checked.
    */
   public static final void setHtmlTextOn(ToggleButton $this$setHtmlTextOn, String text) {
      Intrinsics.checkParameterIsNotNull($this$setHtmlTextOn, "$this$setHtmlTextOn");
      if (text == null) {
         $this$setHtmlTextOn.setTextOn((CharSequence)"");
      } else if (Build.VERSION.SDK_INT >= 24) {
         $this$setHtmlTextOn.setTextOn(Html.fromHtml(text, 0));
      } else {
         $this$setHtmlTextOn.setTextOn(Html.fromHtml(text));
      }

   }
}
