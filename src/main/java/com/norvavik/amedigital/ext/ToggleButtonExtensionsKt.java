package com.norvavik.amedigital.ext;

import android.os.Build;
import android.text.Html;
import android.widget.ToggleButton;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each setter renders HTML markup. Null text sets an empty string instead of failing.
 */
public final class ToggleButtonExtensionsKt {
   public static final void fromHtmlText(ToggleButton $this$fromHtmlText, String text) {
      Intrinsics.checkParameterIsNotNull($this$fromHtmlText, "$this$fromHtmlText");
      if (text == null) {
         $this$fromHtmlText.setText((CharSequence)"");
      } else if (Build.VERSION.SDK_INT >= 24) {
         $this$fromHtmlText.setText(Html.fromHtml(text, 0));
      } else {
         $this$fromHtmlText.setText(Html.fromHtml(text));
      }

   }

   /**
    * Same rules as fromHtmlText, applied to the label shown when unchecked.
    */
   public static final void fromHtmlTextOff(ToggleButton $this$fromHtmlTextOff, String text) {
      Intrinsics.checkParameterIsNotNull($this$fromHtmlTextOff, "$this$fromHtmlTextOff");
      if (text == null) {
         $this$fromHtmlTextOff.setTextOff((CharSequence)"");
      } else if (Build.VERSION.SDK_INT >= 24) {
         $this$fromHtmlTextOff.setTextOff(Html.fromHtml(text, 0));
      } else {
         $this$fromHtmlTextOff.setTextOff(Html.fromHtml(text));
      }

   }

   /**
    * Same rules as fromHtmlText, applied to the label shown when checked.
    */
   public static final void fromHtmlTextOn(ToggleButton $this$fromHtmlTextOn, String text) {
      Intrinsics.checkParameterIsNotNull($this$fromHtmlTextOn, "$this$fromHtmlTextOn");
      if (text == null) {
         $this$fromHtmlTextOn.setTextOn((CharSequence)"");
      } else if (Build.VERSION.SDK_INT >= 24) {
         $this$fromHtmlTextOn.setTextOn(Html.fromHtml(text, 0));
      } else {
         $this$fromHtmlTextOn.setTextOn(Html.fromHtml(text));
      }

   }
}
