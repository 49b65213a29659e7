/*
 * Turns a null string into an empty one and returns any other string unchanged.
 */
package br.com.obnelia.pagseguro.plugpag.util;

public class StringUtil {

    private static final String EMPTY_STRING = "";

    public static String replaceNullByEmptyString(String field) {
        if (field == null) {
            return EMPTY_STRING;
        }
        return field;
    }

}
