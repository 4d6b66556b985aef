// Stand-in for Koin 2 (org.koin, not on Maven Central): an activity's or fragment's view model,
// kept in its ViewModelStore and made from the started modules' definition on first use.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/**
 * Koin's viewModel also takes a qualifier and parameters; this one takes neither, so each
 * view-model class has exactly one definition.
 */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = lazy { getViewModel(T::class) }

inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(): T = getViewModel(T::class)

fun <T : ViewModel> LifecycleOwner.getViewModel(type: KClass<T>): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V = modelClass.cast(GlobalContext.create(type))!!
    }
    return ViewModelProvider(this as ViewModelStoreOwner, factory).get(type.java)
}
