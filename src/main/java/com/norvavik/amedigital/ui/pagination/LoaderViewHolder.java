/*
 * Holds the loading row of a paginated list and exposes the progress bar found in its layout. The
 * item view must contain R.id.progressbar; the constructor fails at once if findViewById returns
 * null.
 */
package com.norvavik.amedigital.ui.pagination;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderViewHolder extends RecyclerView.ViewHolder {
    private ProgressBar progressBar;

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public LoaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View view = itemView.findViewById(R.id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.progressbar)");
        this.progressBar = (ProgressBar)view;
    }
}
