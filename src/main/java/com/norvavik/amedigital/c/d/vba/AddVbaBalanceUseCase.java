/*
 * Recharges a card: buildUseCaseObservable hands the card id and AmountValue from a Params to
 * CardApi.rechargeCard and returns that Completable unchanged. Params is an immutable value
 * holder. Its constructor and its Companion factory both reject a null id or amount, so any Params
 * that reaches the use case has both fields set.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.api.CardApi;
import com.norvavik.amedigital.model.AmountValue;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddVbaBalanceUseCase extends UseCase<AddVbaBalanceUseCase.Params> {

    /**
     * Fixed at construction; every recharge that this use case builds goes through this CardApi.
     */
    private final CardApi vbaRepository;

    /**
     * The thread goes to the superclass first. Then each argument is passed to Intrinsics.b with its own
     * name before the repository is stored.
     */
    public AddVbaBalanceUseCase(PostExecutionThread postExecutionThread, CardApi vbaRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(vbaRepository, "vbaRepository");
        this.vbaRepository = vbaRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Params params) {
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return vbaRepository.rechargeCard(params.getId(), params.getAmountValue());
        }
    }

    public static final class Params {

        private final String id;

        private final AmountValue amountValue;

        public Params(String id, AmountValue amountValue) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(amountValue, "amountValue");
            this.id = id;
            this.amountValue = amountValue;
        }

        public final AmountValue getAmountValue() {
            return this.amountValue;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Value equality on id and amountValue, each compared with Intrinsics.areEqual, which also
         * counts two nulls as equal; comparing an instance with itself returns true at once.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AddVbaBalanceUseCase.Params) {
                    AddVbaBalanceUseCase.Params params = (AddVbaBalanceUseCase.Params) other;
                    if (Intrinsics.areEqual(this.id, params.id) && Intrinsics.areEqual(this.amountValue, params.amountValue)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        /**
         * Computes 31*hash(id) + hash(amountValue), using 0 for a null field, so equal Params hash
         * alike. For id "a" (hash 97) the first term is 97*31 = 3007, and the amount's hash is
         * added to it; int overflow simply wraps.
         */
        public int hashCode() {
            String id = this.id;
            int hashCode = ((id != null ? id.hashCode() : 0) * 31);
            AmountValue amountValue = this.amountValue;
            return hashCode + (amountValue != null ? amountValue.hashCode() : 0);
        }

        public String toString() {
            return "Params(id=" + this.id + ", amountValue=" + this.amountValue + ")";
        }

        /**
         * One shared factory instance. Its create() makes the same Intrinsics.b calls as the constructor.
         */
        public static final AddVbaBalanceUseCase.Params.ParamsFactory Companion = new AddVbaBalanceUseCase.Params.ParamsFactory((DefaultConstructorMarker) null);

        public static final class ParamsFactory {

            /**
             * Repeats the constructor's checks, so a null argument fails in create before the
             * constructor is reached.
             */
            public final AddVbaBalanceUseCase.Params create(String id, AmountValue amountValue) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                Intrinsics.checkParameterIsNotNull(amountValue, "amountValue");
                return new AddVbaBalanceUseCase.Params(id, amountValue);
            }

            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
