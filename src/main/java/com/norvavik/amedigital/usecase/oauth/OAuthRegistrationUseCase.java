/*
 * Registers a new user who signs in through OAuth and returns the resulting Token as an RxJava
 * Single. The caller packs the SMS code, the OAuth user data and the device object into a Params
 * value. buildUseCaseObservable unpacks them and passes all three to UserApi.registerOAuthUser.
 * This class only hands the PostExecutionThread to the UseCaseExecutor base and does not use it
 * itself.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.oauth.NewUserByOAuth;

import io.reactivex.Single;

import java.util.Objects;

public final class OAuthRegistrationUseCase extends UseCaseExecutor<Token, OAuthRegistrationUseCase.Params> {

    /**
     * Backing API for the registration call. It is set once in the constructor and never replaced.
     */
    private final UserApi userRepository;

    public OAuthRegistrationUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
        super(postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    public Single<Token> buildUseCaseObservable(Params params) {
        // A null Params throws here, synchronously, so the caller of this method gets the
        // exception rather than an error signal on a Single. Individual fields are not checked and
        // may reach registerOAuthUser as null.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());
        // The argument order differs from the Params constructor: the user data goes first and the
        // SMS code second. Keep these getters matched to the UserApi parameter order when either
        // side changes.
        return this.userRepository.registerOAuthUser(
                params.getNewUserByOAuth(),
                params.getSmsCode(),
                params.getForterUserDevice());
    }

    /**
     * Immutable holder with value-based equality, so two Params built from equal fields compare
     * equal and hash alike.
     */
    public static final class Params {
        private final String smsCode;
        private final NewUserByOAuth newUserByOAuth;
        private final ForterUserDevice forterUserDevice;

        /**
         * Creates a new set of parameters for {@link OAuthRegistrationUseCase}.
         */
        public Params(String smsCode, NewUserByOAuth newUserByOAuth, ForterUserDevice forterUserDevice) {
            this.smsCode = smsCode;
            this.newUserByOAuth = newUserByOAuth;
            this.forterUserDevice = forterUserDevice;
        }

        public ForterUserDevice getForterUserDevice() {
            return forterUserDevice;
        }

        public NewUserByOAuth getNewUserByOAuth() {
            return newUserByOAuth;
        }

        public String getSmsCode() {
            return smsCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Params))
                return false;
            Params other = (Params) o;
            return Objects.equals(smsCode, other.smsCode)
                    && Objects.equals(newUserByOAuth, other.newUserByOAuth)
                    && Objects.equals(forterUserDevice, other.forterUserDevice);
        }

        @Override
        public int hashCode() {
            // Fields are folded with multiplier 31, and a null field contributes 0. For field
            // hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026. Large values wrap in int
            // arithmetic.
            int result = Objects.hashCode(smsCode);
            result = result * 31 + Objects.hashCode(newUserByOAuth);
            result = result * 31 + Objects.hashCode(forterUserDevice);
            return result;
        }

        @Override
        public String toString() {
            return "Params(smsCode=" + smsCode + ", newUserByOAuth=" + newUserByOAuth + ", forterUserDevice=" + forterUserDevice + ")";
        }

        public static final class Companion {
            private Companion() {
            }
        }

        public static final Companion Companion = new Companion();
    }
}
