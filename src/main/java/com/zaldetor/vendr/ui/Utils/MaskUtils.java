/*
 * Converts between numbers and Brazilian-formatted text for currency, percentages and dates, and
 * builds input-mask listeners for phone, CPF, CNPJ and CEP fields. The two currency formatters
 * share the static pt-BR formatter, and the three percentage formatters all round through
 * roundDouble. Most helpers catch their own exceptions and return 0, an empty string or null
 * instead of throwing, so a caller cannot tell bad input from a genuine zero or empty value. The
 * mask builders only create and return a MaskedTextChangedListener for the given EditText.
 */
package com.zaldetor.vendr.ui.Utils;

import android.util.Log;
import android.widget.EditText;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Classe de utilitário para aplicação de máscaras e conversões de valores
 */
public class MaskUtils {

    /**
     * Shared by both formatValueCurrency overloads; the pt-BR currency instance adds the "R$"
     * symbol, uses a period for thousands and a comma for decimals, and shows two fraction digits.
     */
    public static final DecimalFormat FORMAT_CURRENCY = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));

    /**
     * Método para formatação de valor monetário.
     *
     * @param valor valor a ser formatado.
     * @return String com o valor monetário formatado.
     */
    public static String formatValueCurrency(String valor) {
        if(valor == null){
            return "";
        }
        try {
            // BigDecimal(String) accepts plain decimal text such as "1234.5". Formatted text such
            // as "R$ 1,00" throws here, and the catch turns that into "".
            BigDecimal value = new BigDecimal(valor);
            return FORMAT_CURRENCY.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Método para formatação de valor monetário.
     *
     * @param valor valor a ser formatado.
     * @return String com o valor monetário formatado.
     */
    public static String formatValueCurrency(Double valor) {
        if(valor == null) return "";

        try {
            // BigDecimal(double) takes the exact binary value, and the formatter rounds it to two
            // decimals; NaN or infinity throws and yields "".
            BigDecimal value = new BigDecimal(valor);
            return FORMAT_CURRENCY.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Método auxiliar para formatação da sequência de caracteres de valor monetário para double.
     *
     * @param text sequência de caracteres de valor monetário.
     * @return um double do valor convertido.
     */
    public static Double currencyToDouble(String text) {
        try {
            if (text == null || text.isEmpty()) return 0D;

            // Any currency sign, space, period or comma marks the text as formatted; the single
            // "R" test already covers "R$" and "BRL".
            boolean isFormatBr = text.contains("BRL") || text.contains("R$") || text.contains("R") || text.contains("$") || text.contains(" ") || text.contains(".") ||  text.contains(",");

            String result;
            if (isFormatBr) {
                // "[BRL]" removes every B, R and L character, and the later calls strip both
                // separators and the non-breaking space (char 160) that pt-BR formatting can
                // insert. Only the digits remain, and they are read as cents: "R$ 1.234,56"
                // becomes "123456" and then 1234.56.
                result = text.replaceAll("[BRL]", "").replaceAll("[R]", "").replaceAll("[$]", "").replaceAll("[,]", "").replaceAll("[.]", "").replaceAll(" ", "").replace(Character.toString((char) 160), "");
            } else {
                result = text;
            }

            // Unformatted text is divided by 100 as well, so "150" gives 1.5. Any text that still
            // fails to parse returns 0 from the catch.
            return Double.parseDouble(result) / 100;

        } catch (Exception e) {
            return 0D;
        }
    }

    /**
     * Removes only periods, spaces and non-breaking spaces and reads the remaining digits as
     * cents, so "1.234" gives 12.34. A comma left in the text makes parseDouble throw, and the
     * method returns 0.
     */
    public static Double currencyToDecimal(String text) {
        try {
            if (text == null || text.isEmpty()) return 0D;

            boolean isFormatBr = text.contains(" ") || text.contains(".") ||  text.contains(",");

            String result;
            if (isFormatBr) {
                result = text.replaceAll("[.]", "").replaceAll(" ", "").replace(Character.toString((char) 160), "");
            } else {
                result = text;
            }

            return Double.parseDouble(result) / 100;

        } catch (Exception e) {
            return 0D;
        }
    }

    /**
     * Strips any "%" and divides by 100, so "12.5%" gives 0.125. Empty text or text that cannot be
     * parsed gives 0.
     */
    public static Double percentToDouble(String text) {
        try {
            if (text == null || text.isEmpty()) return 0D;

            boolean isFormatBr = (text.indexOf("%") > -1);

            String result;
            if (isFormatBr) {
                result = text.replaceAll("[%]", "");
            } else {
                result = text;
            }

            return Double.parseDouble(result) / 100;

        } catch (Exception e) {
            e.printStackTrace();
            return 0D;
        }
    }

    /**
     * Scales the fraction to percent and rounds it to one place: 0.1234 becomes 12.34, then 12.3,
     * then "12.3%". Because the result is built by double concatenation, 0.5 prints as "50.0%".
     */
    public static String doubletoPercent(Double decimal) {
        if( decimal == null ) return "";

        try {
            return MaskUtils.roundDouble((decimal * 100), 1) + "%";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Rounds to a whole number but still returns a double's text, so 12.6 gives "13.0".
     */
    public static String convertcents(Double decimal) {
        if( decimal == null ) return "";

        try {
            return String.valueOf(MaskUtils.roundDouble(decimal ,0));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * A zero divisor returns "" rather than dividing. For 1 and 3 the quotient 33.333… rounds to
     * "33.3%".
     */
    public static String doubletoPercent(double divindo, double divisor) {
        if( divisor == 0 ) return "";

        try {
            return MaskUtils.roundDouble( ((divindo / divisor) * 100) , 1) + "%";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String doubletoPercent(int divindo, int divisor) {
        if( divisor == 0 ) return "";

            // The cast comes before the division so integer division does not truncate: without
            // it, 1/3 would be 0 and the result "0.0%".
            return MaskUtils.roundDouble(((double) divindo / divisor) *100, 1) + "%";

    }

    public static Date stringToDate(String date, String format) {
        try {
            // A new SimpleDateFormat is built on each call with the device locale. Only
            // ParseException is caught, and it makes the method return null.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String dateToString(Date date, String format) {
        try {
            // Any failure, including a null date, is caught and turns into "".
            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Multiplies by 10^places, rounds to the nearest long and divides back: 12.345 with 1 place
     * gives 123.45, then 123, then 12.3. A negative places value throws inside the try and returns
     * 0.
     */
    public static double roundDouble(double value, int places) {
        try {
            if (places < 0) throw new IllegalArgumentException();

            long factor = (long) Math.pow(10, places);
            value = value * factor;
            long rounded = Math.round(value);
            return (double) rounded / factor;

        } catch (Exception e) {
            e.printStackTrace();
            return 0D;
        }
    }

     public static String unmask(String s) {
        // Removes every non-digit, so "123.456.789-09" becomes "12345678909"; a null argument
        // throws.
        return s.replaceAll("[^0-9]*", "");
    }


    public static MaskedTextChangedListener phoneMask(EditText editText) {
        // In this mask syntax [0] is a required digit and [9] an optional one, which lets the
        // third group hold 4 or 5 digits, as in "+55(11) 91234-5678". The ValueListener only logs
        // the extracted digits and whether the mask is complete.
        return new MaskedTextChangedListener(
                "+[00]([00]) [90000]-[0000]",
                true,
                editText,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                        Log.d(editText.toString(), extractedValue);
                        Log.d(editText.toString(), String.valueOf(maskFilled));
                    }
                }
        );
    }

    public static MaskedTextChangedListener cpfMask(EditText editText) {
        // Eleven required digits, shown as 000.000.000-00.
        return new MaskedTextChangedListener(
                "[000].[000].[000]-[00]",
                true,
                editText,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                        Log.d(editText.toString(), extractedValue);
                        Log.d(editText.toString(), String.valueOf(maskFilled));
                    }
                }
        );
    }

    public static MaskedTextChangedListener cnpjMask(EditText editText) {
        // Fourteen required digits, shown as 00.000.000/0000-00.
        return new MaskedTextChangedListener(
                "[00].[000].[000]/[0000]-[00]",
                true,
                editText,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                        Log.d(editText.toString(), extractedValue);
                        Log.d(editText.toString(), String.valueOf(maskFilled));
                    }
                }
        );
    }

    public static MaskedTextChangedListener cepMask(EditText editText) {
        // Eight required digits, shown as 00000-000.
        return new MaskedTextChangedListener(
                "[00000]-[000]",
                true,
                editText,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                        Log.d(editText.toString(), extractedValue);
                        Log.d(editText.toString(), String.valueOf(maskFilled));
                    }
                }
        );
    }

    public static MaskedTextChangedListener CPFCNPJMask(EditText editText) {

        cpfMask(editText);
        // The mask is chosen once, from the field's text length when this method is called. That
        // length counts any mask punctuation already in the field, and typing afterwards does not
        // switch masks.
        if(editText.getText().toString().length() == 14){
            return cnpjMask(editText);
        } else  {
            return cpfMask(editText);
        }
    }
}
