/*
 * Maps each Resource.Status ordinal to a case number: LOADING is 1, SUCCESS 2 and ERROR 3. Any
 * other status keeps the array default of 0. The array is sized from values(), so every ordinal
 * has a slot.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.ui.utils.Resource;

public final class ResultStatusSwitchMap {
   public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status = new int[Resource.Status.values().length];

   static {
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
   }
}
