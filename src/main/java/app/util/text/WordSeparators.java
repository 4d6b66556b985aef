/*
 * Holds a shared single-space SeparatorString, SPACE, for code that needs a word separator.
 */
package app.util.text;

import app.util.data.core.Formattable;
import app.util.data.core.io.SeparatorString;

import java.io.Serializable;

public class WordSeparators implements Formattable, SelfTyped<WordSeparators>, Serializable
{
    public static final SeparatorString SPACE = new SeparatorString(" ");
}
