/*
 * Switch lookup tables for five model enums, filled once when the class initialises. Each array is
 * indexed by a constant's ordinal() and holds a case number from 1 upward. Code that switches on
 * one of these enums reads the number and branches on it. Any constant not listed keeps the array
 * default of 0, and a switch on that number matches no case.
 */
package com.norvavik.amedigital.ext;

import com.norvavik.amedigital.model.enums.BrandType;
import com.norvavik.amedigital.model.enums.CardType;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionSubType;
import com.norvavik.amedigital.model.enums.TransactionType;

public final class EnumSwitchMaps {
   /**
    * Sizing the array by values().length gives every ordinal a slot. Because lookups use ordinal()
    * at run time, reordering the enum constants does not break the table.
    */
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType = new int[TransactionType.values().length];
   /**
    * These tables are declared without a value and assigned exactly once in the static block
    * below, as static final fields must be.
    */
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType;
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$OperationType;
   /**
    * A second OperationType table with the same mapping as the one above. It is an independent
    * array, so changing one does not change the other.
    */
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$;
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$BrandType;
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$CardType;

   static {
      // The order of these assignments sets the case numbers. For example, CASH_BACK's slot holds
      // 1, CASH_IN's holds 2, and LOAN_CASH_IN's holds 15. Every constant named here must exist in
      // its enum at run time, or class initialisation throws.
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.CASH_BACK.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.CASH_IN.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.REFUND.ordinal()] = 3;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.CASH_OUT.ordinal()] = 4;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.PAYMENT.ordinal()] = 5;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.TRANSFER.ordinal()] = 6;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.STORE_CASH_IN.ordinal()] = 7;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.STORE_CASH_OUT.ordinal()] = 8;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.BANK_CASH_OUT.ordinal()] = 9;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.BANK_CASH_IN.ordinal()] = 10;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.BILL_PAYMENT.ordinal()] = 11;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.TAX.ordinal()] = 12;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.MOBILE_RECHARGE.ordinal()] = 13;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.SERVICE.ordinal()] = 14;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionType[TransactionType.LOAN_CASH_IN.ordinal()] = 15;
      // TransactionSubType gets case numbers 1 to 6, from TRANSPORTATION_CREDIT to BUS_TICKET.
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType = new int[TransactionSubType.values().length];
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType[TransactionSubType.TRANSPORTATION_CREDIT.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType[TransactionSubType.RIDE_VOUCHER.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType[TransactionSubType.E_GIFT.ordinal()] = 3;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType[TransactionSubType.RENT_SERVICE.ordinal()] = 4;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType[TransactionSubType.EVENT_TICKET.ordinal()] = 5;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransactionSubType[TransactionSubType.BUS_TICKET.ordinal()] = 6;
      // DEBIT is case 1 and CREDIT is case 2 in both OperationType tables.
      $SwitchMap$com$norvavik$amedigital$model$enums$OperationType = new int[OperationType.values().length];
      $SwitchMap$com$norvavik$amedigital$model$enums$OperationType[OperationType.DEBIT.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$OperationType[OperationType.CREDIT.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$ = new int[OperationType.values().length];
      $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$[OperationType.DEBIT.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$OperationType$[OperationType.CREDIT.ordinal()] = 2;
      // BrandType lists AMERICAN_EXPRESS (3) and AMEX (4) as separate cases, so a switch reading
      // this table can treat them differently.
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType = new int[BrandType.values().length];
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.MASTERCARD.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.VISA.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.AMERICAN_EXPRESS.ordinal()] = 3;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.AMEX.ordinal()] = 4;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.DINERS.ordinal()] = 5;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.HIPERCARD.ordinal()] = 6;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.ELO.ordinal()] = 7;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.DISCOVER.ordinal()] = 8;
      $SwitchMap$com$norvavik$amedigital$model$enums$BrandType[BrandType.JCB.ordinal()] = 9;
      // CardType numbers its constants on their own. DINERS is 4 here but 5 in BrandType, so the
      // numbers from one table can't be used in a switch over the other enum.
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType = new int[CardType.values().length];
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.MASTERCARD.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.VISA.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.AMEX.ordinal()] = 3;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.DINERS.ordinal()] = 4;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.HIPERCARD.ordinal()] = 5;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.ELO.ordinal()] = 6;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.DISCOVER.ordinal()] = 7;
      $SwitchMap$com$norvavik$amedigital$model$enums$CardType[CardType.JCB.ordinal()] = 8;
   }
}
