/*
 * Sends a chat message together with a file through the chat API, as a use case producing the raw
 * OkHttp response body. Callers pack a NewMessageRequest and a File into Params, by its
 * constructor or Params.Companion.create. The base executor then calls buildUseCaseObservable,
 * which forwards both values to sendChatMessageWithFile. Params is an immutable pair whose equals,
 * hashCode and toString are all built from the request and the file together.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.chat.NewMessageRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SendMessageWithFileUseCase extends UseCaseExecutor<okhttp3.ResponseBody, SendMessageWithFileUseCase.Params> {

    private final ChatApi chatRepository;

    public SendMessageWithFileUseCase(PostExecutionThread postExecutionThread, ChatApi chatRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Single<okhttp3.ResponseBody> buildUseCaseObservable(Params params) {
        // Only a null Params is rejected here, with the base executor's message. The fields need
        // no check because the Params constructor refuses null for both.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());

        }
        // The file is passed on as a File object, and reading or uploading it is left to the chat
        // API.
        return chatRepository.sendChatMessageWithFile(params.getNewMessageRequest(), params.getFile());
    }

    public static final class Params {
        public static final Companion Companion = new Companion(null);
        private final NewMessageRequest newMessageRequest;
        private final File file;

        public Params(NewMessageRequest newMessageRequest, File file) {
            Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
            // Both fields are required, so a Params built through this constructor or
            // Companion.create never holds null.
            Intrinsics.checkParameterIsNotNull(file, "file");
            this.newMessageRequest = newMessageRequest;
            this.file = file;
        }

        public final File getFile() {
            return this.file;
        }

        public final NewMessageRequest getNewMessageRequest() {
            return this.newMessageRequest;
        }

        /**
         * Equal when the same object, or another Params whose request and file both pass the Intrinsics.a
         * check; uses the same two fields as hashCode.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SendMessageWithFileUseCase.Params) {
                    SendMessageWithFileUseCase.Params other = (SendMessageWithFileUseCase.Params) obj;
                    // areEqual is null-safe for each field, and both the request and the file must
                    // match. File equality compares abstract pathnames, not file contents.
                    if (Intrinsics.areEqual(this.newMessageRequest, other.newMessageRequest)
                            && Intrinsics.areEqual(this.file, other.file)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int fileHash = 0;
            NewMessageRequest request = this.newMessageRequest;
            // Mixes the two hashes with a multiplier of 31: a request hash of 2 and a file hash of
            // 5 give 2 * 31 + 5 = 67, so swapping the two values changes the hash.
            int result = (request != null ? request.hashCode() : 0) * 31;
            File attachedFile = this.file;
            if (attachedFile != null) {
                fileHash = attachedFile.hashCode();
            }

            return result + fileHash;
        }

        public String toString() {
            return "Params(newMessageRequest=" + this.newMessageRequest + ", file=" + this.file + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final SendMessageWithFileUseCase.Params create(NewMessageRequest newMessageRequest, File file) {
                Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
                Intrinsics.checkParameterIsNotNull(file, "file");
                return new SendMessageWithFileUseCase.Params(newMessageRequest, file);
            }

            // Used with null to build the shared Companion instance.
            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }
}
