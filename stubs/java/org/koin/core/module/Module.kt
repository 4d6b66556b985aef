// Stand-in for Koin 2 (org.koin, not on Maven Central): a module is a set of view-model
// definitions, keyed by the view model's class.
package org.koin.core.module

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class Module {
    val definitions: MutableMap<KClass<out ViewModel>, () -> ViewModel> = HashMap()
}
