/*
 * Builds a single-result RxJava stream of stores by passing a search point, a radius and the
 * current location to StoreLocatorApi.findStoresInArea. Callers wrap the three inputs in an
 * immutable Params, either directly or through Params.Companion.create. They then pass it to
 * buildUseCaseObservable, which the UseCaseExecutor base class declares. Params compares and
 * hashes by all three fields.
 */
package com.norvavik.amedigital.usecase.store;

import com.norvavik.amedigital.api.StoreLocatorApi;
import com.norvavik.amedigital.model.Store;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GetNearbyStores extends UseCaseExecutor<ArrayList<Store>, GetNearbyStores.Params> {
   private final StoreLocatorApi storeRepository;

    /**
     * super receives postExecutionThread before either null check runs, so a null repository is
     * rejected only after the base constructor has finished.
     */
    public GetNearbyStores(PostExecutionThread postExecutionThread, StoreLocatorApi storeRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(storeRepository, "storeRepository");
        this.storeRepository = storeRepository;
    }

    @Override
    public Single<ArrayList<Store>> buildUseCaseObservable(GetNearbyStores.Params params) {

        // A null Params has nothing to forward, so this method throws at once, using the base
        // class's message, instead of returning a stream.
        if(params != null){
            return storeRepository.findStoresInArea(params.getLatLong(), params.getRadius(), params.getCurrentLocation());
        }else{
            throw new IllegalArgumentException(this.getParamsNullMessage());
        }
    }

    public static final class Params {
        private final LatLng latLong;
        private final float radius;
        private final LatLng currentLocation;

        public static final GetNearbyStores.Params.Companion Companion = new GetNearbyStores.Params.Companion((DefaultConstructorMarker)null);

        public final LatLng getCurrentLocation() {
            return this.currentLocation;
        }

        public final LatLng getLatLong() {
            return this.latLong;
        }

        public final float getRadius() {
            return this.radius;
        }

        /**
         * Both locations must be non-null. radius is a primitive float stored as given, so zero,
         * negative or NaN values reach findStoresInArea unchanged.
         */
        public Params(LatLng latLong, float radius, LatLng currentLocation) {
            Intrinsics.checkParameterIsNotNull(latLong, "latLong");
            Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
            this.latLong = latLong;
            this.radius = radius;
            this.currentLocation = currentLocation;
        }

        public String toString() {
            return "Params(latLong=" + this.latLong + ", radius=" + this.radius + ", currentLocation=" + this.currentLocation + ")";
        }

        /**
         * Combines the fields with multiplier 31, wrapping on int overflow; radius adds its raw
         * bits. With location hashes a and c and radius 1.0f (bits 1065353216), the result is
         * (a*31 + 1065353216)*31 + c.
         */
        public int hashCode() {
            LatLng location = this.latLong;
            int result = (location != null ? location.hashCode() : 0) * 31 + Float.floatToIntBits(this.radius);
            location = this.currentLocation;
            return result * 31 + (location != null ? location.hashCode() : 0);
        }

        /**
         * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
         * the floatToIntBits values used in hashCode, so equal objects hash alike.
         */
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof GetNearbyStores.Params) {
                    GetNearbyStores.Params params = (GetNearbyStores.Params)other;
                    if(Intrinsics.areEqual(this.latLong, params.latLong) && Float.compare(this.radius, params.radius) == 0 && Intrinsics.areEqual(this.currentLocation, params.currentLocation)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public static final class Companion {
            /**
             * Repeats the constructor's null checks, so a null location fails here first; every
             * call returns a new Params.
             */
            public final GetNearbyStores.Params create(LatLng latLong, float radious, LatLng currentLocation) {
                Intrinsics.checkParameterIsNotNull(latLong, "latLong");
                Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
                return new GetNearbyStores.Params(latLong, radious, currentLocation);
            }

            private Companion() {
            }

            // Used by the static Companion field initializer
            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }
}
