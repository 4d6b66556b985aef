/*
 * Hosts the AmePlus flow. onCreate inflates the layout, wires the close icon to back navigation
 * and reads the user from the launching intent; on a fresh start it also adds
 * BecomeAmePlusFragment to the container. When a returning activity delivers result code 2332, it
 * adds ConfirmAmePlusFragment with the process id from the returned data. Views are found through
 * a lazily created id-to-view cache. showLoading and hideLoading toggle the shared loading
 * container on behalf of the fragments.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import java.util.HashMap;

public final class BecomeAmePlusActivity extends SessionBaseActivity {
   /**
    * Created on the first lookup, it maps view ids to views so that repeated lookups skip
    * findViewById.
    */
   private HashMap _$_findViewCache;
   private User user;

   private final void loadUser() {
      // The user comes from the launching intent. If the extra is missing, getAmePlusUser() returns null.
      this.user = (User)this.getIntent().getParcelableExtra("KEY_EXTRA_USER");
   }

   // Bit 0 of the mask selects the default (null) process id
   public static void showBioAccessFragmentDefault(BecomeAmePlusActivity activity, String processId, int mask, Object marker) {
      // Other mask bits and marker are not read. For example, mask 1 opens the confirmation
      // fragment with a null id, while mask 0 passes processId through unchanged.
      if ((mask & 1) != 0) {
         processId = null;
      }

      activity.showBioAccessFragment(processId);
   }

   private final void showInitialFragment() {
      androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      int containerId = R.id.becomeAmePlusContainer;
      // add stacks the fragment in the container instead of replacing what is there, and nothing
      // is put on the back stack.
      transaction.add(containerId, new BecomeAmePlusFragment());
      transaction.commit();
   }

   private final void setupListeners() {
      ((ImageView)this._$_findCachedViewById(ResourceIds.ivClose)).setOnClickListener(new BackClickListener(this));
   }

   public final void showBioAccessFragment(String processId) {
      androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      int containerId = R.id.becomeAmePlusContainer;
      transaction.add(containerId, ConfirmAmePlusFragment.Companion.newInstance(processId));
      transaction.commit();
   }

   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(viewId);
      View view;
      if (cachedView == null) {
         view = this.findViewById(viewId);
         // A missing view is stored as null, so the next lookup misses the cache and calls
         // findViewById again.
         this._$_findViewCache.put(viewId, view);
      } else {
         view = cachedView;
      }

      return view;
   }

   public final User getAmePlusUser() {
      return this.user;
   }

   public final void hideLoading() {
      LinearLayout containerLoading = (LinearLayout)this._$_findCachedViewById(ResourceIds.containerLoading);
      // 8 is View.GONE, and the 0 in showLoading is View.VISIBLE.
      containerLoading.setVisibility(8);
   }

   public final void showLoading() {
      LinearLayout containerLoading = (LinearLayout)this._$_findCachedViewById(ResourceIds.containerLoading);
      containerLoading.setVisibility(0);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Other result codes are ignored. A null data intent still opens the confirmation fragment,
      // with a null process id.
      if (resultCode == 2332) {
         String processId;
         if (data != null) {
            processId = data.getStringExtra("KEY_EXTRA_BIO_ACCESS_PROCESS_ID");
         } else {
            processId = null;
         }

         this.showBioAccessFragment(processId);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_become_ame_plus);
      this.setupListeners();
      this.loadUser();
      // This is skipped on recreation, where the fragment manager restores the fragments already
      // added; running it would stack a second intro fragment.
      if (savedInstanceState == null) {
         this.showInitialFragment();
      }

   }
}
