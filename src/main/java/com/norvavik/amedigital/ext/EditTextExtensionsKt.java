/*
 * Extension helpers for EditText: text-change callbacks, digit extraction, CPF/CNPJ masking, a
 * clear button, and clipboard suppression. Most of them wrap a small listener class from this
 * package and attach it to the field. Text watchers are added rather than replaced, so calling a
 * helper twice registers two watchers.
 */
package com.norvavik.amedigital.ext;

import android.os.Build;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import com.norvavik.amedigital.model.enums.MaskType;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class EditTextExtensionsKt {
   public static final void onTextChange(EditText $this$onTextChange, Function1<? super String, Unit> l) {
      Intrinsics.checkParameterIsNotNull($this$onTextChange, "$this$onTextChange");
      Intrinsics.checkParameterIsNotNull(l, "l");
      // Each call adds one more watcher wrapping l, and earlier watchers stay in place.
      $this$onTextChange.addTextChangedListener((TextWatcher)(new TextChangeWatcher(l)));
   }

   public static final String getOnlyNumbers(EditText $this$onlyNumbers) {
      Intrinsics.checkParameterIsNotNull($this$onlyNumbers, "$this$onlyNumbers");
      String value = getValue($this$onlyNumbers);
      // The pattern removes every run of non-digits, so "123.456-78" becomes "12345678". An empty
      // or all-symbol field gives "".
      return (new Regex("\\D+")).replace((CharSequence)value, "");
   }

   public static final void maskCPFAndCNPJ(EditText $this$maskCPFAndCNPJ, Function1<? super MaskType, Unit> listener) {
      Intrinsics.checkParameterIsNotNull($this$maskCPFAndCNPJ, "$this$maskCPFAndCNPJ");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // The listener is wrapped in MaskTypeCallback to fit the Function1 type that
      // createChangeWatcher takes. The watcher it returns is added to the field.
      $this$maskCPFAndCNPJ.addTextChangedListener(
            MaskFormatter.INSTANCE.createChangeWatcher($this$maskCPFAndCNPJ, (Function1)(new MaskTypeCallback(listener))));
   }

   public static final void setupClearButtonWithAction(EditText $this$setupClearButtonWithAction) {
      Intrinsics.checkParameterIsNotNull($this$setupClearButtonWithAction, "$this$setupClearButtonWithAction");
      // Installs a text watcher and a touch listener. setOnTouchListener replaces any touch
      // listener already set on the field.
      $this$setupClearButtonWithAction.addTextChangedListener((TextWatcher)(new ClearButtonTextWatcher($this$setupClearButtonWithAction)));
      $this$setupClearButtonWithAction.setOnTouchListener((View.OnTouchListener)(new ClearButtonTouchListener($this$setupClearButtonWithAction)));
   }

   public static final String getValue(EditText $this$value) {
      Intrinsics.checkParameterIsNotNull($this$value, "$this$value");
      return $this$value.getText().toString();
   }

   public static final void disableCopyPaste(EditText $this$disableCopyPaste) {
      Intrinsics.checkParameterIsNotNull($this$disableCopyPaste, "$this$disableCopyPaste");
      $this$disableCopyPaste.setCustomSelectionActionModeCallback((ActionMode.Callback)(new NoOpActionModeCallback()));
      // From API 23 the insertion (paste) menu can be blocked as well. Below that, the second call
      // replaces the no-op selection callback with a copy-only one, so copying stays available
      // there.
      if (Build.VERSION.SDK_INT >= 23) {
         $this$disableCopyPaste.setCustomInsertionActionModeCallback((ActionMode.Callback)(new NoOpActionModeCallback()));
      } else {
         $this$disableCopyPaste.setCustomSelectionActionModeCallback((ActionMode.Callback)(new CopyOnlyActionModeCallback()));
      }

      // Turning off long-click removes the usual gesture that opens these menus.
      $this$disableCopyPaste.setLongClickable(false);
   }

   public static final void clearText(EditText $this$clear) {
      Intrinsics.checkParameterIsNotNull($this$clear, "$this$clear");
      // Text watchers attached to the field still fire for this empty text.
      $this$clear.setText((CharSequence)"");
   }
}
