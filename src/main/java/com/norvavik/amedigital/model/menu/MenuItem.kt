/*
 * Describes a menu entry: title, tag, optional image and drawable ids, and an optional callback
 * taking a Context.
 */
package com.norvavik.amedigital.model.menu

import android.content.Context

data class MenuItem(var title: String,
                    var image: Int? = null,
                    var tag: String,
                    var drawable: Int? = null,
                    var onDisabledListener: ((context: Context) -> Unit)? = null)
