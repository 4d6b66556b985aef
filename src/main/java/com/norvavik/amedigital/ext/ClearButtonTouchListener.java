/*
 * Touch listener that empties an EditText when a finger is lifted within the field's right
 * compound padding, the area where a trailing drawable sits. setupClearButtonWithAction installs
 * it.
 */
package com.norvavik.amedigital.ext;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

final class ClearButtonTouchListener implements View.OnTouchListener {
   final EditText editText;

   // Clears the text when the touch is released over the right compound drawable
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Intrinsics.checkExpressionValueIsNotNull(event, "event");
      // Action 1 is ACTION_UP, so only the release is handled. Returning true there consumes the
      // event. Every other event returns false, so the field's normal touch handling still runs.
      if (event.getAction() == 1)
         if (event.getRawX() >= (float)(this.editText.getRight() - this.editText.getCompoundPaddingRight())) {
            this.editText.setText((CharSequence)"");
            return true;
         }
      return false;
   }
   ClearButtonTouchListener(EditText editText) {
      this.editText = editText;
   }
}
