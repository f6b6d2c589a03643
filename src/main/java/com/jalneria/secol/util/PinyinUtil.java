/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalneria.secol.util;

public class PinyinUtil {
}
