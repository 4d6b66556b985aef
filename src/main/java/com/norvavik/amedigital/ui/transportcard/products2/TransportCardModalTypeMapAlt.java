/*
 * Holds the same ordinal-to-case table as TransportCardModalTypeMap, mapping AVULSO, DIARIO and
 * MENSAL to cases 1, 2 and 3 for a switch over TransportCardModalType.
 */
package com.norvavik.amedigital.ui.transportcard.products2;

import com.norvavik.amedigital.model.enums.TransportCardModalType;

// $FF: synthetic file
public final class TransportCardModalTypeMapAlt {
   /**
    * Any enum constant without an assignment below stays 0 and so falls outside every numbered
    * case.
    */
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType = new int[TransportCardModalType.values().length];

   static {
      $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType[TransportCardModalType.AVULSO.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType[TransportCardModalType.DIARIO.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType[TransportCardModalType.MENSAL.ordinal()] = 3;
   }
}
