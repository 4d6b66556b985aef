/*
 * Hosts a wallet fragment and wires the back icon. onCreate inflates the layout and builds a new
 * wallet fragment. It copies the create-new-address flag from the launching intent into the
 * fragment's arguments, but only when that extra is present. It then swaps the fragment into the
 * container and attaches the back listener. Views are fetched through a lazily built map from id
 * to view.
 */
package com.norvavik.amedigital.ui.newcreditcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.cards.HomeWalletFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import java.util.HashMap;

public final class NewCreditCardActivity extends SessionBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_credit_card);
        Bundle bundle = new Bundle();
        final HomeWalletFragment myWalletFragment = new HomeWalletFragment();
        if (this.getIntent() != null && this.getIntent().hasExtra("KEY_EXTRA_CREATE_NEW_ADDRESS")) {
            // getBoolean returns the false default only if the extras hold no boolean under this
            // key, for example a value of another type.
            bundle.putBoolean("KEY_EXTRA_CREATE_NEW_ADDRESS", this.getIntent().getExtras().getBoolean("KEY_EXTRA_CREATE_NEW_ADDRESS", false));
            myWalletFragment.setArguments(bundle);
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerHomeWallet, myWalletFragment);
        transaction.commit();

        ((ImageView) this.findCachedView(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Each id goes to findViewById at most once while it resolves to a view. A missing id stores
     * null, which fails the cache check, so that lookup is retried on the next call.
     */
    public View findCachedView(final int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    private HashMap viewCache;
}
