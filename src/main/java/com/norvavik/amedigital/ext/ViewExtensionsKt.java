/*
 * Static View helpers that change visibility either directly or with an animation, and that pick a
 * credit-card background drawable from a CoBrandType. Each method first passes the view to an
 * Intrinsics null check, which throws on null, so callers must pass a real view. The two
 * background methods work the same way: a null type, NORMAL or any constant without its own case
 * falls back to the plain card drawable, and each other listed constant gets its own drawable,
 * which is then set as the view's background.
 */
package com.norvavik.amedigital.ext;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.CoBrandType;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
   /**
    * this.visibility = View.VISIBLE.
    */
   public static final void showView(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$show");
      // 0 is View.VISIBLE.
      view.setVisibility(0);
   }

   /**
    * this.visibility = View.GONE.
    */
   public static final void dismissView(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$dismiss");
      // 8 is View.GONE, so the view also stops taking layout space.
      view.setVisibility(8);
   }

   /**
    * this.visibility = View.GONE.
    */
   public static final void hideView(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$hide");
      // Identical to dismissView: GONE rather than INVISIBLE, so the layout collapses around the
      // view.
      view.setVisibility(8);
   }

   /**
    * Show the view with a fade in animation.
    */
   public static final void showWithFadeIn(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$showFadeIn");
      // The view is made visible before the animation starts, because an animation on a GONE view
      // is not drawn.
      view.setVisibility(0);
      Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in_translate_y);
      // Any running animation, such as an unfinished fade-out, is cleared first so it cannot
      // overlap this one.
      view.clearAnimation();
      animation.setAnimationListener(new VisibilityOnAnimationEnd(view));
      view.startAnimation(animation);
      // Clickability is restored here and removed again by hideWithFadeOut, so the two calls work
      // as a pair.
      view.setClickable(true);
   }

   /**
    * Hide the view with a fade out animation.
    */
   public static final void hideWithFadeOut(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$hideFadeOut");
      // A view that is already GONE is left alone, so repeated calls do not restart the fade-out
      // or touch clickability again.
      if (!(view.getVisibility() == 8)) {
         Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);
         view.clearAnimation();
         // Visibility becomes GONE before the fade-out starts, so layout and any visibility check
         // already treat the view as hidden.
         view.setVisibility(8);
         view.startAnimation(animation);
         view.setClickable(false);
      }
   }

   public static final void setBrandCreditCardBackground(View view, CoBrandType type) {
      Intrinsics.checkParameterIsNotNull(view, "$this$setBrandCreditCardBackgroundColor");
      Drawable drawable;
      // A null type takes the else branch below, because a switch on a null enum would throw.
      if (type != null) {
         switch(type){
         case SHOPTIME:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_shoptime_item);
            break;
         case SUBMARINO:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_submarino_item);
            break;
         // A constant without its own case falls back to the same plain drawable as NORMAL.
         default:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_item);
            break;
         case NORMAL:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_item);
            break;
         case AMERICANAS:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_americanas_item);
            break;
         case SOU_BARATO:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_sou_barato_item);
         }
      } else {
         drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.background_credit_card_item);
      }

      view.setBackground(drawable);
   }

   public static final void setPromotionalCardBackgroundImage(View view, CoBrandType type) {
      Intrinsics.checkParameterIsNotNull(view, "$this$setPromotionalCardBackgroundImage");
      Drawable drawable;
      // Uses the same null guard and fallback as setBrandCreditCardBackground, but picks from the
      // bg_*_card and credit_card drawables.
      if (type != null) {
         switch(type){
         case SHOPTIME:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_shoptime_card);
            break;
         case SUBMARINO:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_submarino_card);
            break;
         default:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.credit_card);
            break;
         case NORMAL:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.credit_card);
            break;
         case AMERICANAS:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_americanas_card);
            break;
         case SOU_BARATO:
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_sou_barato_card);
         }
      } else {
         drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.credit_card);
      }

      view.setBackground(drawable);
   }
}
