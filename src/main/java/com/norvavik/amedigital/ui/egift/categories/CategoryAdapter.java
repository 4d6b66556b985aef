/*
 * RecyclerView adapter that shows a fixed list of e-gift categories with one text row each.
 * onCreateViewHolder inflates a row, onBindViewHolder hands the category at that position and the
 * shared click function to CategoryViewHolder.bind, and a tap on a row calls that function with
 * the row's category.
 */
package com.norvavik.amedigital.ui.egift.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.EgiftCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;
    /**
     * The list passed to the constructor is kept as is, and size and items are read from it on
     * every call. If it is changed later, the adapter must be notified.
     */
    private final List<EgiftCategory> list;
    private final Function1<EgiftCategory, Unit> clickListener;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on every bind, including for recycled rows. The name and a new click listener
         * replace whatever the row showed before, so a tap always reports the category bound last.
         */
        public final void bind(EgiftCategory egiftCategory, Function1<? super EgiftCategory, Unit> function1) {
            Intrinsics.checkParameterIsNotNull(egiftCategory, "egiftCategory");
            Intrinsics.checkParameterIsNotNull(function1, "clickListener");
            View itemView = this.itemView;
            TextView textView = (TextView) itemView.findViewById(ResourceIds.tvCategory);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvCategory");
            textView.setText(egiftCategory.getName());
            itemView.setOnClickListener(new CategoryClickListener(egiftCategory, function1));
        }
    }

    public CategoryAdapter(Context context, List<EgiftCategory> list, Function1<? super EgiftCategory, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(function1, "clickListener");
        this.context = context;
        this.list = list;
        // The unchecked cast is sound here because the function is only ever invoked with
        // EgiftCategory values.
        this.clickListener = (Function1<EgiftCategory, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // p1 is the adapter position and is used directly as the index into the list.
        p0.bind(this.list.get(p1), this.clickListener);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // The parent is passed so the row gets the right layout params, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.egift_category_item, p0, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new CategoryViewHolder(view);
    }
}
