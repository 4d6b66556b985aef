/*
 * Observer of the productError LiveData. Each throwable is mapped to an AmeException, and the
 * localized message of the exception it wraps is shown in the fragment's error dialog.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.util.ErrorMapper;

final class ProductErrorObserver<T> implements Observer<Throwable> {
    final EgiftProductsFragment fragment;

    ProductErrorObserver(EgiftProductsFragment egiftProductsFragment) {
        this.fragment = egiftProductsFragment;
    }

    @Override
    public final void onChanged(Throwable it) {
        AmeException ameException = ErrorMapper.instance.toAmeException(it);
        Throwable exception = ameException.getException();
        // When the mapped AmeException holds no exception, the dialog is given a null message.
        this.fragment.showErrorDialog(exception != null ? exception.getLocalizedMessage() : null);
    }
}
