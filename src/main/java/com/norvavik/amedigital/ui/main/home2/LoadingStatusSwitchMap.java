/*
 * Maps Resource.Status ordinals to case numbers: LOADING 1, SUCCESS 2 and ERROR 3. Other statuses,
 * such as NET_ERROR, keep the default 0.
 */
package com.norvavik.amedigital.ui.main.home2;

import com.norvavik.amedigital.ui.utils.Resource;

public final class LoadingStatusSwitchMap {
   // Case index for each Resource.Status, looked up by ordinal
   public static final int[] STATUS_SWITCH_MAP = new int[Resource.Status.values().length];

   static {
      STATUS_SWITCH_MAP[Resource.Status.LOADING.ordinal()] = 1;
      STATUS_SWITCH_MAP[Resource.Status.SUCCESS.ordinal()] = 2;
      STATUS_SWITCH_MAP[Resource.Status.ERROR.ordinal()] = 3;
   }
}
