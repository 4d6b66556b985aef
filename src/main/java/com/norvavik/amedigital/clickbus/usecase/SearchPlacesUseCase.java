/*
 * Searches places for a text query and emits lists of ClickBusPlace as an Observable.
 * buildUseCaseObservable starts listClickBusPlaces for the query and then chains the RxJava
 * operators debounce, distinctUntilChanged and switchMap. The switchMap step uses
 * SearchPlacesFlatMapper, which receives this use case and the Params and reaches the API through
 * getClickBusRepository. Params holds only the query string.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.ObservableUseCase;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SearchPlacesUseCase extends ObservableUseCase<List<ClickBusPlace>, SearchPlacesUseCase.Params> {

    private final ClickBusApi clickBusRepository;

    public SearchPlacesUseCase(PostExecutionThread postExecutionThread,
                                ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    /**
     * Exposes the API so SearchPlacesFlatMapper can issue its own listClickBusPlaces call.
     */
    public ClickBusApi getClickBusRepository() {
        return clickBusRepository;
    }

    @Override
    public Observable<List<ClickBusPlace>> buildUseCaseObservable(Params params) {
        // A null params throws before the chain is built. In the chain, debounce passes a list on
        // only after 300 ms with no newer list, distinctUntilChanged drops a list equal to the one
        // just before it, and switchMap disposes the previous inner search whenever a new list
        // gets through.
        if (params == null) throw new IllegalArgumentException(getParamsNullMessage());
        // loads the places, applies a 300 ms timed step, then loads them again for the same query
        return clickBusRepository.
                listClickBusPlaces(params.getQuery())
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(new SearchPlacesFlatMapper(this, params));
    }

    /**
     * Immutable query holder whose equality and hash use only the query, with a null query hashing
     * to 0; FACTORY.create is equivalent to the constructor.
     */
    public static final class Params {

        private final String query;

        public Params(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }

        public static final Factory FACTORY = new Factory();

        public static final class Factory {

            private Factory() {
            }

            public Params create(String string) {
                return new Params(string);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            return query != null ? query.equals(params.query) : params.query == null;
        }

        @Override
        public int hashCode() {
            return query != null ? query.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(query=" + query +
                    ")";
        }
    }
}
