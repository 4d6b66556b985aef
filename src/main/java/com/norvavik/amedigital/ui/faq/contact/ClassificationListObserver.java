/*
 * Reacts to each Resource emitted for the classification list by routing its status to a static
 * ClassificationFragment handler. LOADING starts the loading display, SUCCESS passes the data on,
 * and ERROR and NET_ERROR go to separate failure handlers.
 */
package com.norvavik.amedigital.ui.faq.contact;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class ClassificationListObserver<T> implements Observer<Resource<? extends List<Classification>>> {
    final ClassificationFragment owner;

    @Override
    public final void onChanged(Resource<? extends List<Classification>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null resource, or one without a status, is ignored and leaves the screen as it was.
        if (status != null) {
            switch(status) {
                case LOADING:
                    ClassificationFragment.onLoadStarted(owner);
                    break;
                case SUCCESS:
                    // getData() is passed on unchecked; the handler receives whatever the resource
                    // holds.
                    ClassificationFragment.onClassificationsLoaded(owner, resource.getData());
                    break;
                case ERROR:
                    ClassificationFragment.onLoadFailed(owner);
                    break;
                case NET_ERROR:
                    ClassificationFragment.onConnectionError(owner);
                    break;
                // Any other status value does nothing.
                default:
                    break;
            }

        }
    }


    ClassificationListObserver(ClassificationFragment owner) {
        this.owner = owner;
    }
}
