// Stand-in for Koin 2 (org.koin, not on Maven Central): builds a module from its declarations.
package org.koin.dsl

import org.koin.core.module.Module

fun module(declaration: Module.() -> Unit): Module = Module().apply(declaration)
