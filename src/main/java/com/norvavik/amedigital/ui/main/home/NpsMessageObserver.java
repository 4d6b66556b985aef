/*
 * Reacts to the NPS load result on HomeFragment. The status ordinal indexes a MainEnumMaps switch
 * table. Table value 1 sends the resource message to showNpsError, and table value 2 sends the
 * data to handleNps.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.ui.utils.Resource;

final class NpsMessageObserver<T> implements Observer<Resource<NPS>> {
    final HomeFragment this$0;

    NpsMessageObserver(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<NPS> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            // Uses the second Status table: 1 is ERROR and 2 is SUCCESS. LOADING, NET_ERROR, a
            // null resource and a null status are all ignored.
            int i = MainEnumMaps.$SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[status.ordinal()];
            if (i == 1) {
                // The message is forwarded without a null check.
                HomeFragment.access$showNpsError(this.this$0, resource.getMessage());
            } else if (i == 2) {
                // The data is passed on unchecked and may be null, unlike in BalanceObserver.
                HomeFragment.access$handleNps(this.this$0, resource.getData());
            }
        }
    }
}
