/*
 * Items that supply their own display text, which the spinner adapter reads for each row.
 */
package com.norvavik.amedigital.selection;

public interface DescribedItem {
    String getItemDescription();
}
