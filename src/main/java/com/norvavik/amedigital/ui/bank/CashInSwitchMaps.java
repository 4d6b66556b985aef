/*
 * Holds lookup tables that translate an enum constant's ordinal into a small case number for a
 * switch. Each array is as long as its enum's values(), so every ordinal is a valid index. A
 * constant that is not assigned keeps the default 0, which falls to the switch's default branch.
 * The tables are built once, in the static initializer, the first time the class is used. Tables 0
 * through 6 map Resource.Status. Tables 7 and 8 map RegisterBankFormFragment.TransactionType.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.ui.utils.Resource;

public final class CashInSwitchMaps {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;
   public static final int[] $EnumSwitchMapping$3;
   public static final int[] $EnumSwitchMapping$4;
   public static final int[] $EnumSwitchMapping$5;
   public static final int[] $EnumSwitchMapping$6;
   public static final int[] $EnumSwitchMapping$7;
   public static final int[] $EnumSwitchMapping$8;

   static {
      // SUCCESS, ERROR and LOADING map to 1, 2 and 3. For example, a LOADING status at any ordinal
      // reads table[ordinal] and gets 3.
      int[] mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.SUCCESS.ordinal()] = 1;
      mapping[Resource.Status.ERROR.ordinal()] = 2;
      mapping[Resource.Status.LOADING.ordinal()] = 3;
      $EnumSwitchMapping$0 = mapping;
      // LOADING is left out here, so it reads 0 and takes the default path.
      mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.SUCCESS.ordinal()] = 1;
      mapping[Resource.Status.ERROR.ordinal()] = 2;
      $EnumSwitchMapping$1 = mapping;
      // Tables 2 through 6 all number the constants LOADING=1, SUCCESS=2 and ERROR=3.
      mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.LOADING.ordinal()] = 1;
      mapping[Resource.Status.SUCCESS.ordinal()] = 2;
      mapping[Resource.Status.ERROR.ordinal()] = 3;
      $EnumSwitchMapping$2 = mapping;
      mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.LOADING.ordinal()] = 1;
      mapping[Resource.Status.SUCCESS.ordinal()] = 2;
      mapping[Resource.Status.ERROR.ordinal()] = 3;
      $EnumSwitchMapping$3 = mapping;
      mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.LOADING.ordinal()] = 1;
      mapping[Resource.Status.SUCCESS.ordinal()] = 2;
      mapping[Resource.Status.ERROR.ordinal()] = 3;
      $EnumSwitchMapping$4 = mapping;
      mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.LOADING.ordinal()] = 1;
      mapping[Resource.Status.SUCCESS.ordinal()] = 2;
      mapping[Resource.Status.ERROR.ordinal()] = 3;
      $EnumSwitchMapping$5 = mapping;
      mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.LOADING.ordinal()] = 1;
      mapping[Resource.Status.SUCCESS.ordinal()] = 2;
      mapping[Resource.Status.ERROR.ordinal()] = 3;
      $EnumSwitchMapping$6 = mapping;
      // Maps 7 and 8 cover RegisterBankFormFragment.TransactionType with identical numbering.
      mapping = new int[RegisterBankFormFragment.TransactionType.values().length];
      // CASH_IN, CASH_OUT and LOAN map to 1, 2 and 3. Any constant added later would read 0.
      mapping[RegisterBankFormFragment.TransactionType.CASH_IN.ordinal()] = 1;
      mapping[RegisterBankFormFragment.TransactionType.CASH_OUT.ordinal()] = 2;
      mapping[RegisterBankFormFragment.TransactionType.LOAN.ordinal()] = 3;
      $EnumSwitchMapping$7 = mapping;
      mapping = new int[RegisterBankFormFragment.TransactionType.values().length];
      mapping[RegisterBankFormFragment.TransactionType.CASH_IN.ordinal()] = 1;
      mapping[RegisterBankFormFragment.TransactionType.CASH_OUT.ordinal()] = 2;
      mapping[RegisterBankFormFragment.TransactionType.LOAN.ordinal()] = 3;
      $EnumSwitchMapping$8 = mapping;
   }
}
