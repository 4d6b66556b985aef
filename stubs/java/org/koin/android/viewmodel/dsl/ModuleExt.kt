// Stand-in for Koin 2 (org.koin, not on Maven Central): declares how a view model is made.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.module.Module

/**
 * Koin's definition lambda receives a Scope and parameters, so it can call get(); the lambda here
 * takes none.
 */
inline fun <reified T : ViewModel> Module.viewModel(noinline definition: () -> T) {
    definitions[T::class] = definition
}
