/*
 * Turns the nearby-stores request outcome into a Resource set on the view model's stores LiveData.
 * A success wraps the list, a failure wraps the thrown error, and a generic error wraps a new
 * Exception carrying a fixed Portuguese message.
 */
package com.norvavik.amedigital.ui.storesmap;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Store;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;

public final class StoresLoadCallback extends ResultObserver<ArrayList<Store>> {
    final StoresViewModel viewModel;

    public void onGenericError() {
        this.viewModel.getStoresLiveData().setValue(Resource.factory.error((Throwable)(new Exception("Não foi possível realizar essa operação"))));
    }

    @Override
    public void onSuccess(ArrayList<Store> result) {
        androidx.lifecycle.MutableLiveData<Resource<ArrayList<Store>>> liveData = this.viewModel.getStoresLiveData();
        Resource.Factory factory = Resource.factory;
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        liveData.setValue(factory.success(result));
    }

    @Override
    public void onFailure(Throwable ex) {
        this.viewModel.getStoresLiveData().setValue(Resource.factory.error(ex));
    }

    StoresLoadCallback(StoresViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
