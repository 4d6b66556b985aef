/*
 * Declares user account calls: device registration, TOTP, email update, OAuth registration,
 * lookups, login, logout, status flags, promotions and code resend. The Rx calls return streams
 * for the caller to subscribe to.
 */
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
 * Most calls return io.reactivex.Single or io.reactivex.Completable; uploadUserPhoto and loginUser return void and report through
 * handler parameters.
 */
public interface UserApi {

    io.reactivex.Completable sendForterDevice(ForterUserDevice forterUserDevice);

    io.reactivex.Single<UserTOTP> getUserTotp();

    io.reactivex.Single<User> updateUserEmail(UpdateEmail updateEmail);

    /**
     * Registration combines a NewUserByOAuth, an otp String and a ForterUserDevice, and emits a
     * Token.
     */
    io.reactivex.Single<Token> registerOAuthUser(
        NewUserByOAuth newUserByOAuth,
        String otp,
        ForterUserDevice forterUserDevice
    );

    /**
     * Takes a tempPassword String, while getCurrentUser takes nothing.
     */
    io.reactivex.Single<User> getUser(String tempPassword);

    /**
     * The callbacks are Kotlin Function1 types, so a Java caller's lambdas must return
     * kotlin.Unit.INSTANCE. Success delivers a String, and failure delivers any Throwable.
     */
    void uploadUserPhoto(
        kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onResponse,
        kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError,
        File photoFile
    );

    /**
     * The device parameter is spelled deviceIndentifier, as in logoutUser. Success delivers a
     * Token, and onError receives AmeException rather than a general Throwable. onFinish is a
     * Function0 that takes no argument.
     */
    void loginUser(
        String email,
        String password,
        String deviceIndentifier,
        ForterUserDevice forterUserDevice,
        kotlin.jvm.functions.Function1<? super Token, kotlin.Unit> onResponse,
        kotlin.jvm.functions.Function1<? super AmeException, kotlin.Unit> onError,
        kotlin.jvm.functions.Function0<kotlin.Unit> onFinish
    );

    /**
     * Takes the same deviceIndentifier String as loginUser and reports only completion or error.
     */
    io.reactivex.Completable logoutUser(String deviceIndentifier);

    io.reactivex.Single<User> getCurrentUser();

    /**
     * isUserBlocked and isUserEnabled emit a Boolean through a Single, so the answer arrives only
     * on subscription.
     */
    io.reactivex.Single<Boolean> isUserBlocked();

    io.reactivex.Single<PromotionalCashInResponse> getCashInPromotion(String userId);

    io.reactivex.Single<Boolean> isUserEnabled();

    /**
     * Looks up by a user String and emits a User.
     */
    io.reactivex.Single<User> findUser(String user);

    io.reactivex.Completable resendVerificationCode();
}
