// Stand-in for the emoji library's code-point helper (obfuscated name com.sj.emoji.e).
package com.sj.emoji;

public final class e {

    private e() {
    }

    /** The text of one Unicode code point, e.g. 0x1f604 as its surrogate pair. */
    public static String a(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
