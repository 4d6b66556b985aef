/*
 * Two HomeViewModel instances, each built over its own new BalanceVisibilityStore, show that the
 * balance state hidden in one is the state the next one starts with.
 */
package com.norvavik.amedigital.ui.main.home;

import static org.junit.Assert.assertEquals;

import com.norvavik.amedigital.repository.BalanceVisibilityStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hiding the balance on the home screen: the eye's choice is kept, so the next home
 * screen opens with the balance as the user left it.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceVisibilityTest {

    private static HomeViewModel home() {
        // Only the store is passed in; the other six dependencies are null, and the test calls
        // only the visibility methods.
        return new HomeViewModel(new BalanceVisibilityStore(), null, null, null, null, null, null);
    }

    @Test
    public void hiddenBalanceStaysHiddenOnTheNextHomeScreen() {
        HomeViewModel first = home();
        first.applyShownBalanceState();
        assertEquals(HomeViewModel.VisibilityState.VISIBLE, first.getVisibilityLiveData().getValue());

        first.setBalanceVisible(false);

        HomeViewModel next = home();
        next.applyShownBalanceState();
        assertEquals(HomeViewModel.VisibilityState.INVISIBLE, next.getVisibilityLiveData().getValue());
    }
}
