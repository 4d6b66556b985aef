/*
 * Click handler for the other bottom-sheet entry: it runs the activity's second-item action, then
 * dismisses the sheet it was created with.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class BottomSheetSecondItemListener implements View.OnClickListener {
    final ChatListActivity activity;
    final BottomSheetDialog dialog;

    BottomSheetSecondItemListener(ChatListActivity chatListActivity, BottomSheetDialog sheetDialog) {
        this.activity = chatListActivity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ChatListActivity.onBottomSheetSecondItem(this.activity);
        // The dismissal runs only after the action returns, so if the action throws, the sheet
        // stays open.
        this.dialog.dismiss();
    }
}
