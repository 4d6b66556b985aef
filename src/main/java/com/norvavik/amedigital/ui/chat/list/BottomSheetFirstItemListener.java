/*
 * Click handler for one bottom-sheet entry: it runs the activity's first-item action, then
 * dismisses the sheet it was created with.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class BottomSheetFirstItemListener implements View.OnClickListener {
    final ChatListActivity activity;
    final BottomSheetDialog dialog;

    BottomSheetFirstItemListener(ChatListActivity chatListActivity, BottomSheetDialog sheetDialog) {
        this.activity = chatListActivity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ChatListActivity.onBottomSheetFirstItem(this.activity);
        // The dismissal runs only after the action returns, so if the action throws, the sheet
        // stays open.
        this.dialog.dismiss();
    }
}
