/*
 * Animates the description's expand/collapse toggle on the detail screen. Each click reads the
 * description's current maxLines. At 5 it builds animators that turn the arrow to 180 degrees and
 * grow maxLines to the activity's description line count; otherwise it turns the arrow back to 0
 * and shrinks to 5. Both animators run for 500 ms and are stored in Ref holders handed in by the
 * creator, so the latest animators stay reachable outside this listener.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Toggles the description between its collapsed height (5 lines) and its full height,
// rotating the expand arrow to match.
final class ExpandCollapseClickListener implements View.OnClickListener {
  final IngresseDetailActivity activity;
  final Ref.ObjectRef expandAnimatorHolder;
  final Ref.ObjectRef collapseAnimatorHolder;

  @Override
  public void onClick(View view) {
    // The local holder first targets the rotation holder and is later reassigned to the maxLines
    // holder, once the rotation has started.
    Ref.ObjectRef animatorHolder = this.expandAnimatorHolder;
    TextView descriptionView = (TextView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.tvIngresseDetailText);
    Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tvIngresseDetailText");
    ObjectAnimator rotationAnimator;
    // The 5-line check picks the direction. Exactly 5 means collapsed, so the arrow turns to 180;
    // any other value, for example an expanded 12, turns it back to 0.
    if (descriptionView.getMaxLines() == 5) {
      rotationAnimator = ObjectAnimator.ofFloat((ImageView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.btExpandIngresseDetail), "rotation", new float[]{180.0F});
      Intrinsics.checkExpressionValueIsNotNull(rotationAnimator, "ObjectAnimator.ofFloat(b…Detail, \"rotation\", 180f)");
    } else {
      rotationAnimator = ObjectAnimator.ofFloat((ImageView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.btExpandIngresseDetail), "rotation", new float[]{0.0F});
      Intrinsics.checkExpressionValueIsNotNull(rotationAnimator, "ObjectAnimator.ofFloat(b…seDetail, \"rotation\", 0f)");
    }

    // The holder is filled first and then configured and started through it, so the animator left
    // in the holder is the one that runs.
    animatorHolder.element = rotationAnimator;
    ((ObjectAnimator)this.expandAnimatorHolder.element).setDuration(500L);
    ((ObjectAnimator)this.expandAnimatorHolder.element).start();
    animatorHolder = this.collapseAnimatorHolder;
    descriptionView = (TextView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.tvIngresseDetailText);
    Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tvIngresseDetailText");
    ObjectAnimator maxLinesAnimator;
    // maxLines has not changed yet because the int animator has only just been built, so this
    // check takes the same branch as the rotation check and keeps the arrow and text in step.
    if (descriptionView.getMaxLines() == 5) {
      // Expanding animates from 5 up to the line count the activity reports, for example 5 to 12,
      // with the int animator stepping through whole line values.
      maxLinesAnimator = ObjectAnimator.ofInt((TextView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.tvIngresseDetailText), "maxLines", new int[]{IngresseDetailActivity.getDescriptionLineCount(this.activity)});
      Intrinsics.checkExpressionValueIsNotNull(maxLinesAnimator, "ObjectAnimator.ofInt(tvI…xt, \"maxLines\", lineSize)");
    } else {
      descriptionView = (TextView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.tvIngresseDetailText);
      Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tvIngresseDetailText");
      TextView lineCountView = (TextView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.tvIngresseDetailText);
      Intrinsics.checkExpressionValueIsNotNull(lineCountView, "tvIngresseDetailText");
      // Before collapsing, maxLines is set to the text's current rendered line count, so the
      // shrink starts from the visible height, for example 12 down to 5.
      descriptionView.setMaxLines(lineCountView.getLineCount());
      maxLinesAnimator = ObjectAnimator.ofInt((TextView)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.tvIngresseDetailText), "maxLines", new int[]{5});
      Intrinsics.checkExpressionValueIsNotNull(maxLinesAnimator, "ObjectAnimator.ofInt(tvI…etailText, \"maxLines\", 5)");
    }

    animatorHolder.element = maxLinesAnimator;
    ((ObjectAnimator)this.collapseAnimatorHolder.element).setDuration(500L);
    ((ObjectAnimator)this.collapseAnimatorHolder.element).start();
  }

  ExpandCollapseClickListener(IngresseDetailActivity activity, Ref.ObjectRef expandAnimatorHolder, Ref.ObjectRef collapseAnimatorHolder) {
    this.activity = activity;
    this.expandAnimatorHolder = expandAnimatorHolder;
    this.collapseAnimatorHolder = collapseAnimatorHolder;
  }
}
