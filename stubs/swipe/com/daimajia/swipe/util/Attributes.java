/*
 * Stand-in for the daimajia swipe library's Attributes (com.daimajia.swipe.util), which Maven
 * Central does not serve: Mode.Single keeps at most one row of a list open, Mode.Multiple any
 * number.
 */
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
