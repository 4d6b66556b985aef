/*
 * Observer for the personal-data state that maps each Resource<User> status to a
 * PersonalDataActivity display method through its static accessors. SUCCESS passes the loaded user
 * and ERROR passes the message.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

final class PersonalDataObserver<T> implements Observer<Resource<User>> {
    final PersonalDataActivity this$0;

    PersonalDataObserver(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Resource<User> resource) {
        // A null resource or a null status is skipped, leaving the screen in its last state.
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch (status) {
                case LOADING:
                    PersonalDataActivity.showLoadingState(this.this$0);
                    return;
                case SUCCESS:
                    // The data goes to showUser as is, and showUser null-checks the user before
                    // reading each field.
                    PersonalDataActivity.showUserState(this.this$0, resource.getData());
                    return;
                case NET_ERROR:
                    PersonalDataActivity.showConnectionErrorState(this.this$0);
                    return;
                case ERROR:
                    PersonalDataActivity.showErrorState(this.this$0, resource.getMessage());
                    return;
                default:
                    return;
            }
        }
    }
}
