/*
 * Marker interface with a type parameter and no members.
 */
package com.norvavik.amedigital.ui.pagination;

public abstract interface Paginated<T> {
}
