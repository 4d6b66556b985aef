/*
 * Action-mode callback that rebuilds the text-selection menu so that copy is its only entry.
 * disableCopyPaste installs it as the selection callback on releases below API 23.
 */
package com.norvavik.amedigital.ext;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import kotlin.jvm.internal.Intrinsics;

public final class CopyOnlyActionModeCallback implements ActionMode.Callback {
   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(menu, "menu");
      // Returning true lets the action mode start, which is needed for onPrepareActionMode to run
      // and rewrite the menu.
      return true;
   }

   @Override
   public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(item, "item");
      // Returns false, so a click on the remaining copy item is left to the framework's default
      // handling.
      return false;
   }

   @Override
   public void onDestroyActionMode(ActionMode mode) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(menu, "menu");

      // Keep only the copy entry in the menu
      try {
         MenuItem copyItem = menu.findItem(android.R.id.copy);
         Intrinsics.checkExpressionValueIsNotNull(copyItem, "copyItem");
         // The title is read before clear(), because clearing the menu drops the item. The copy
         // entry is then added again with the same id and label.
         CharSequence title = copyItem.getTitle();
         menu.clear();
         menu.add(0, android.R.id.copy, 0, title);
      } catch (Exception e) {
         ;
      }

      // Returns true even when the rewrite failed, so the mode is still shown.
      return true;
   }
}
