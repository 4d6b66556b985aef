// Stand-in for Koin 2 (org.koin, not on Maven Central): the started application's modules, which
// the view-model extensions read.
package org.koin.core.context

import androidx.lifecycle.ViewModel
import org.koin.core.module.Module
import kotlin.reflect.KClass

class KoinApplication {
    internal val modules = ArrayList<Module>()

    fun modules(modules: List<Module>): KoinApplication {
        this.modules.addAll(modules)
        return this
    }
}

object GlobalContext {
    private var application: KoinApplication? = null

    internal fun start(application: KoinApplication) {
        this.application = application
    }

    /** Makes a view model of the given class from the first module that declares it. */
    fun <T : ViewModel> create(type: KClass<T>): T {
        val app = application ?: throw IllegalStateException("Koin has not been started")
        val definition = app.modules.firstNotNullOfOrNull { it.definitions[type] }
                ?: throw IllegalStateException("No definition found for " + type.java.name)
        return type.java.cast(definition())
    }
}

/**
 * Koin throws KoinAppAlreadyStartedException on a second start; here a later startKoin silently
 * replaces the earlier application and its modules.
 */
fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    val application = KoinApplication().apply(appDeclaration)
    GlobalContext.start(application)
    return application
}
