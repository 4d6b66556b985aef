/*
 * Listens for the NPS validation result and has HomeFragment refresh its NPS through
 * access$refreshNps when the result is a true success.
 */
package com.norvavik.amedigital.ui.main.home;

import com.norvavik.amedigital.ui.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the validated state only for SUCCESS with data equal to true. Other statuses, null, and
 * false are ignored.
 */
final class NpsValidationObserver<T> implements androidx.lifecycle.Observer<Resource<Boolean>> {
    final HomeFragment fragment;

    @Override
    public final void onChanged(Resource<Boolean> resource) {
        Resource.Status status;
        Boolean validated;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            // A switch on an enum throws on null, so the status null check above must stay in
            // front of it.
            switch(status) {
            case SUCCESS:
                validated = resource.getData();
                // areEqual avoids unboxing, so null data does nothing instead of throwing.
                if(Intrinsics.areEqual(validated, Boolean.valueOf(true))) {
                    // Example: SUCCESS with false data or null data leaves the fragment unchanged,
                    // and each true success triggers one refresh.
                    HomeFragment.access$refreshNps(this.fragment);
                }
                break;
            default:
                break;
            }
        }

    }

    NpsValidationObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
