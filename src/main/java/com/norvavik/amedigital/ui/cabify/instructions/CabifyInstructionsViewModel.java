/*
 * Holds the instructions state as live data and fills it from a use case. loadInstructions first
 * publishes LOADING, then InstructionsCallback replaces it with SUCCESS or ERROR. The use case is
 * released when the view model is cleared.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.cabify.usecase.GetCabifyDetailsUseCase;
import com.norvavik.amedigital.ui.utils.Resource;

public final class CabifyInstructionsViewModel extends ViewModel {
    private final MutableLiveData<Resource<String>> instructions;
    private final GetCabifyDetailsUseCase getInstructionsUseCase;

    public final MutableLiveData<Resource<String>> getInstructions() {
        return this.instructions;
    }

    public final void loadInstructions() {
        // setValue must run on the main thread; the loading state is set before the use case
        // starts so that observers see it first.
        this.getInstructions().setValue(Resource.factory.loading());
        // runs the use case with its default parameters
        UseCaseExecutor.execute$default(this.getInstructionsUseCase, new InstructionsCallback(this), null, 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the use case once the owning screen is finished for good, not on configuration
        // changes.
        this.getInstructionsUseCase.dispose();
    }


    public CabifyInstructionsViewModel(GetCabifyDetailsUseCase getCabifyInstructionsUseCase) {
        super();
        this.getInstructionsUseCase = getCabifyInstructionsUseCase;
        this.instructions = new MutableLiveData<>();
    }
}
