/*
 * Splits a phone string of ten or more characters into its first two characters and the rest.
 * Shorter input yields "" for both parts, and a null phone throws.
 */
package br.com.obnelia.pagseguro.util;

public class PhoneNumber {
    public static String getDDD(String phone){
        return phone.length() < 10 ? "" : phone.substring(0, 2);
    }

    public static String getPhoneNumber(String phone) {
        return phone.length() < 10 ? "" : phone.substring(2);
    }
}
