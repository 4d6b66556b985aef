/*
 * Starts Koin with one module that makes each view model from its provider in the given map.
 */
package com.norvavik.amedigital.di

import androidx.lifecycle.ViewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import javax.inject.Provider

/**
 * Starts Koin with the component's view models, so viewModel<T>() and getViewModel<T>() make them
 * from the same providers as the activities' ViewModelProvider.Factory.
 */
fun startViewModels(providers: Map<Class<out ViewModel>, Provider<ViewModel>>) {
    startKoin {
        modules(listOf(module {
            // Each KClass maps to a lambda that calls provider.get() on every resolution, so Koin
            // adds no caching of its own.
            providers.forEach { (type, provider) -> definitions[type.kotlin] = { provider.get() } }
        }))
    }
}
