/*
 * Feeds a list of ClassificationSubject items into a RecyclerView, reusing the faq_list_item row
 * layout and its tvFaqName text view. On each bind the row shows the subject's name and gets a new
 * ClassificationSubjectClickListener that forwards that subject to the function given at
 * construction. The list is held by reference, so the adapter reflects the caller's list as it
 * stands.
 */
package com.norvavik.amedigital.ui.faq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.faq.ClassificationSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    /**
     * The list passed as the constructor's classifications argument, stored without copying.
     */
    private List<ClassificationSubject> subjects;
    /**
     * Receives the tapped subject; whatever it returns is dropped.
     */
    private Function1<? super ClassificationSubject, Unit> clickListener;

    @Override
    public int getItemCount() {
        // Counted afresh on each call; an empty list shows nothing.
        return this.subjects.size();
    }

    @Override
    public void onBindViewHolder(SubjectAdapter.SubjectViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position is used directly as the list index for the subject to show.
        holder.bind(this.subjects.get(position), this.clickListener);
    }

    @Override
    public SubjectAdapter.SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated against parent without attaching, leaving the insertion to RecyclerView while
        // keeping the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SubjectAdapter.SubjectViewHolder(view);
    }

    public SubjectAdapter(List<ClassificationSubject> classifications, Function1<? super ClassificationSubject, Unit> clickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(classifications, "classifications");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.subjects = classifications;
        this.clickListener = clickListener;
    }

    /**
     * Holder that fills one subject row and points its click at the current subject.
     */
    public static final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final void bind(ClassificationSubject item, Function1<? super ClassificationSubject, Unit> clickListener) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView nameView = (TextView)itemView.findViewById(ResourceIds.tvFaqName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.tvFaqName");
            nameView.setText(item.getName());
            // A new listener on every bind keeps a recycled row from reporting a subject it no
            // longer displays.
            this.itemView.setOnClickListener(new ClassificationSubjectClickListener(clickListener, item));
        }

        public SubjectViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
