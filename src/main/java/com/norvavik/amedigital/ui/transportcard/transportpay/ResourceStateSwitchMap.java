/*
 * Lookup table for a switch over Resource.Status, indexed by ordinal: LOADING maps to case 1,
 * SUCCESS to 2 and ERROR to 3, and unset slots stay 0 and match no case.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.ui.utils.Resource;

// $FF: synthetic file
public final class ResourceStateSwitchMap {
   public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status = new int[Resource.Status.values().length];

   static {
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
   }
}
