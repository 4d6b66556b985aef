/*
 * Sends a chat reopen request through the chat API as a use case that returns the raw OkHttp
 * response body. Callers wrap a ReopenRequest in Params, through its constructor or
 * Params.Companion.create, and pass it to the base executor, which calls buildUseCaseObservable.
 * Params is an immutable value holder whose equals, hashCode and toString all go through its
 * single reopenRequest field.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.chat.ReopenRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReopenChatUseCase extends UseCaseExecutor<okhttp3.ResponseBody, ReopenChatUseCase.Params> {

    private final ChatApi chatRepository;

    public ReopenChatUseCase(PostExecutionThread postExecutionThread, ChatApi chatRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Single<okhttp3.ResponseBody> buildUseCaseObservable(Params params) {
        // A missing Params or request throws at build time with the message from the base
        // executor, instead of producing an erroring Single.
        if (params == null || params.getReopenRequest() == null) {
            throw new IllegalArgumentException(getParamsNullMessage());

        }
        return chatRepository.reopenChat(params.getReopenRequest());
    }

    public static final class Params {
        /**
         * One shared Companion for all callers, holding the create factory.
         */
        public static final Companion Companion = new Companion(null);
        private final ReopenRequest reopenRequest;

        public Params(ReopenRequest reopenRequest) {
            Intrinsics.checkParameterIsNotNull(reopenRequest, "reopenRequest");
            this.reopenRequest = reopenRequest;
        }

        public final ReopenRequest getReopenRequest() {
            return reopenRequest;
        }

        /**
         * Equal when the same object, or another Params whose reopenRequest passes the Intrinsics.a
         * check.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ReopenChatUseCase.Params) {
                    ReopenChatUseCase.Params other = (ReopenChatUseCase.Params) obj;
                    // areEqual is null-safe: two null requests count as equal, otherwise the
                    // request's own equals decides.
                    if (Intrinsics.areEqual(this.reopenRequest, other.reopenRequest)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            ReopenRequest request = this.reopenRequest;
            // Consistent with equals: equal requests give equal hashes, and a null request hashes
            // to 0.
            return request != null ? request.hashCode() : 0;
        }

        public String toString() {
            return "Params(reopenRequest=" + this.reopenRequest + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Applies the same null check as the constructor, so a null request fails here before
             * construction.
             */
            public final ReopenChatUseCase.Params create(ReopenRequest reopenRequest) {
                Intrinsics.checkParameterIsNotNull(reopenRequest, "reopenRequest");
                return new ReopenChatUseCase.Params(reopenRequest);
            }

            // Used with null to build the shared Companion instance.
            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }

}
