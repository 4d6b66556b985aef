/*
 * Lookup table for a switch over TransportCardModalType: it is indexed by each constant's ordinal
 * and holds a case number, 1 for AVULSO, 2 for DIARIO and 3 for MENSAL.
 */
package com.norvavik.amedigital.ui.transportcard.products2;

import com.norvavik.amedigital.model.enums.TransportCardModalType;

// $FF: synthetic file
public final class TransportCardModalTypeMap {
   /**
    * Sized to the enum's constant count; a constant not assigned below keeps 0, which matches no
    * case.
    */
   public static final int[] $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType = new int[TransportCardModalType.values().length];

   static {
      $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType[TransportCardModalType.AVULSO.ordinal()] = 1;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType[TransportCardModalType.DIARIO.ordinal()] = 2;
      $SwitchMap$com$norvavik$amedigital$model$enums$TransportCardModalType[TransportCardModalType.MENSAL.ordinal()] = 3;
   }
}
