// Stand-in for the PagSeguro PlugPag SDK's CurrencyUtil: only formatMonetaryValue, which the QR code screen calls.
package br.com.obnelia.pagseguro.plugpag.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CurrencyUtil {

    private CurrencyUtil() {
    }

    /** Formats a value in reais the Brazilian way. Example: 1234.5 gives "R$ 1.234,50". */
    public static String formatMonetaryValue(Double value) {
        DecimalFormat formato = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
        return "R$ " + formato.format(value);
    }
}
