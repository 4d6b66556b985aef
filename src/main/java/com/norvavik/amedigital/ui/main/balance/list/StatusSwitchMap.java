/*
 * Builds a table from each Resource.Status ordinal to a case number: SUCCESS 1, LOADING 2, ERROR
 * 3, NET_ERROR 4. Any status not assigned here keeps the array default of 0. The array is sized
 * from values().length, so each ordinal has a slot.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import com.norvavik.amedigital.ui.utils.Resource;

public final class StatusSwitchMap {
   // Case index for each Resource.Status, looked up by ordinal
   public static final int[] STATUS_SWITCH_MAP = new int[Resource.Status.values().length];

   static {
      STATUS_SWITCH_MAP[Resource.Status.SUCCESS.ordinal()] = 1;
      STATUS_SWITCH_MAP[Resource.Status.LOADING.ordinal()] = 2;
      STATUS_SWITCH_MAP[Resource.Status.ERROR.ordinal()] = 3;
      STATUS_SWITCH_MAP[Resource.Status.NET_ERROR.ordinal()] = 4;
   }
}
