package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.UpdateEmail;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.UserTOTP;
import com.norvavik.amedigital.model.oauth.NewUserByOAuth;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;

import java.io.File;

/**
 * Most calls return g.b.p or g.b.b_2; uploadUserPhoto and loginUser return void and report through
 * handler parameters.
 */
public interface UserApi {

    g.b.b_2 sendForterDevice(ForterUserDevice forterUserDevice);

    g.b.p<UserTOTP> getUserTotp();

    g.b.p<User> updateUserEmail(UpdateEmail updateEmail);

    /**
     * Registration takes the OAuth user, an otp String and the device data together.
     */
    g.b.p<Token> registerOAuthUser(
        NewUserByOAuth newUserByOAuth,
        String otp,
        ForterUserDevice forterUserDevice
    );

    /**
     * getUser takes a tempPassword argument, while getCurrentUser takes none.
     */
    g.b.p<User> getUser(String tempPassword);

    /**
     * The onError handler here receives a Throwable; in loginUser it receives an AmeException.
     */
    void uploadUserPhoto(
        i.f.a.b_2<? super String, i.r> onResponse,
        i.f.a.b_2<? super Throwable, i.r> onError,
        File photoFile
    );

    /**
     * Besides onResponse and onError, this call takes an onFinish handler with no argument.
     */
    void loginUser(
        String email,
        String password,
        String deviceIndentifier,
        ForterUserDevice forterUserDevice,
        i.f.a.b_2<? super Token, i.r> onResponse,
        i.f.a.b_2<? super AmeException, i.r> onError,
        i.f.a.a_2<i.r> onFinish
    );

    /**
     * Logout takes the same deviceIndentifier value passed to loginUser.
     */
    g.b.b_2 logoutUser(String deviceIndentifier);

    g.b.p<User> getCurrentUser();

    g.b.p<Boolean> isUserBlocked();

    g.b.p<PromotionalCashInResponse> getCashInPromotion(String userId);

    g.b.p<Boolean> isUserEnabled();

    g.b.p<User> findUser(String user);

    g.b.b_2 resendVerificationCode();
}
