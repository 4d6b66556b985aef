/*
 * Builds four dialog types; every provide method calls the type's no-argument constructor on each
 * call, so two calls never return the same dialog object.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.dialog.BlackFridayAlert;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.dialog.NpsCommentDialog;
import com.norvavik.amedigital.dialog.NpsScoreDialog;

public final class ProvidersModule {
    public final CustomAlertDialog provideCustomAlertDialog() {
        return new CustomAlertDialog();
    }

    public final BlackFridayAlert provideBlackFridayAlert() {
        return new BlackFridayAlert();
    }

    public final NpsCommentDialog provideNpsCommentDialog() {
        return new NpsCommentDialog();
    }

    public final NpsScoreDialog provideNpsScoreDialog() {
        return new NpsScoreDialog();
    }
}
