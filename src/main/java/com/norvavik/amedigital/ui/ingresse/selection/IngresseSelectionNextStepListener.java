/*
 * Handles the next-step button on the selection screen. With no adapter, or one that reports zero
 * selected tickets, it shows the selection warning and stops. Otherwise it packs the session,
 * event id, the title as displayed, the place when present and the selected groups into an Intent
 * and starts IngresseTicketsDataActivity for result.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.ingresse.ticketsdata.IngresseTicketsDataActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class IngresseSelectionNextStepListener implements View.OnClickListener {
    final IngresseSelectionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedCount = 0;
        // A null adapter means no ticket list was ever built, and that case falls through to the
        // warning at the end.
        if (IngresseSelectionActivity.getAdapter(this.activity) != null) {
            if (IngresseSelectionActivity.getAdapter(this.activity) != null) {
                TicketGroupAdapter adapter = IngresseSelectionActivity.getAdapter(this.activity);
                if (adapter != null) {
                    selectedCount = adapter.getSelectedTicketCount();
                }
                if (selectedCount == 0) {
                    IngresseSelectionActivity.handleErrorMessage(this.activity, this.activity.getString(R.string.ingresse_selection_tickets_alert));
                    return;
                }
            }
            // The extras use the same key strings that IngresseSelectionActivity reads from its
            // own Intent.
            Intent intent = new Intent(this.activity, IngresseTicketsDataActivity.class);
            intent.putExtra("KEY_SESSION", IngresseSelectionActivity.getSession(this.activity));
            intent.putExtra("KEY_EVENT_ID", IngresseSelectionActivity.getEventId(this.activity));
            TextView textView2 = (TextView) this.activity.findCachedView(ResourceIds.tvIngresseEventName);
            // The title comes from the event-name TextView rather than from a field of the
            // activity.
            intent.putExtra("KEY_EVENT_TITLE", textView2.getText().toString());
            String eventLocal = IngresseSelectionActivity.getEventLocal(this.activity);
            // A null place is left out entirely instead of being stored as an extra.
            if (eventLocal != null) {
                intent.putExtra("KEY_EVENT_LOCAL", eventLocal);
            }
            TicketGroupAdapter adapter2 = IngresseSelectionActivity.getAdapter(this.activity);
            // The cast requires the collection returned by getSelectedGroups to be Serializable.
            intent.putExtra("KEYSELECTEDTICKETS", (java.io.Serializable) (adapter2 != null ? adapter2.getSelectedGroups() : null));
            // 8283 equals REQUEST_NEXT_STEP, which onActivityResult checks before passing OK back
            // and finishing.
            IntentLauncher.instance.startActivityForResult(this.activity, intent, 8283);
            return;
        }
        IngresseSelectionActivity ingresseSelectionActivity = this.activity;
        IngresseSelectionActivity.handleErrorMessage(ingresseSelectionActivity, ingresseSelectionActivity.getString(R.string.ingresse_selection_tickets_alert));
    }

    IngresseSelectionNextStepListener(IngresseSelectionActivity ingresseSelectionActivity) {
        this.activity = ingresseSelectionActivity;
    }
}
