/*
 * Maps each balance load result onto HomeFragment. The status ordinal indexes a MainEnumMaps
 * switch table, and the table value picks one of three fragment calls: loaded headers, connection
 * retry or balances error.
 */
package com.norvavik.amedigital.ui.main.home;

import java.util.List;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the balance header from the load result. The type parameter T is never used.
 */
final class BalanceObserver<T> implements Observer<Resource<List<BalanceHeader>>> {
    final HomeFragment this$0;

    BalanceObserver(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Resource<List<BalanceHeader>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null resource or a null status leaves the screen unchanged.
        if (status != null) {
            // Uses the third Status table: 1 shows headers, 2 shows the network error and 3 shows
            // loading. ERROR (4) does nothing.
            int i = MainEnumMaps.$SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$[status.ordinal()];
            if (i == 1) {
                HomeFragment homeFragment = this.this$0;
                List<BalanceHeader> data = resource.getData();
                // A SUCCESS result must carry data. Null data throws NullPointerException.
                if (data == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The list is passed as it is, so an empty list still counts as loaded.
                HomeFragment.access$showBalancesLoaded(homeFragment, data);
            } else if (i == 2) {
                // Table value 2 calls onConnectionRetry with no data or message.
                HomeFragment.access$onConnectionRetry(this.this$0);
            } else if (i == 3) {
                // Table value 3 calls showBalancesError. Any other table value falls through and
                // changes nothing.
                HomeFragment.access$showBalancesError(this.this$0);
            }
        }
    }
}
