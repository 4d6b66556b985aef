/*
 * RecyclerView adapter that shows a list of helper skills, one row per skill, each with its name
 * and its price for one hour. The list and a click callback are given at construction.
 * onBindViewHolder passes the skill at each position, together with that callback, to the view
 * holder. The holder's bind wires a SkillClickListener to the row and fills the text views. When a
 * skill has no one-hour price entry, the price text is cleared so a recycled row does not keep an
 * earlier skill's price.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.HelpiePriceHour;
import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.SkillViewHolder> {
    private final Function1<HelpieSkill, Unit> listener;
    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    private final List<HelpieSkill> skills;

    public static final class SkillViewHolder extends RecyclerView.ViewHolder {
        public SkillViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }

        /**
         * Returns Unit.INSTANCE when a one-hour price was found and null otherwise;
         * onBindViewHolder ignores the value.
         */
        public final Unit bind(HelpieSkill helpieSkill, Function1<? super HelpieSkill, Unit> listener) {
            Intrinsics.checkParameterIsNotNull(helpieSkill, "helpieSkill");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            View view = this.itemView;
            // A new listener is set on each bind, replacing the one left from the row's previous
            // skill.
            view.setOnClickListener(new SkillClickListener(listener, helpieSkill));
            TextView textView = (TextView) view.findViewById(ResourceIds.tvSkillName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvSkillName");
            textView.setText(helpieSkill.getName());
            // First price entry for a one-hour service, if any
            HelpiePriceHour obj = null;
            Iterator<HelpiePriceHour> it = helpieSkill.getPricesByHour().iterator();
            while (it.hasNext()) {
                HelpiePriceHour next = it.next();
                // Example: with entries for two hours and then one hour, the loop stops at the
                // second entry; with no ONE_HOUR entry, obj stays null.
                if (next.getHourAmount() == HelpiePriceHour.HelpieHour.ONE_HOUR) {
                    obj = next;
                    break;
                }
            }
            HelpiePriceHour helpiePriceHour2 = obj;
            Unit unit = null;
            if (helpiePriceHour2 != null) {
                TextView textView2 = (TextView) view.findViewById(ResourceIds.tvSkillPriceHour);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvSkillPriceHour");
                View view2 = view;
                Intrinsics.checkExpressionValueIsNotNull(view2, "this");
                // The price is boxed as a Long, formatted as currency and inserted into the
                // per-hour label string.
                textView2.setText(view2.getContext().getString(R.string.helpie_skill_list_price_hour, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(helpiePriceHour2.getPrice()))}));
                unit = Unit.INSTANCE;
            } else {
                ((TextView) view.findViewById(ResourceIds.tvSkillPriceHour)).setText("");
            }
            return unit;
        }
    }

    public SkillAdapter(List<HelpieSkill> list, Function1<? super HelpieSkill, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(function1, "listener");
        this.skills = list;
        this.listener = (Function1<HelpieSkill, Unit>) function1;
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself, while the
        // parent still supplies layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.helpie_skill_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new SkillViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

    @Override
    public void onBindViewHolder(SkillViewHolder skillViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(skillViewHolder, "holder");
        skillViewHolder.bind(this.skills.get(i), this.listener);
    }
}
