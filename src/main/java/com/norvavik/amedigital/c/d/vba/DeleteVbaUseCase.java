package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.api.CardApi;

import g.b.b_2;

import i.f.b.g_2;
import i.f.b.j_2;

/**
 * Removes the card with the given id through CardApi.deleteCard.
 */
public final class DeleteVbaUseCase extends UseCase<DeleteVbaUseCase.Params> {

    private final CardApi vbaRepository;

    public DeleteVbaUseCase(PostExecutionThread postExecutionThread, CardApi vbaRepository) {
        super(postExecutionThread);
        j_2.b(postExecutionThread, "postExecutionThread");
        j_2.b(vbaRepository, "vbaRepository");
        this.vbaRepository = vbaRepository;
    }

    @Override
    public b_2 buildUseCaseObservable(Params params) {
        // A null params or a null id throws IllegalArgumentException from this call, and
        // deleteCard is not reached.
        if ((params != null ? params.getId() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return vbaRepository.deleteCard(params.getId());
        }
    }

    /**
     * Holds only the card id; equality, hashing and toString all depend on that one field.
     */
    public static final class Params {

        private final String id;

        public Params(String id) {
            j_2.b(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DeleteVbaUseCase.Params)) {
                    return false;
                } else {
                    DeleteVbaUseCase.Params params = (DeleteVbaUseCase.Params) other;
                    return j_2.a(this.id, params.id);
                }
            } else {
                return true;
            }
        }

        public int hashCode() {
            String id = this.id;
            return id != null ? id.hashCode() : 0;
        }

        public String toString() {
            return "Params(id=" + this.id + ")";
        }

        /**
         * One shared factory instance. Its create(id) matches the constructor.
         */
        public static final DeleteVbaUseCase.Params.ParamsFactory Companion = new DeleteVbaUseCase.Params.ParamsFactory((g_2) null);

        public static final class ParamsFactory {

            public final Params create(String id) {
                j_2.b(id, "id");
                return new Params(id);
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
