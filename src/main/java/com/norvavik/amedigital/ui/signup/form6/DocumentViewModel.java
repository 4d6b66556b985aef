/*
 * Holds the state of the document upload step as LiveData: the signup user, a loading flag, the
 * upload's ResponseStatus and a message. uploadDocument turns loading on and hands the image to
 * UserApi with two callbacks. UploadSuccessHandler and UploadErrorHandler each turn loading off
 * and publish a ResponseStatus, which ResponseStatusObserver in the activity turns into navigation
 * or an error alert.
 */
package com.norvavik.amedigital.ui.signup.form6;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;

import java.io.File;

public final class DocumentViewModel extends ViewModel {
    private final UserApi userRepository;
    private MutableLiveData<NewUser> user;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<ResponseStatus> responseStatus;
    private final MutableLiveData<String> message;

    public DocumentViewModel(UserApi userRepository) {
        this.userRepository = userRepository;
        user = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        responseStatus = new MutableLiveData<>();
        message = new MutableLiveData<>();
    }

    // Gives the upload callbacks access to the private message data
    public static final MutableLiveData<String> getMessage(DocumentViewModel viewModel) {
        return viewModel.message;
    }

    public final MutableLiveData<ResponseStatus> getResponseStatus() {
        return responseStatus;
    }

    public final MutableLiveData<NewUser> getUser() {
        return user;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Set the user before an upload succeeds, or the returned image reference has no user to be
     * stored on.
     */
    public final void setUser(NewUser user) {
        this.user.setValue(user);
    }

    public final void uploadDocument(File image) {
        // LiveData.setValue has to run on the main thread, so call this method from it.
        loading.setValue(Boolean.valueOf(true));
        userRepository.uploadUserPhoto(new UploadSuccessHandler(this), new UploadErrorHandler(this), image);
    }
}
