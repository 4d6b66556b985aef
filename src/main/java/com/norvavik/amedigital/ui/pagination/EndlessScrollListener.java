/*
 * RecyclerView scroll listener that does two jobs on each scroll: it asks the subclass for the
 * next page when the end of the list comes near, and it asks the subclass to hide or show controls
 * by scroll direction. Item counts come from a linear or grid layout manager. The loading flag and
 * previousTotal allow one request per growth of the list. Subclasses implement onLoadMore, onHide
 * and onShow, and they must add items for paging to resume.
 */
package com.norvavik.amedigital.ui.pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts true, so the first scroll only records the current total as previousTotal before any
     * request can be made.
     */
    private boolean loading;
    private int previousTotal;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Pixels scrolled in the direction that would flip the controls; it is reset to 0 on each hide
     * or show.
     */
    private int scrolledDistance;
    private boolean enabled;
    private boolean controlsVisible;
    private int firstVisibleItem;
    /**
     * Number of items left before the end that triggers the next request.
     */
    private final int visibleThreshold;
    public static final EndlessScrollListener.Companion companion = new EndlessScrollListener.Companion((DefaultConstructorMarker)null);

    public abstract void onLoadMore();

    public abstract void onHide();

    public abstract void onShow();

    public EndlessScrollListener() {
        super();
        this.loading = true;
        this.visibleThreshold = 5;
        this.enabled = true;
        this.controlsVisible = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The attached child views of the RecyclerView are used as the visible item count.
        this.visibleItemCount = recyclerView.getChildCount();
        if(layoutManager instanceof GridLayoutManager) {
            this.firstVisibleItem = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
            this.totalItemCount = ((GridLayoutManager)layoutManager).getItemCount();
        } else if(layoutManager instanceof LinearLayoutManager) {
            this.firstVisibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            this.totalItemCount = ((LinearLayoutManager)layoutManager).getItemCount();
        }

        // Request the next page once the end of the list is within the threshold.
        if(this.enabled) {
            // Loading ends only when the count grows past the total seen earlier; if a page adds
            // no items, loading stays true and no further request is made.
            if(this.loading && this.totalItemCount > this.previousTotal) {
                this.loading = false;
                this.previousTotal = this.totalItemCount;
            }

            // Example: 20 items in total, 8 children and first visible item 7 give 20 - 8 = 12 <=
            // 7 + 5 = 12, so the next page is requested.
            if(!this.loading && this.totalItemCount - this.visibleItemCount <= this.firstVisibleItem + this.visibleThreshold) {
                this.onLoadMore();
                this.loading = true;
            }
        }

        // Hide or show the controls after scrolling more than 20 pixels in one direction.
        if(this.firstVisibleItem == 0) {
            if(!this.controlsVisible) {
                this.onShow();
                this.controlsVisible = true;
            }
        } else {
            // The check comes before the add: with dy of 8 per call, the distance reaches 24 on
            // the third call, and onHide runs on the fourth.
            if(this.scrolledDistance > 20 && this.controlsVisible) {
                this.onHide();
                this.controlsVisible = false;
                this.scrolledDistance = 0;
            } else if(this.scrolledDistance < -20 && !this.controlsVisible) {
                this.onShow();
                this.controlsVisible = true;
                this.scrolledDistance = 0;
            }

            // Distance only builds up while moving in the direction that would flip the controls,
            // so scrolling back does not reduce it.
            if(this.controlsVisible && dy > 0 || !this.controlsVisible && dy < 0) {
                this.scrolledDistance += dy;
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
