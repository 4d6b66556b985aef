/*
 * Looks up the recharge amounts available for a carrier and phone number. It returns them as a
 * Single list through the UseCaseExecutor base with the injected post-execution thread. Callers
 * build Params with the constructor and pass it to buildUseCaseObservable, which forwards carrier
 * and number to listRechargeValues. Params is immutable, and its equality and hash use both
 * fields.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.Single;

public final class GetRechargeValuesUseCase extends UseCaseExecutor<List<? extends RechargeValue>, GetRechargeValuesUseCase.Params> {

    private final PhoneRechargeApi repository;

    public GetRechargeValuesUseCase(PostExecutionThread postExecutionThread, PhoneRechargeApi mobileRechargeRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(mobileRechargeRepository, "mobileRechargeRepository");
        this.repository = mobileRechargeRepository;
    }

    @Override
    public Single<List<? extends RechargeValue>> buildUseCaseObservable(Params params) {
        // A null params throws IllegalArgumentException with the base class's message before the
        // repository is called. Carrier and number are already non-null, because the Params
        // constructor checks them.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        // The raw Single cast sidesteps generic checking so the repository result fits the
        // declared List<? extends RechargeValue> type.
        return (Single) repository.listRechargeValues(params.getCarrier(), params.getNumber());
    }

    public static final class  Params {
        public static final Companion Companion = new Companion(null);
        private final Carrier carrier;
        private final String number;

        /**
         * Both fields are required: a null carrier or number throws at construction, so the
         * getters never return null.
         */
        public Params(Carrier carrier, String number) {
            Intrinsics.checkParameterIsNotNull(carrier, "carrier");
            Intrinsics.checkParameterIsNotNull(number, "number");
            this.carrier = carrier;
            this.number = number;
        }

        public final Carrier getCarrier() {
            return this.carrier;
        }

        public final String getNumber() {
            return this.number;
        }

        public String toString() {
            return "Params(carrier=" + carrier + ", number=" + number + ")";
        }

        /**
         * Combines the fields as carrierHash * 31 + numberHash. For example, hashes 1 and 2 give 1
         * * 31 + 2 = 33, while swapped hashes 2 and 1 give 63, so field order matters.
         */
        public int hashCode() {
            Carrier carrier = this.carrier;
            int result = (carrier != null ? carrier.hashCode() : 0) * 31;
            
            String number = this.number;
            result += (number != null ? number.hashCode() : 0);
            return result;
        }

        /**
         * The same instance short-circuits to true. Otherwise it is equal only to another Params
         * whose carrier and number both match through null-tolerant Intrinsics.areEqual.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (Intrinsics.areEqual(this.carrier, params.carrier) && Intrinsics.areEqual(this.number, params.number)) {
                        return true;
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
             * The marker parameter only lets the static initializer reach the private constructor.
             * It is ignored.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
