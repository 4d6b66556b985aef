/*
 * Reacts to the email-validation status by either opening up the main screen or reporting an
 * error. On success it hides the not-valid banner, reselects the current bottom tab, syncs the
 * user id and shows the menu container, in that order.
 */
package com.norvavik.amedigital.ui.main;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ResponseStatus;

final class EmailValidationStatusObserver implements Observer<ResponseStatus> {
    final MainActivity activity;

    EmailValidationStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ResponseStatus status) {
        if (status == null) {
            throw new NullPointerException();
        }
        if (status.getSuccess()) {
            ScrollView containerEmailNotValid = (ScrollView) this.activity._$_findCachedViewById(ResourceIds.containerEmailNotValid);
            containerEmailNotValid.setVisibility(View.GONE);
            View selectedView = this.activity.getSelectedView();
            // Success needs getSelectedView to return a view; a null view throws a
            // NullPointerException after the banner is hidden but before the tab is reselected.
            if (selectedView == null) {
                throw new NullPointerException();
            }
            this.activity.onBottomItemSelected(selectedView);
            this.activity.syncUserId();
            this.activity.showMenuContainer();
        } else if (!"not_validated_email".equals(status.getMessage())) {
            this.activity.showMenuContainer();
            CustomAlertDialog dialog = this.activity.getMessageAlert();
            Activity context = this.activity;
            dialog.showAlert(context, context.getString(R.string.generic_title_message_error), status.getMessage(),
                    this.activity.getString(R.string.ok_label), this.activity.createSecondaryClickListener(), true);
        }
    }
}
