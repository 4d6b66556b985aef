package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.api.CardApi;
import com.norvavik.amedigital.model.AmountValue;

import g.b.b_2;

import i.f.b.g_2;
import i.f.b.j_2;

/**
 * Passes a card id and an amount to CardApi.rechargeCard and returns that call's result unchanged.
 */
public final class AddVbaBalanceUseCase extends UseCase<AddVbaBalanceUseCase.Params> {

    private final CardApi vbaRepository;

    /**
     * The thread goes to the superclass first. Then each argument is passed to j_2.b with its own
     * name before the repository is stored.
     */
    public AddVbaBalanceUseCase(PostExecutionThread postExecutionThread, CardApi vbaRepository) {
        super(postExecutionThread);
        j_2.b(postExecutionThread, "postExecutionThread");
        j_2.b(vbaRepository, "vbaRepository");
        this.vbaRepository = vbaRepository;
    }

    @Override
    public b_2 buildUseCaseObservable(Params params) {
        // Only params itself is tested here; id and amount are not rechecked. A null params throws
        // IllegalArgumentException from this call, so rechargeCard is never reached.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return vbaRepository.rechargeCard(params.getId(), params.getAmountValue());
        }
    }

    /**
     * Values for one recharge: the card id and the amount. Equality, hashing and toString use both
     * fields.
     */
    public static final class Params {

        private final String id;

        private final AmountValue amountValue;

        public Params(String id, AmountValue amountValue) {
            j_2.b(id, "id");
            j_2.b(amountValue, "amountValue");
            this.id = id;
            this.amountValue = amountValue;
        }

        public final AmountValue getAmountValue() {
            return this.amountValue;
        }

        public final String getId() {
            return this.id;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AddVbaBalanceUseCase.Params) {
                    AddVbaBalanceUseCase.Params params = (AddVbaBalanceUseCase.Params) other;
                    if (j_2.a(this.id, params.id) && j_2.a(this.amountValue, params.amountValue)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String id = this.id;
            // Example: an id hash of 7 and an amount hash of 3 give 7 * 31 + 3 = 220. A null field
            // counts as 0.
            int hashCode = ((id != null ? id.hashCode() : 0) * 31);
            AmountValue amountValue = this.amountValue;
            return hashCode + (amountValue != null ? amountValue.hashCode() : 0);
        }

        public String toString() {
            return "Params(id=" + this.id + ", amountValue=" + this.amountValue + ")";
        }

        /**
         * One shared factory instance. Its create() makes the same j_2.b calls as the constructor.
         */
        public static final AddVbaBalanceUseCase.Params.ParamsFactory Companion = new AddVbaBalanceUseCase.Params.ParamsFactory((g_2) null);

        public static final class ParamsFactory {

            public final AddVbaBalanceUseCase.Params create(String id, AmountValue amountValue) {
                j_2.b(id, "id");
                j_2.b(amountValue, "amountValue");
                return new AddVbaBalanceUseCase.Params(id, amountValue);
            }

            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(g_2 marker) {
                this();
            }
        }

    }
}
