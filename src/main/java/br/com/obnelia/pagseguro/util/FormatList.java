/*
 * Removes null entries from an installment array and returns a new array that keeps the order of
 * the remaining elements.
 */
package br.com.obnelia.pagseguro.util;

import br.com.obnelia.pagseguro.plugpag.PlugPagInstallment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FormatList {
    public static PlugPagInstallment[] cleanNullOfList(PlugPagInstallment[] installments) {
        // The copy into an ArrayList is required because the list from Arrays.asList has a fixed
        // size and would reject removeAll. A null array throws NullPointerException here.
        List<PlugPagInstallment> listInstallments = new ArrayList<>(Arrays.asList(installments));
        // Removes every null, not only the first: [a, null, b, null] becomes [a, b].
        listInstallments.removeAll(Collections.singleton(null));
        return listInstallments.toArray(new PlugPagInstallment[listInstallments.size()]);
    }
}
