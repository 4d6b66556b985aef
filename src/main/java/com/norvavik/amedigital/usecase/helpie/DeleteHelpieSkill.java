/*
 * Revokes a Helpie skill by id through HelpieApi as a UseCase with a Completable result, which
 * signals only completion or an error. Params carries the id and is made with its constructor or
 * Params.Companion.create. buildUseCaseObservable forwards the id to revokeHelpieSkill and returns
 * the api's Completable. The UseCase base runs it with the injected PostExecutionThread.
 */
package com.norvavik.amedigital.usecase.helpie;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteHelpieSkill extends UseCase<DeleteHelpieSkill.Params> {

    public static final class Params {

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final String id;

        /**
         * The id must be non-null; an empty string passes through unchanged to the api.
         */
        public Params(String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal when the ids match under Intrinsics.areEqual. A Params from another use
                // case class never equals this one, because the instanceof test checks for this
                // nested type.
                return (obj instanceof Params) && Intrinsics.areEqual(this.id, ((Params) obj).id);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(id=" + this.id + ")";
        }

        public static final class Companion {
            private Companion() {

            }

            public final Params create(String id) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                return new Params(id);
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

        }
    }

    private final HelpieApi helpieRepository;

    public DeleteHelpieSkill(PostExecutionThread postExecutionThread, HelpieApi helpieRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(helpieRepository, "helpieRepository");
        this.helpieRepository = helpieRepository;
    }

    @Override
    public Completable buildUseCaseObservable(DeleteHelpieSkill.Params params) {
        // A null params fails with the base class's message before revokeHelpieSkill is called.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return helpieRepository.revokeHelpieSkill(params.getId());
    }
}
