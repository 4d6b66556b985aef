/*
 * Fixed int tables that turn an enum constant's ordinal into the case number a switch tests. Each
 * table is sized by its enum's values().length and filled once when the class loads. Any constant
 * left unmapped reads 0, which matches no case. Resource.Status has three separate tables because
 * each switch numbers its cases differently.
 */
package com.norvavik.amedigital.ui.main.home;

import com.norvavik.amedigital.model.enums.NPSTypeEnum;
import com.norvavik.amedigital.ui.utils.Resource;

// Ordinal-to-case lookup tables for the home screen's enum switches.
public final class MainEnumMaps {
    /**
     * Only SUCCESS is given a number here, as 1. ERROR, LOADING, NET_ERROR and any other status
     * stay at 0, so they fall to a switch's default path.
     */
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status = new int[Resource.Status.values().length];
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$;
    public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum;
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$;
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$main$home$HomeViewModel$VisibilityState;

    static {
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 1;
        // Used by NpsMessageObserver, where ERROR is 1 and SUCCESS is 2. Changing these numbers changes
        // which handler runs.
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$ = new int[Resource.Status.values().length];
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.ERROR.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum = new int[NPSTypeEnum.values().length];
        // All five NPS types get the numbers 1 to 5, keyed by ordinal. For example, NEUTRAL maps
        // to 4 whatever its position in the enum, so reordering the enum constants does not change
        // which case runs.
        $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum[NPSTypeEnum.NOT_DEFINED.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum[NPSTypeEnum.DEFLACTOR_WITHOUT_COMMENTS.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum[NPSTypeEnum.DEFLACTOR_WITH_COMMENTS.ordinal()] = 3;
        $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum[NPSTypeEnum.NEUTRAL.ordinal()] = 4;
        $SwitchMap$com$norvavik$amedigital$model$enums$NPSTypeEnum[NPSTypeEnum.PROMOTERS.ordinal()] = 5;
        // Used by BalanceObserver, where SUCCESS is 1, NET_ERROR is 2 and LOADING is 3. ERROR
        // is 4, and the observer only tests 1 to 3.
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$ = new int[Resource.Status.values().length];
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$[Resource.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$[Resource.Status.NET_ERROR.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$[Resource.Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$$[Resource.Status.ERROR.ordinal()] = 4;
        $SwitchMap$com$norvavik$amedigital$ui$main$home$HomeViewModel$VisibilityState = new int[HomeViewModel.VisibilityState.values().length];
        // VISIBLE maps to 1 and INVISIBLE to 2. Any other VisibilityState constant would read 0.
        $SwitchMap$com$norvavik$amedigital$ui$main$home$HomeViewModel$VisibilityState[HomeViewModel.VisibilityState.VISIBLE.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$ui$main$home$HomeViewModel$VisibilityState[HomeViewModel.VisibilityState.INVISIBLE.ordinal()] = 2;
    }
}
