/*
 * Starts a mobile recharge for a carrier, phone number and amount by calling the repository's
 * requestRecharge. It returns a TransactionIdResponse as a Single, run through UseCaseExecutor
 * with the injected post-execution thread. Callers build Params with the three values and pass it
 * to buildUseCaseObservable, which validates the params and forwards the fields. Params is
 * immutable, and its equality and hash cover all three fields.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.model.response.TransactionIdResponse;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class RechargeUseCase extends UseCaseExecutor<TransactionIdResponse, RechargeUseCase.Params> {

    private final PhoneRechargeApi repository;

    public RechargeUseCase(PostExecutionThread postExecutionThread, PhoneRechargeApi mobileRechargeRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(mobileRechargeRepository, "mobileRechargeRepository");
        this.repository = mobileRechargeRepository;
    }

    @Override
    public Single<TransactionIdResponse> buildUseCaseObservable(Params params) {
        // Null params throw IllegalArgumentException with the base class's message before
        // requestRecharge is called. Carrier and number are already non-null from the Params
        // constructor.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return repository.requestRecharge(params.getCarrier(), params.getNumber(), params.getValue());
    }

    public static final class  Params {
        public static final Companion Companion = new Companion(null);
        private final Carrier carrier;
        private final String number;
        /**
         * A primitive long, so it cannot be null. No range check is made here, so zero or negative
         * amounts pass through to requestRecharge as given.
         */
        private final long value;

        /**
         * A null carrier or number throws at construction. value is stored unchanged.
         */
        public Params(Carrier carrier, String number, long value) {
            Intrinsics.checkParameterIsNotNull(carrier, "carrier");
            Intrinsics.checkParameterIsNotNull(number, "number");
            this.carrier = carrier;
            this.number = number;
            this.value = value;
        }

        public final Carrier getCarrier() {
            return this.carrier;
        }

        public final String getNumber() {
            return this.number;
        }

        public final long getValue() {
            return this.value;
        }

        public String toString() {
            return "Params(carrier=" + carrier + ", number=" + number + ", value=" + value + ")";
        }

        /**
         * Folds the fields as ((carrierHash * 31) + numberHash) * 31 + Long.hashCode(value), where
         * Long.hashCode is (int)(value ^ (value >>> 32)). For example, hashes 1 and 2 with value
         * 5000 give (31 + 2) * 31 + 5000 = 6023.
         */
        public int hashCode() {
            int result = (carrier != null ? carrier.hashCode() : 0) * 31;

            result = (result + (number != null ? number.hashCode() : 0)) * 31;
            return result + Long.valueOf(value).hashCode();
        }

        /**
         * Equal only when carrier and number match through Intrinsics.areEqual and value is
         * numerically identical. The same instance short-circuits to true.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (Intrinsics.areEqual(this.carrier, params.carrier) && Intrinsics.areEqual(this.number, params.number)) {
                        if (this.value == params.value) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public static final class Companion {

            private Companion() {
            }

            /**
             * The marker argument exists only to reach the private constructor from the static
             * initializer. It is ignored.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
