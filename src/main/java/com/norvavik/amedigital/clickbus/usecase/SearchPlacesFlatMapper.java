package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.model.clickbus.ClickBusPlace;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Holds the use case and params passed in at construction, and only reads them.
 */
final class SearchPlacesFlatMapper<T, R> implements Function<List<ClickBusPlace>, Observable<List<ClickBusPlace>>> {

    @Override
    public Observable<List<ClickBusPlace>> apply(List<ClickBusPlace> it) {
        // The incoming list is not read. The result comes from a new listClickBusPlaces call with the query
        // captured at construction.
        return useCase.getClickBusRepository().listClickBusPlaces(params.getQuery());
    }

    SearchPlacesFlatMapper(SearchPlacesUseCase useCase, SearchPlacesUseCase.Params params) {
        this.useCase = useCase;
        this.params = params;
    }

    final SearchPlacesUseCase useCase;
    final SearchPlacesUseCase.Params params;
}
