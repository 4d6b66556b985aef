/*
 * LiveData observer that turns each Resource status of the category list into a call on
 * EgiftCategoriesFragment. SUCCESS renders the data, LOADING shows the progress indicator, and
 * ERROR shows a dialog with the message.
 */
package com.norvavik.amedigital.ui.egift.categories;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class CategoryObserver<T> implements Observer<Resource<List<EgiftCategory>>> {
    final EgiftCategoriesFragment fragment;

    CategoryObserver(EgiftCategoriesFragment egiftCategoriesFragment) {
        this.fragment = egiftCategoriesFragment;
    }

    @Override
    public final void onChanged(Resource<List<EgiftCategory>> resource) {
        Resource.Status screen = resource.getStatus();
        // A status other than these three falls through and changes nothing on screen.
        switch (screen) {
            case SUCCESS:
                this.fragment.renderCategories(resource.getData());
                return;
            case LOADING:
                this.fragment.showProgress();
                return;
            case ERROR:
                this.fragment.showErrorDialog(resource.getMessage());
                return;
        }
    }
}
