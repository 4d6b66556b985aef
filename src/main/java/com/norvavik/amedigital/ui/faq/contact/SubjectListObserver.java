/*
 * Routes each Resource emitted for the subject list to static FaqClassificationFragment handlers
 * by status. LOADING starts the loading display, SUCCESS passes the subjects on, and ERROR and
 * NET_ERROR each go to their own failure handler.
 */
package com.norvavik.amedigital.ui.faq.contact;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class SubjectListObserver<T> implements Observer<Resource<? extends List<ClassificationSubject>>> {

    @Override
    public final void onChanged(Resource<? extends List<ClassificationSubject>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null resource or a null status is skipped, so the fragment's state stays unchanged.
        if (status != null) {
            switch(status) {
                case LOADING:
                    FaqClassificationFragment.onLoadStarted(owner);
                    break;
                case SUCCESS:
                    // The subject list from getData() is forwarded unchecked and may be null.
                    FaqClassificationFragment.onSubjectsLoaded(owner, resource.getData());
                    break;
                case ERROR:
                    FaqClassificationFragment.onLoadFailed(owner);
                    break;
                case NET_ERROR:
                    FaqClassificationFragment.onConnectionError(owner);
                    break;
                default:
                    break;
            }

        }
    }


    SubjectListObserver(FaqClassificationFragment owner) {
        this.owner = owner;
    }

    final FaqClassificationFragment owner;
}
