/*
 * Asks UserApi.findUser for the user matching a cpfCnpj string and returns the resulting
 * Single<User>. The superclass receives the PostExecutionThread, while this class supplies only
 * the Single. Params wraps the string, rejects null on construction and compares by value.
 * ParamsFactory.create, reached through the static factory field, is the shared way to build one.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.User;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up one user by the cpfCnpj string carried in Params.
 */
public final class FindUserUseCase extends UseCaseExecutor<User, FindUserUseCase.Params> {

    private final UserApi userRepository;

    public FindUserUseCase(
            PostExecutionThread postExecutionThread,
            UserApi userRepository) {
        // The superclass receives postExecutionThread before the null checks below run, so a null
        // value reaches it first.
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public io.reactivex.Single<User> buildUseCaseObservable(FindUserUseCase.Params params) {
        // A null Params fails here with the superclass's missing-params message, not with a later
        // null dereference.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        // The string goes to findUser unchanged; no trimming or format check happens here.
        return userRepository.findUser(params.getCpfCnpj());
    }

    /**
     * Equality and hash depend only on cpfCnpj, so two Params holding the same string are
     * interchangeable as keys.
     */
    public static final class Params {

        /**
         * Shared factory. Its create rejects a null cpfCnpj, just as the constructor does.
         */
        public static final ParamsFactory factory = new ParamsFactory(null);

        /**
         * Final, so a Params never changes after construction and its hash stays stable while it
         * sits in a hash-based collection.
         */
        private final String cpfCnpj;

        public Params(String cpfCnpj) {
            Intrinsics.checkParameterIsNotNull(cpfCnpj, "cpfCnpj");
            this.cpfCnpj = cpfCnpj;
        }

        public final String getCpfCnpj() {
            return cpfCnpj;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once; otherwise only another Params whose cpfCnpj matches
            // by Intrinsics.areEqual counts, e.g. Params("x") equals another Params("x") but not
            // Params("y").
            if (this != other) {
                if (other instanceof FindUserUseCase.Params) {
                    FindUserUseCase.Params otherParams = (FindUserUseCase.Params)other;
                    if (Intrinsics.areEqual((Object) this.cpfCnpj, (Object) otherParams.cpfCnpj)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.cpfCnpj;
            // Uses String.hashCode, so two Params that equals accepts always hash alike.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Renders as Params(cpfCnpj=x) for a value of x.
            return "Params(cpfCnpj=" + this.cpfCnpj + ")";
        }

        public static final class ParamsFactory {
            private ParamsFactory() {
            }

            public final FindUserUseCase.Params create(String cpfCnpj) {
                Intrinsics.checkParameterIsNotNull(cpfCnpj, "cpfCnpj");
                return new FindUserUseCase.Params(cpfCnpj);
            }

            /**
             * Public way to build the factory from outside. The marker argument is ignored.
             */
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
