/*
 * Lookup tables that turn enum ordinals into case numbers for switches over OperationType,
 * TransactionStatus and TransactionType. Each array is sized to its enum's constant count, and a
 * constant without an entry keeps 0, which matches no case.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.model.enums.TransactionType;

// Ordinal lookup tables for switches over the transaction enums
public final class TransactionSwitchMaps {
    /**
     * Sized at its declaration, while the other four arrays are created in the static block just
     * before they are filled.
     */
    public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$OperationType = new int[OperationType.values().length];
    /**
     * Same content as the OperationType table: CREDIT to 1, DEBIT to 2.
     */
    public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$;
    /**
     * Only HOLD has an entry (1); every other status stays 0.
     */
    public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransactionStatus;
    public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType;
    /**
     * Only TRANSFER maps to 1 here. PAYMENT stays 0, unlike the TransactionType table, where
     * PAYMENT is 2.
     */
    public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType$;

    static {
        $SwitchMap$com$norvavik$amedigital$model$enums$OperationType[OperationType.CREDIT.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$model$enums$OperationType[OperationType.DEBIT.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$ = new int[OperationType.values().length];
        $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$[OperationType.CREDIT.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$[OperationType.DEBIT.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionStatus = new int[TransactionStatus.values().length];
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionStatus[TransactionStatus.HOLD.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType = new int[TransactionType.values().length];
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.TRANSFER.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.PAYMENT.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType$ = new int[TransactionType.values().length];
        $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType$[TransactionType.TRANSFER.ordinal()] = 1;
    }
}
