/*
 * Lets code refer to Resource.Status simply as Status. No new type is created.
 */
package com.norvavik.amedigital.ui.utils

typealias Status = Resource.Status
