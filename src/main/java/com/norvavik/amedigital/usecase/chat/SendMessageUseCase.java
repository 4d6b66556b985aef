/*
 * Sends a text chat message through the chat API as a use case whose result is the raw OkHttp
 * response body. A caller builds Params around a NewMessageRequest, directly or via
 * Params.Companion.create, and hands it to the base executor. The executor calls
 * buildUseCaseObservable to obtain the Single from sendChatMessage. Params carries only that
 * request, and its equals, hashCode and toString all derive from it.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.chat.NewMessageRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageUseCase extends UseCaseExecutor<okhttp3.ResponseBody, SendMessageUseCase.Params> {

    /**
     * Set once in the constructor, so every build call goes to this same API instance.
     */
    private final ChatApi chatRepository;

    public SendMessageUseCase(PostExecutionThread postExecutionThread, ChatApi chatRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Single<okhttp3.ResponseBody> buildUseCaseObservable(Params params) {
        // Both a null Params and a null request throw immediately with the base executor's
        // message, so the failure surfaces when the observable is built, not through the Single.
        if (params == null || params.getNewMessageRequest() == null) {
            throw new IllegalArgumentException(getParamsNullMessage());

        }
        return chatRepository.sendChatMessage(params.getNewMessageRequest());
    }


    public final static class Params {
        /**
         * Static holder for the create factory; one instance serves all callers.
         */
        public static final Companion Companion = new Companion(null);
        private final NewMessageRequest newMessageRequest;

        public Params(NewMessageRequest newMessageRequest) {
            Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
            this.newMessageRequest = newMessageRequest;
        }

        public final NewMessageRequest getNewMessageRequest() {
            return this.newMessageRequest;
        }

        /**
         * Equal when the same object, or another Params whose newMessageRequest passes the Intrinsics.a
         * check.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SendMessageUseCase.Params) {
                    SendMessageUseCase.Params other = (SendMessageUseCase.Params) obj;
                    // Null-safe comparison: two null requests match, otherwise
                    // NewMessageRequest.equals decides, so equality is only as fine as that
                    // class's equals.
                    if (Intrinsics.areEqual(this.newMessageRequest, other.newMessageRequest)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            NewMessageRequest request = this.newMessageRequest;
            // Example: two equal requests with hash 42 give each Params a hash of 42, and a null
            // request yields 0.
            return request != null ? request.hashCode() : 0;
        }

        public String toString() {
            return "Params(newMessageRequest=" + this.newMessageRequest + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final SendMessageUseCase.Params create(NewMessageRequest newMessageRequest) {
                Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
                return new SendMessageUseCase.Params(newMessageRequest);
            }

            // Used with null to build the shared Companion instance.
            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }


}
