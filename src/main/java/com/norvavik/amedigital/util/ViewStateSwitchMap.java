/*
 * Maps each FeatureToggle.FeatureState ordinal to a fixed case number, so a switch over the state
 * does not depend on declaration order: INVISIBLE is 1, ENABLED is 2 and DISABLED is 3. A state
 * not listed here keeps 0.
 */
package com.norvavik.amedigital.util;

public final class ViewStateSwitchMap {
    public static final int[] $SwitchMap$com$norvavik$amedigital$util$FeatureToggle$State = new int[FeatureToggle.FeatureState.values().length];

    static {
        $SwitchMap$com$norvavik$amedigital$util$FeatureToggle$State[FeatureToggle.FeatureState.INVISIBLE.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$util$FeatureToggle$State[FeatureToggle.FeatureState.ENABLED.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$util$FeatureToggle$State[FeatureToggle.FeatureState.DISABLED.ordinal()] = 3;
    }
}
