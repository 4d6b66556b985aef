/*
 * Observer that CabifyActivity attaches to the rule LiveData. A success stores the rule on the
 * activity and, when it is not null, starts a balance load with its cashback flag. Errors open the
 * error dialog with the resource message, or with the generic text for network errors.
 */
package com.norvavik.amedigital.ui.cabify;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

final class RuleObserver<T> implements Observer<Resource<CustomTransactionRule>> {
  final CabifyActivity activity;

  @Override
  public final void onChanged(final Resource<CustomTransactionRule> resource) {
    switch (resource.getStatus()) {
      case ERROR: {
        CabifyActivity.access$showError(this.activity, resource.getMessage());
        break;
      }
      case NET_ERROR: {
        CabifyActivity.access$showError(this.activity, (String) null);
        break;
      }
      case SUCCESS: {
        CabifyActivity.access$setTransactionRule$p(this.activity, resource.getData());
        final CustomTransactionRule transactionRule;
        // Read back through the accessor, so a null rule skips the balance load here; a later
        // reloadBalances then treats it as cashback allowed.
        if ((transactionRule = CabifyActivity.access$getTransactionRule$p(this.activity)) != null) {
          this.activity.getCabifyViewModel().loadBalances(transactionRule.getCanReceiveCashback());
        }
        break;
      }
      default: {
        break;
      }
    }
  }

  RuleObserver(final CabifyActivity activity) {
    this.activity = activity;
  }
}
