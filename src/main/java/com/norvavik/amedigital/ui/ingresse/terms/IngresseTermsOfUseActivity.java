/*
 * Screen that shows the terms-of-use text passed to it in its intent. onCreate inflates the
 * layout, turns off the base activity's session control, wires the back icon to
 * IngresseTermsBackListener and renders the "INGRESSETERMS" string extra as HTML in the terms text
 * view. Views are found through a per-activity id cache.
 */
package com.norvavik.amedigital.ui.ingresse.terms;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class IngresseTermsOfUseActivity extends SessionBaseActivity {
   private HashMap cachedViews;

   /**
    * Memoises findViewById by id; a null lookup is stored as null, so it is searched for again on
    * the next call.
    */
   public View findCachedViewById(int id) {
      if (this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      View cached = (View)this.cachedViews.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.cachedViews.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_ingresse_terms_of_use);
      this.setSessionControlEnabled(false);
      ((ImageView)this.findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new IngresseTermsBackListener(this));
      TextView termsView = (TextView)this.findCachedViewById(ResourceIds.tvTerms);
      Intrinsics.checkExpressionValueIsNotNull(termsView, "tvTerms");
      // The extra is read without a null check, so if the intent lacks "INGRESSETERMS", null is
      // passed on to setHtmlText.
      TextViewUtilsKt.setHtmlText(termsView, this.getIntent().getStringExtra("INGRESSETERMS"));
   }
}
