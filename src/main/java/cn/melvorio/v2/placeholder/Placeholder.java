/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package cn.melvorio.v2.placeholder;

public class Placeholder {
}
