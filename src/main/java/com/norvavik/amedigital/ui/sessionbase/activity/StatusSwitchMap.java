package com.norvavik.amedigital.ui.sessionbase.activity;

// Maps each session status to its case number in the session state observer
public final class StatusSwitchMap {
    /**
     * LOADING keeps 0, which falls into the observer's default case and is ignored.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SessionBaseActivityViewModel.SessionState.Status.values().length];

    static {
        $EnumSwitchMapping$0[SessionBaseActivityViewModel.SessionState.Status.ERROR.ordinal()] = 1;
        $EnumSwitchMapping$0[SessionBaseActivityViewModel.SessionState.Status.SUCCESS.ordinal()] = 2;
    }
}
