/*
 * Click handler for a passport-session row: when the row is tapped it passes the session it was
 * built with to the supplied listener function, which carries the selection logic.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.view.View;

import com.norvavik.amedigital.model.ingresse.IngresseEventSession;

import kotlin.jvm.functions.Function1;

final class PassportSessionClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      this.listener.invoke(this.session);
   }

   final IngresseEventSession session;
   final Function1 listener;
   final String selectedSessionId;

   PassportSessionClickListener(IngresseEventSession session, Function1 listener, String selectedSessionId) {
      this.session = session;
      this.listener = listener;
      this.selectedSessionId = selectedSessionId;
   }


}
