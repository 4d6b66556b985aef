/*
 * Checks a NicknameSeller value and forwards it to QrCodeApi.setSellerNickname, returning that
 * Completable unchanged so callers learn only success or failure. Unlike the Single-based
 * executors, it extends UseCase, and the PostExecutionThread is only passed to that superclass.
 * Params wraps the nickname with value-based equality and a static Companion whose create wraps
 * the constructor.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.NicknameSeller;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action use case that sets the seller's nickname through the QR code repository. Its build method
 * returns Completable and takes no result type parameter.
 */
public final class UpdateNicknameUseCase extends UseCase<UpdateNicknameUseCase.Params> {
    private final QrCodeApi sellerRepository;

    public UpdateNicknameUseCase(final PostExecutionThread postExecutionThread,
                                 final QrCodeApi sellerRepository) {
        super(postExecutionThread);
        this.sellerRepository = sellerRepository;
    }

    @Override
    public Completable buildUseCaseObservable(final Params params) {
        // A null params or a null nickname throws IllegalArgumentException before any Completable
        // is created, so this method never passes null to setSellerNickname.
        if ((params != null ? params.getNickname() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        return sellerRepository.setSellerNickname(params.getNickname());
    }

    public static final class Params {
        private final NicknameSeller nickname;
        public Params(NicknameSeller nickname) {
            this.nickname = nickname;
        }

        public NicknameSeller getNickname() {
            return nickname;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                // The same instance is equal. Otherwise equality depends on NicknameSeller.equals,
                // and two null nicknames count as equal.
                return obj instanceof Params && Intrinsics.areEqual(nickname, ((Params) obj).nickname);
            }
            return true;
        }

        @Override
        public int hashCode() {
            NicknameSeller nickname = this.nickname;
            // Delegates to NicknameSeller.hashCode, or gives 0 when the nickname is null.
            return nickname != null ? nickname.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(nickname=" + this.nickname + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final Params create(NicknameSeller nickname) {
                return new Params(nickname);
            }
        }

        /**
         * Static instance named Companion through which create(nickname) builds a Params.
         */
        public static final UpdateNicknameUseCase.Params.Companion Companion = new UpdateNicknameUseCase.Params.Companion();
    }
}
