/*
 * Maps a CoBrandType to a display name through an ordinal lookup table built once in WhenMappings.
 */
package com.norvavik.amedigital.model;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class CoBrandTypeKt {

    public static final class WhenMappings {
        /**
         * Indexed by ordinal and holding 1 to 5 per constant; a constant added to the enum but not
         * here keeps 0 and makes toBrandName throw NoWhenBranchMatchedException.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[CoBrandType.values().length];
            $EnumSwitchMapping$0 = iArr;
            iArr[CoBrandType.NORMAL.ordinal()] = 1;
            $EnumSwitchMapping$0[CoBrandType.AMERICANAS.ordinal()] = 2;
            $EnumSwitchMapping$0[CoBrandType.SUBMARINO.ordinal()] = 3;
            $EnumSwitchMapping$0[CoBrandType.SHOPTIME.ordinal()] = 4;
            $EnumSwitchMapping$0[CoBrandType.SOU_BARATO.ordinal()] = 5;
        }
    }

    public static final String toBrandName(CoBrandType coBrandType) {
        Intrinsics.checkParameterIsNotNull(coBrandType, "$this$toBrandName");
        int mapped = WhenMappings.$EnumSwitchMapping$0[coBrandType.ordinal()];
        if (mapped == 1) {
            // NORMAL has no brand, so its name is the empty string.
            return "";
        }
        if (mapped == 2) {
            return "Americanas";
        }
        if (mapped == 3) {
            return "Submarino";
        }
        if (mapped == 4) {
            return "Shoptime";
        }
        if (mapped == 5) {
            return "Sou Barato";
        }
        throw new NoWhenBranchMatchedException();
    }
}
