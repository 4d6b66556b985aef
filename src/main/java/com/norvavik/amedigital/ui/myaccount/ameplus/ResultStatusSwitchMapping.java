/*
 * Holds two identical ordinal-to-case tables for Resource.Status. Each maps LOADING to 1, SUCCESS
 * to 2 and ERROR to 3, and leaves any other status at 0.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.ui.utils.Resource;

public final class ResultStatusSwitchMapping {
   public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status = new int[Resource.Status.values().length];
   /**
    * This field is not set where it is declared. The static block assigns it after the first table
    * is filled, so both tables are complete once the class has loaded.
    */
   public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$;

   static {
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
      // This table is sized from values() like the first, so every ordinal, including those of
      // statuses added later, has a slot.
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$ = new int[Resource.Status.values().length];
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.LOADING.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.SUCCESS.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.ERROR.ordinal()] = 3;
   }
}
