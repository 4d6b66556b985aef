/*
 * Function-reference object that lets the sell menu adapter call SellMenuFragment.clickItem as a
 * one-argument function. invoke casts its argument to MenuItem, forwards it with the bound
 * fragment, and returns Unit.
 */
package com.norvavik.amedigital.ui.main.sell;

import com.norvavik.amedigital.model.menu.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ClickItemReference extends FunctionReference implements Function1 {
   ClickItemReference(SellMenuFragment fragment) {
      // Arity 1, with the fragment kept as the bound receiver that onItemClick casts back.
      super(1, fragment);
   }

   public final void onItemClick(MenuItem p1) {
      SellMenuFragment.clickItem((SellMenuFragment) receiver, p1);
   }

   @Override
   public final String getName() {
      return "clickItem";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(SellMenuFragment.class);
   }

   @Override
   public final String getSignature() {
      // Name, owner and signature describe the static clickItem method for Kotlin reflection.
      return "clickItem(Lcom/norvavik/amedigital/model/menu/MenuItem;)V";
   }

   @Override
   public Object invoke(Object item) {
      this.onItemClick((MenuItem) item);
      return Unit.INSTANCE;
   }
}
