/*
 * Routes each Resource emitted for a subject's detail to the matching static
 * FaqClassificationFragment handler. LOADING and SUCCESS go to the detail-specific start and
 * loaded handlers, while ERROR and NET_ERROR go to distinct failure handlers, separate from the
 * ones the subject list uses.
 */
package com.norvavik.amedigital.ui.faq.contact;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.faq.SubjectDetail;
import com.norvavik.amedigital.ui.utils.Resource;

final class SubjectDetailObserver<T> implements Observer<Resource<SubjectDetail>> {
    @Override
    public final void onChanged(Resource<SubjectDetail> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // Nothing happens for a null resource or a missing status.
        if (status != null) {
            switch(status) {
                case LOADING:
                    FaqClassificationFragment.onDetailLoadStarted(owner);
                    break;
                case SUCCESS:
                    // The detail from getData() is handed over without a null check.
                    FaqClassificationFragment.onSubjectDetailLoaded(owner, resource.getData());
                    break;
                case ERROR:
                    FaqClassificationFragment.onDetailLoadFailed(owner);
                    break;
                case NET_ERROR:
                    FaqClassificationFragment.onDetailConnectionError(owner);
                    break;
                default:
                    break;
            }

        }
    }


    SubjectDetailObserver(FaqClassificationFragment owner) {
        this.owner = owner;
    }

    final FaqClassificationFragment owner;
}
