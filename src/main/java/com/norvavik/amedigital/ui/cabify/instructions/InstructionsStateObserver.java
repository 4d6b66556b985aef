/*
 * Maps each instructions state to the screen: LOADING shows the panel, SUCCESS renders the data
 * (null or empty data leads to the error dialog), and ERROR shows the dialog.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class InstructionsStateObserver<T> implements Observer<Resource<String>> {
    final CabifyInstructionsActivity activity;

    @Override
    public final void onChanged(Resource<String> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                CabifyInstructionsActivity.showLoadingState(this.activity);
                break;
            case SUCCESS:
                CabifyInstructionsActivity.showInstructions(this.activity, resource.getData());
                break;
            case ERROR:
                CabifyInstructionsActivity.showErrorState(this.activity);
                break;
            // Any other status leaves the screen unchanged.
            default:
                break;
        }

    }


    InstructionsStateObserver(CabifyInstructionsActivity activity) {
        this.activity = activity;
    }
}
