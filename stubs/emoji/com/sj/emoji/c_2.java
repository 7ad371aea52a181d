// Stand-in for the emoji library's optional display hook (obfuscated name com.sj.emoji.c_2). Every caller
// passes null, so b_2 always draws the emoji itself and no member of the hook is ever called.
package com.sj.emoji;

public interface c_2 {
}
