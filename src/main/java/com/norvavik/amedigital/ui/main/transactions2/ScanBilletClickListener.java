/*
 * Click handler on TransactionsFragment that closes the account-type panel and opens the billet
 * scanner. It reads the panel through the fragment's view cache, then starts ScanBilletActivity
 * through IntentLauncher in a new task.
 */
package com.norvavik.amedigital.ui.main.transactions2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.billet.ScanBilletActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

final class ScanBilletClickListener implements View.OnClickListener {
    final TransactionsFragment owner;

    ScanBilletClickListener(TransactionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        LinearLayout accountTypeDialog = (LinearLayout)this.owner.findCachedView(ResourceIds.dialogAccountType);
        Intrinsics.checkExpressionValueIsNotNull(accountTypeDialog, "dialogAccountType");
        // 8 is View.GONE, so the panel is hidden and takes no layout space. The not-null check
        // above throws if the view cannot be found.
        accountTypeDialog.setVisibility(8);
        IntentLauncher instance = IntentLauncher.instance;
        FragmentActivity activity = this.owner.requireActivity();
        Intent intent = new Intent(this.owner.requireContext(), ScanBilletActivity.class);
        instance.startActivityWithNewTask(activity, intent);
    }
}
