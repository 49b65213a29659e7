/*
 * Parses and formats dates in the day-month-year pattern with a Brazilian Portuguese locale, and
 * measures the gap between two dates. Parsing goes through a shared static formatter, while
 * currentDateString creates a new one on each call.
 */
package br.com.obnelia.pagseguro.plugpag.util;

import br.com.obnelia.pagseguro.plugpag.exception.PlugPagException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    private static final String DATE_FORMAT = "dd-MM-yyyy";

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, new Locale("pt", "BR"));

    /**
     * A null argument and any parse failure both raise PlugPagException; the parse exception
     * itself is not passed on as the cause.
     */
    public static Date getDate(String date) {
        if (date == null) {
            throw new PlugPagException("Parametro date n\u00e3o pode ser null");
        }
        try {
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            throw new PlugPagException("Falha na convers\u00e3o de data");
        }
    }

    public static String currentDateString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, new Locale("pt", "BR"));
        return simpleDateFormat.format(new Date());
    }

    /**
     * Returns d2 minus d1, so the result is positive when d2 is later. A null date gives 0, and a
     * null unit means milliseconds. TimeUnit.convert truncates, so 90 000 ms asked in MINUTES
     * returns 1.
     */
    public static long diff(Date d1, Date d2, TimeUnit timeUnit) {
        if (d1 == null || d2 == null) {
            return 0;
        }
        long interval = d2.getTime() - d1.getTime();
        if (timeUnit == null || timeUnit == TimeUnit.MILLISECONDS) {
            return interval;
        } else {
            return timeUnit.convert(interval, TimeUnit.MILLISECONDS);
        }
    }
}
