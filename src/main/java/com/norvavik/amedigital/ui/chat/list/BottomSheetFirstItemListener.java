package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

import com.google.android.material.bottomsheet.h_2;

final class BottomSheetFirstItemListener implements View.OnClickListener {
    final ChatListActivity activity;
    final h_2 dialog;

    BottomSheetFirstItemListener(ChatListActivity chatListActivity, h_2 sheetDialog) {
        this.activity = chatListActivity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // The activity's first-item action runs while the sheet is still showing; dismissal comes
        // after.
        ChatListActivity.onBottomSheetFirstItem(this.activity);
        this.dialog.dismiss();
    }
}
