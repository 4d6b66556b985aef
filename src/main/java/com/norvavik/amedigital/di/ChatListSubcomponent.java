/*
 * Dagger Android injector for ChatListActivity, whose Builder creates an injector from each
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.chat.list.ChatListActivity;

import dagger.android.AndroidInjector;

public interface ChatListSubcomponent
    extends AndroidInjector<ChatListActivity> {
  interface Builder
      extends AndroidInjector.Factory<ChatListActivity> {
  }
}
