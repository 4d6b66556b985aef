/*
 * Observes the view model's event state and routes each Resource to the activity by status.
 * LOADING goes to onLoadingStarted, SUCCESS goes to onEventLoaded with the data, and both ERROR
 * and NET_ERROR go to onErrorReceived with the message.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.ui.utils.Resource;

final class ResourceStateObserver<T> implements Observer<Resource<IngresseEvent>> {
   @Override
   public void onChanged(Resource<IngresseEvent> it) {
       Resource.Status string = it.getStatus();
       switch(string) {
           case LOADING:
               IngresseDetailActivity.onLoadingStarted(this.activity);
               return;
           case SUCCESS:
               IngresseDetailActivity.onEventLoaded(this.activity, it.getData());
               return;
           case ERROR:
               IngresseDetailActivity.onErrorReceived(this.activity, it.getMessage());
               return;
           // After the call, NET_ERROR falls into the empty default case, so it ends the same way
           // as ERROR.
           case NET_ERROR:
               IngresseDetailActivity.onErrorReceived(this.activity, it.getMessage());
           default:
       }
   }

   final IngresseDetailActivity activity;

   ResourceStateObserver(IngresseDetailActivity activity) {
      this.activity = activity;
   }


}
