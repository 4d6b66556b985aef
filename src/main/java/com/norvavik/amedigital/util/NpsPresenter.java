/*
 * Runs a two-step satisfaction survey: a score dialog, then a comment dialog for some answers,
 * with the result handed to a listener. showNps opens the score dialog with this object as its
 * callback, and onSelect stores the score and, depending on the NPS type, either submits at once
 * or opens the comment dialog, whose confirm or skip then submits. One NPS object, created in the
 * constructor, is changed by every step and passed to the listener, so repeated surveys reuse and
 * overwrite it.
 */
package com.norvavik.amedigital.util;

import android.app.Activity;

import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.model.enums.NPSTypeEnum;
import com.norvavik.amedigital.dialog.ConfirmCallback;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.dialog.NpsCommentDialog;
import com.norvavik.amedigital.dialog.NpsScoreDialog;
import com.norvavik.amedigital.dialog.SelectCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NpsPresenter implements SelectCallback, ConfirmCallback {
   private final NPS nps;
   private final Activity activity;
   private final CustomAlertDialog viewDialog;
   private final NpsScoreDialog npsDialog;
   private final NpsCommentDialog npsCommentDialog;
   private final NpsPresenter.UserNpsListener userNpsListener;

   @Override
   public void onCancel() {
      // Cancelling tells the listener first and then closes only the alert dialog; the score and
      // comment dialogs are closed by dismissAll.
      this.userNpsListener.onNpsCancelled();
      this.viewDialog.dismissDialog();
   }

   @Override
   public void onSelect(int score) {
      this.nps.setScore(score);
      // The type is read after the score is stored; PROMOTERS and NEUTRAL submit at once, and both
      // DEFLACTOR types ask for a comment first.
      NPSTypeEnum type = this.nps.getType();
      switch(type) {
      case PROMOTERS:
         this.userNpsListener.onNpsSubmitted(this.nps);
         break;
      case DEFLACTOR_WITHOUT_COMMENTS:
         this.showNpsCommentDialog();
         break;
      case NEUTRAL:
         this.userNpsListener.onNpsSubmitted(this.nps);
         break;
      case DEFLACTOR_WITH_COMMENTS:
         this.showNpsCommentDialog();
      }

   }

   /**
    * Closes all three dialogs without telling the listener.
    */
   public final void dismissAll() {
      this.viewDialog.dismissDialog();
      this.npsDialog.dismiss();
      this.npsCommentDialog.dismiss();
   }

   public final void showNps() {
      this.showNpsDialog();
   }

   private final void showNpsDialog() {
      this.npsDialog.show(this.activity, this);
   }

   private final void showNpsCommentDialog() {
      this.npsCommentDialog.show(this.activity, this);
   }

   @Override
   public void onConfirm(String comment) {
      Intrinsics.checkParameterIsNotNull(comment, "comment");
      this.nps.setComment(comment);
      this.userNpsListener.onNpsSubmitted(this.nps);
   }

   @Override
   public void onSkip() {
      // Skipping stores an empty comment, so a comment from an earlier confirm is not sent again.
      this.nps.setComment("");
      this.userNpsListener.onNpsSubmitted(this.nps);
   }

   public NpsPresenter(Activity activity, CustomAlertDialog viewDialog, NpsScoreDialog npsDialog, NpsCommentDialog npsCommentDialog, NpsPresenter.UserNpsListener userNpsListener) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(viewDialog, "viewDialog");
      Intrinsics.checkParameterIsNotNull(npsDialog, "npsDialog");
      Intrinsics.checkParameterIsNotNull(npsCommentDialog, "npsCommentDialog");
      Intrinsics.checkParameterIsNotNull(userNpsListener, "userNpsListener");
      this.activity = activity;
      this.viewDialog = viewDialog;
      this.npsDialog = npsDialog;
      this.npsCommentDialog = npsCommentDialog;
      this.userNpsListener = userNpsListener;
      this.nps = new NPS(10, "");
   }

   public interface UserNpsListener {
      void onNpsCancelled();

      void onNpsSubmitted(NPS nps);
   }
}
