/*
 * Turns the use case result into the view model's instructions state. A success body is read fully
 * into a string and published as SUCCESS; a failure is published as ERROR carrying the throwable.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class InstructionsCallback extends ResultObserver<ResponseBody> {
    final CabifyInstructionsViewModel viewModel;

    @Override
    public void onSuccess(ResponseBody body) {
        String instructions;
        // A null body is published as SUCCESS with null data, and the activity then shows the
        // error dialog when it tries to render it.
        if (body != null) {
            try {
                instructions = body.string();
            } catch (IOException e) {
                // the read failure is passed on unchecked
                throw new RuntimeException(e);
            }
        } else {
            instructions = null;
        }

        this.viewModel.getInstructions().setValue(Resource.factory.success(instructions));
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getInstructions().setValue(Resource.factory.error(error));
    }


    InstructionsCallback(CabifyInstructionsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
