// Stand-in for Anko's sdk27 coroutine listeners (org.jetbrains.anko:anko-sdk27-coroutines, not served by
// Maven Central): onFocusChange runs its suspending handler in a new coroutine, on the main thread unless
// another context is given, each time the view gains or loses focus.
@file:JvmName("Sdk27CoroutinesListenersWithCoroutinesKt")

package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onFocusChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { v, hasFocus ->
        GlobalScope.launch(context) {
            handler(v, hasFocus)
        }
    }
}
