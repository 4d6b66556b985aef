/*
 * Supplies an NpsCommentDialog by delegating to ProvidersModule.provideNpsCommentDialog; get()
 * forwards to the static proxyProvide, and checkNotNull throws a NullPointerException with the
 * message shown if the module returns null.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.dialog.NpsCommentDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NpsCommentDialogFactory implements Factory<NpsCommentDialog> {
  private final ProvidersModule module;

  public NpsCommentDialogFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public NpsCommentDialog get() {
    // Each call goes back to the module, which constructs a new dialog every time, so separate
    // calls never share one.
    return proxyProvide(module);
  }

  public static NpsCommentDialogFactory create(ProvidersModule module) {
    return new NpsCommentDialogFactory(module);
  }

  /** Proxies {@link ProvidersModule#provideNpsCommentDialog()}. */
  public static NpsCommentDialog proxyProvide(ProvidersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNpsCommentDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
