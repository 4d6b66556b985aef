/*
 * LiveData observer for VerifiedByAmeValidateFragment that differs from LoadStateObserver in its
 * ERROR and SUCCESS handling.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class ResultStateObserver<T>
  implements Observer<Resource<Void>>
{
  final VerifiedByAmeValidateFragment fragment;
  
  ResultStateObserver(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final void onChanged(Resource<Void> paramResource)
  {
    Resource.Status localStatus;
    if (paramResource != null) {
      localStatus = paramResource.getStatus();
    } else {
      localStatus = null;
    }
    // A null resource or status does nothing. NET_ERROR shows the connection error, ERROR goes to
    // processAuthError with the message, LOADING calls closeActivity, SUCCESS only hides the
    // progress indicator, and other statuses are ignored.
    if (localStatus != null) {
      switch (localStatus)
      {
      default: 
        break;
      case NET_ERROR: 
        fragment.showConnectionError();
        break;
      case ERROR: 
        fragment.processAuthError(paramResource.getMessage());
        break;
      case LOADING: 
        fragment.closeActivity();
        break;
      case SUCCESS: 
        fragment.hideProgress();
      }
    }
  }
}
