/*
 * Observer that CabifyActivity attaches to the balance LiveData. It shows a loading text, writes a
 * successful amount into the balance view, and answers a network error by asking the activity for
 * a fresh load.
 */
package com.norvavik.amedigital.ui.cabify;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceObserver<T> implements Observer<Resource<Long>> {
  final CabifyActivity activity;

  /**
   * Cleared again by each success, so a later network error may once more trigger a reload.
   */
  private boolean retriedAfterNetError;

  @Override
  public final void onChanged(final Resource<Long> resource) {
    switch (resource.getStatus()) {
      case SUCCESS: {
        this.retriedAfterNetError = false;
        CabifyActivity.access$updateBalance(this.activity, resource.getData());
        break;
      }
      // A network error starts one more load until a load succeeds.
      case NET_ERROR: {
        if (!this.retriedAfterNetError) {
          this.retriedAfterNetError = true;
          CabifyActivity.access$reloadBalances(this.activity);
        }
        break;
      }
      case LOADING: {
        CabifyActivity.access$setLoadingBalanceText(this.activity);
        break;
      }
      // ERROR and any other status leave the screen unchanged, so a failed balance shows no
      // message.
      default: {
        break;
      }
    }
  }

  BalanceObserver(final CabifyActivity activity) {
    this.activity = activity;
  }
}
