/*
 * Supplies the four transaction-list pages (all, credit, debit, future) and their tab titles to
 * the home fragment's transactions ViewPager. getCount, getItem and getPageTitle all rely on the
 * same position order 0 to 3. FragmentStatePagerAdapter builds a page through getItem whenever it
 * needs one and keeps only its saved state for pages it drops.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvavik.amedigital.ui.main.balance.list.AllTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.CreditTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.DebitTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.FutureTransactionsFragment;

public final class TransactionsPagerAdapter extends FragmentStatePagerAdapter {

    public TransactionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new AllTransactionsFragment();
                break;
            case 1:
                fragment = new CreditTransactionsFragment();
                break;
            case 2:
                fragment = new DebitTransactionsFragment();
                break;
            default:
                // Position 3 and any other position not listed get the future-transactions page.
                fragment = new FutureTransactionsFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must agree with getItem and getPageTitle, which map positions 0 to 3.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str;
        switch (position) {
            case 0:
                str = "Tudo";
                break;
            case 1:
                str = "Entrada";
                break;
            case 2:
                str = "Saída";
                break;
            case 3:
                str = "Futuro";
                break;
            default:
                // Positions outside 0 to 3 have no title.
                str = null;
                break;
        }
        return str;
    }
}
