/*
 * Action-mode callback that refuses to start an action mode. onCreateActionMode returns false, so
 * the selection or insertion menu is never shown and its cut, copy and paste actions are
 * unavailable. The other methods also decline everything if they are ever called.
 */
package com.norvavik.amedigital.ext;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpActionModeCallback implements ActionMode.Callback {
   /**
    * Package-private, so only code in this package, such as disableCopyPaste, can create one.
    */
   NoOpActionModeCallback() {
   }

   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(menu, "menu");
      return false;
   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(menu, "menu");
      return false;
   }

   @Override
   public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(item, "item");
      return false;
   }

   @Override
   public void onDestroyActionMode(ActionMode mode) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
   }
}
