/*
 * Vigenère-style cipher over an alphabet the caller supplies, reached through the companion held
 * in instance. The same crypt method encrypts or decrypts depending on its flag.
 */
package com.norvavik.amedigital.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VigenereCipher {
    public static final com.norvavik.amedigital.util.VigenereCipher.VigenereCipherCompanion instance = new VigenereCipherCompanion(null);

    public static final class VigenereCipherCompanion {
        // Shifts each character by the matching key character within the alphabet;
        // characters outside the alphabet are copied unchanged.
        public final String crypt(String plaintext, String key, String alphabet, boolean encrypt) {
            Intrinsics.checkParameterIsNotNull(plaintext, "plaintext");
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(alphabet, "alphabet");
            int alphabetLength = alphabet.length();
            int textLength = plaintext.length();
            int keyLength = key.length();
            StringBuilder builder = new StringBuilder(textLength);

            for(int i = 0; i < textLength; ++i) {
                char textChar = plaintext.charAt(i);
                // The key repeats over the text by index. An empty key makes the modulo throw
                // ArithmeticException for any non-empty text.
                char keyChar = key.charAt(i % keyLength);
                // indexOf returns the first occurrence, so a character repeated in the alphabet
                // always maps to its first position.
                int charIndex = StringsKt.indexOf((CharSequence)alphabet, textChar, 0, false);
                if (charIndex == -1) {
                    builder.append(textChar);
                } else {
                    int keyIndex = StringsKt.indexOf((CharSequence)alphabet, keyChar, 0, false);
                    if (encrypt) {
                        // Example with alphabet "abc" and key "c": "b" (index 1) plus "c" (index
                        // 2) gives (1 + 2) % 3 = 0, which is "a".
                        builder.append(alphabet.charAt((charIndex + keyIndex) % alphabetLength));
                    } else {
                        int index = charIndex - keyIndex;
                        if (index < 0) {
                            // Java's % can return a negative result, so the wrap is done by hand.
                            // Decrypting "a" (index 0) with key "c" (index 2) gives -2, plus 3 is
                            // 1, which is "b".
                            index += alphabetLength;
                        }

                        builder.append(alphabet.charAt(index));
                    }
                }
            }

            String result = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "encryptedText.toString()");
            return result;
        }

        private VigenereCipherCompanion() {
        }

        public VigenereCipherCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
