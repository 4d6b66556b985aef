/*
 * Creates ViewModels from a map of classes to providers. When the requested class is not an exact
 * key, it falls back to the first registered class that can be assigned to the requested type.
 */
package com.norvavik.amedigital.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import javax.inject.Provider;

public class MultiViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public MultiViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        Intrinsics.checkParameterIsNotNull(creators, "creators");
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        Provider<ViewModel> creator = creators.get(modelClass);

        if (creator == null) {
            // Iteration follows the map's own order, so when several registered classes match, the
            // map decides which one wins. For example, asking for ViewModel itself matches
            // whichever entry comes first.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalStateException("Unknown model class: " + modelClass);
        }

        try {
            // Any exception thrown by the provider is wrapped in a RuntimeException.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
