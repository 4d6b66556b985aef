/*
 * One page of ClickBusPlace results with its paging counters: limit, page, totalElements and
 * totalPages. Gson maps each field to its JSON key, and the list arrives under "result".
 */
package com.norvavik.amedigital.model.response;

import com.norvavik.amedigital.model.clickbus.ClickBusPlace;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClickBusPlacesResponse {

        @SerializedName("limit")
        private final int limit;

        @SerializedName("page")
        private final int page;

        @SerializedName("totalElements")
        private final int totalElements;

        @SerializedName("totalPages")
        private final int totalPages;

        /**
         * The JSON key "result" fills this field; getList returns this same list reference.
         */
        @SerializedName("result")
        private final List<ClickBusPlace> list;

        /**
         * Only list is null-checked, and the counters are stored unchecked, so page is not checked
         * against totalPages. Gson bypasses a constructor like this one when the class has no
         * no-args constructor, so the check applies only when code calls it directly.
         */
        public ClickBusPlacesResponse(int limit, int page, int totalElements, int totalPages, List<ClickBusPlace> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.limit = limit;
            this.page = page;
            this.totalElements = totalElements;
            this.totalPages = totalPages;
            this.list = list;
        }

        public final int getLimit() {
            return this.limit;
        }

        public final List<ClickBusPlace> getList() {
            return this.list;
        }

        public final int getPage() {
            return this.page;
        }

        public final int getTotalElements() {
            return this.totalElements;
        }

        public final int getTotalPages() {
            return this.totalPages;
        }
}
