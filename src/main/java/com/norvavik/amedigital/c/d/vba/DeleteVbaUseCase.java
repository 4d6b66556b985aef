/*
 * Deletes a card: the id carried in Params is passed to CardApi.deleteCard, and that call's
 * Completable is returned as the result. Params holds a single non-null id, and its Companion
 * factory applies the same check before constructing one.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.api.CardApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteVbaUseCase extends UseCase<DeleteVbaUseCase.Params> {

    private final CardApi vbaRepository;

    public DeleteVbaUseCase(PostExecutionThread postExecutionThread, CardApi vbaRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(vbaRepository, "vbaRepository");
        this.vbaRepository = vbaRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Params params) {
        // One test covers a null params and a null id alike. Either case throws
        // IllegalArgumentException with the superclass's getParamsNullMessage text before any
        // Completable is made.
        if ((params != null ? params.getId() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return vbaRepository.deleteCard(params.getId());
        }
    }

    public static final class Params {

        private final String id;

        public Params(String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Two Params are equal when their ids match under Intrinsics.areEqual; the same instance
         * returns true without comparing.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DeleteVbaUseCase.Params)) {
                    return false;
                } else {
                    DeleteVbaUseCase.Params params = (DeleteVbaUseCase.Params) other;
                    return Intrinsics.areEqual(this.id, params.id);
                }
            } else {
                return true;
            }
        }

        /**
         * Just the id's String hash, so equal ids give equal hashes as equals requires; the 0
         * branch needs a null id, which the constructor rejects.
         */
        public int hashCode() {
            String id = this.id;
            return id != null ? id.hashCode() : 0;
        }

        public String toString() {
            return "Params(id=" + this.id + ")";
        }

        public static final DeleteVbaUseCase.Params.ParamsFactory Companion = new DeleteVbaUseCase.Params.ParamsFactory((DefaultConstructorMarker) null);

        public static final class ParamsFactory {

            public final Params create(String id) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                return new Params(id);
            }

            /**
             * Private, so code outside ParamsFactory reaches it only through the marker
             * constructor below.
             */
            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
