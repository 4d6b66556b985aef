/*
 * Holds one lookup table from a Resource.Status ordinal to a case number: LOADING=1, SUCCESS=2 and
 * ERROR=3. A status that is not assigned reads 0. The table is built once, in the static
 * initializer.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.ui.utils.Resource;

public final class LoadingSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Resource.Status.values().length];
      mapping[Resource.Status.LOADING.ordinal()] = 1;
      mapping[Resource.Status.SUCCESS.ordinal()] = 2;
      mapping[Resource.Status.ERROR.ordinal()] = 3;
      $EnumSwitchMapping$0 = mapping;
   }
}
