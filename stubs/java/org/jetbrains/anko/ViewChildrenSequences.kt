// Stand-in for Anko's view-children sequences (org.jetbrains.anko:anko-commons, not served by Maven Central):
// the direct children of a view group, in order (none for a plain view).
@file:JvmName("ViewChildrenSequencesKt")

package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup

fun View.childrenSequence(): Sequence<View> {
    val group = this as? ViewGroup ?: return emptySequence()
    return (0 until group.childCount).asSequence().map { group.getChildAt(it) }
}

val ViewGroup.children: Sequence<View>
    get() = childrenSequence()
