/*
 * Shows the outcome of a VBA biometric request, read as a BioAccessVbaStatusType from the
 * KEY_EXTRA_BIO_ACCESS_SUCCESS extra. APPROVED gets the immediate-success title and subtitle, and
 * its button only finishes with result 2334. Any other status gets the pending texts, and its
 * button finishes with 2334 and then posts a GoHomeEvent on the default EventBus. If the extra is
 * missing, onCreate sets no texts and no listener, so the layout's own content stays. Both button
 * paths return the same result code; they differ only in whether the go-home event is sent.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaStatusType;
import com.norvavik.amedigital.model.eventbus.GoHomeEvent;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class BioAccessSuccessVbaActivity extends SessionBaseActivity {

    private final void finishWithResult() {
        setResult(2334);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen here; it only replaces the button's listener, and the
        // next tap does the closing.
        BioAccessVbaStatusType parcelableExtra = getIntent().getParcelableExtra("KEY_EXTRA_BIO_ACCESS_SUCCESS");

        // The null check is needed because a switch on a null enum throws a NullPointerException;
        // a missing extra falls through to the go-home listener below.
        if (parcelableExtra != null) {
            switch (parcelableExtra) {
                case APPROVED:
                    ((Button) findCachedView(ResourceIds.bioAccessSuccessBtn)).setOnClickListener(new VbaBackCloseListener(this));
                    return;
                default:
                    break;
            }
        }

        ((Button) findCachedView(ResourceIds.bioAccessSuccessBtn)).setOnClickListener(new VbaBackGoHomeListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bio_access_success);
        // Texts and button binding use the same status, so APPROVED always pairs the success texts
        // with the close-only button.
        BioAccessVbaStatusType parcelableExtra = getIntent().getParcelableExtra("KEY_EXTRA_BIO_ACCESS_SUCCESS");

        if (parcelableExtra != null) {
            showStatusText(parcelableExtra);
        }

        parcelableExtra = getIntent().getParcelableExtra("KEY_EXTRA_BIO_ACCESS_SUCCESS");

        if (parcelableExtra != null) {
            bindButtonForStatus(parcelableExtra);
        }
    }

    /**
     * The result is set before finish() so the caller gets 2334. The event is posted after
     * finish(), which only schedules the close, so the activity still exists when subscribers on
     * the default bus receive it.
     */
    public final void finishAndGoHome() {
        setResult(2334);
        finish();
        EventBus.getDefault().post(new GoHomeEvent());
    }

    // Views already looked up, keyed by id
    private HashMap viewCache;

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public static final void finishFromButton(BioAccessSuccessVbaActivity activity) {
        activity.finishWithResult();
    }

    /**
     * Only APPROVED selects the immediate-success strings; every other constant, including any
     * added later, shows the pending strings.
     */
    private void showStatusText(BioAccessVbaStatusType bioAccessVbaStatusType) {
        switch (bioAccessVbaStatusType) {
            case APPROVED:
                TextView textView = (TextView) findCachedView(ResourceIds.tvBioAccessSuccessTitle);
                textView.setText(getString(R.string.bio_access_vba_immediate_success_title));
                TextView textView2 = (TextView) findCachedView(ResourceIds.tvBioAccessSuccessSubtitle);
                textView2.setText(getString(R.string.bio_access_vba_immediate_success_subtitle));
                break;
            default:
                TextView textView3 = (TextView) findCachedView(ResourceIds.tvBioAccessSuccessTitle);
                textView3.setText(getString(R.string.bio_access_vba_pending_title));
                TextView textView4 = (TextView) findCachedView(ResourceIds.tvBioAccessSuccessSubtitle);
                textView4.setText(getString(R.string.bio_access_vba_pending_subtitle));
                break;
        }
    }

    /**
     * For example, an APPROVED status binds VbaApprovedCloseListener, and a tap returns 2334 with
     * no event. A pending status binds VbaPendingGoHomeListener, which also posts GoHomeEvent.
     */
    private void bindButtonForStatus(BioAccessVbaStatusType bioAccessVbaStatusType) {
        switch (bioAccessVbaStatusType) {
            case APPROVED:
                ((Button) findCachedView(ResourceIds.bioAccessSuccessBtn)).setOnClickListener(new VbaApprovedCloseListener(this));
                return;
            default:
                ((Button) findCachedView(ResourceIds.bioAccessSuccessBtn)).setOnClickListener(new VbaPendingGoHomeListener(this));
                return;
        }
    }
}
