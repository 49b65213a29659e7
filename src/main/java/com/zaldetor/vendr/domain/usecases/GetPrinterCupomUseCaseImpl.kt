/*
 * Builds a receipt for one order as tagged text and prints it on the first paired Bluetooth
 * ESC/POS printer. The header shows the user's name and email, the order number and the current
 * time. Each order item follows as two lines, with its discount or fee applied. Quantity and grand
 * total close the receipt. Every currency string is reduced to ASCII before it goes into the text.
 */
package com.zaldetor.vendr.domain.usecases

import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.zaldetor.vendr.domain.model.PrintCupomParamsModel
import com.zaldetor.vendr.ui.Utils.MaskUtils
import java.text.Normalizer
import java.util.Calendar

class GetPrinterCupomUseCaseImpl: GetPrinterCupomUseCase {

    override fun printCupom(printCupomParamsModel: PrintCupomParamsModel): Boolean {

        var itemsCount = 0


        // The grand total comes from the order's own price and is not summed from the items, so it
        // may differ from the sum of the printed line totals.
        var textTotal = MaskUtils.formatValueCurrency(printCupomParamsModel.orderInfo.price).toString()
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // drops the marks and any other non-ASCII characters.
        textTotal = Normalizer.normalize(textTotal, Normalizer.Form.NFD)
        textTotal = textTotal.replace("[^\\p{ASCII}]".toRegex(), "")

        val builderCupom = StringBuilder()

        // Per the library's constructor, the arguments are 203 dpi, a 48 mm printable width and 32
        // characters per line.
        val printer =
            EscPosPrinter(
                BluetoothPrintersConnections.selectFirstPaired(),
                203,
                48f,
                32
            )

        // The [L], [C] and [R] prefixes are the library's left, centre and right alignment tags.
        builderCupom.append("[L]<b><font size='tall'>${printCupomParamsModel.user.name}</font></b>\n")
        builderCupom.append("[L]<font size='normal'>${printCupomParamsModel.user.email}</font>\n")
        builderCupom.append("[C]--------------------------------\n")
        builderCupom.append("[L]<b><font size='tall'>PEDIDO #${printCupomParamsModel.orderId}</font></b>\n")
        builderCupom.append("[C]--------------------------------\n")
        // The time printed is when the receipt is made, not when the order was placed.
        builderCupom.append("[L]<font size='normal'><b>Data do pedido:</b> ${MaskUtils.dateToString(Calendar.getInstance().time, "dd/MM/yyyy HH:mm")}</font>\n")
        builderCupom.append(
            "[C]--------------------------------\n" +
                    "[L]<font size='normal'>#Cod | Descricao</font>\n" +
                    "[L]<font size='normal'>    Qtde x Preco = [R]Total</font>\n" +
                    "[C]--------------------------------\n"
        )

        for(orderitem in printCupomParamsModel.orderInfo.orderList) {
            // Counts order lines, not units, so an item with quantity 3 adds one.
            itemsCount += 1
            var lineTotalText = ""
            var unitPriceText = ""
            // A non-zero discount takes precedence, so an item with both a discount and a fee
            // prints only the discount.
            if (orderitem.desconto != null && orderitem.desconto != 0.0) {
                // With unitPrice 10.0, desconto 2.0 and quantity 3, the line total is 30 - 6 = 24
                // and the unit price is 8. A " * " suffix marks the line as discounted.
                lineTotalText = "${
                    MaskUtils.formatValueCurrency((orderitem.unitPrice * orderitem.quantity) - (orderitem.desconto * orderitem.quantity))
                }" + " * "
                unitPriceText = MaskUtils.formatValueCurrency((orderitem.unitPrice - orderitem.desconto)).toString()
            } else if (orderitem.taxa != null && orderitem.taxa != 0.0) {
                lineTotalText =
                    "${MaskUtils.formatValueCurrency((orderitem.unitPrice * orderitem.quantity) + (orderitem.taxa * orderitem.quantity))}"
                unitPriceText = MaskUtils.formatValueCurrency((orderitem.unitPrice + orderitem.taxa)).toString()
            } else {
                lineTotalText = "${
                    MaskUtils.formatValueCurrency(
                        (orderitem.unitPrice * orderitem.quantity)
                    )
                }"
                unitPriceText = MaskUtils.formatValueCurrency((orderitem.unitPrice)).toString()
            }

            var lineTotalNormalized = Normalizer.normalize(lineTotalText, Normalizer.Form.NFD)
            lineTotalNormalized = lineTotalNormalized.replace("[^\\p{ASCII}]".toRegex(), "")
            var unitPriceNormalized = Normalizer.normalize(unitPriceText, Normalizer.Form.NFD)
            unitPriceNormalized = unitPriceNormalized.replace("[^\\p{ASCII}]".toRegex(), "")

            builderCupom.append("[L]<font size='normal'>${orderitem.cod} | ${orderitem.descricao}</font>\n")
            builderCupom.append("[L]<font size='normal'>    ${orderitem.quantity} x ${unitPriceNormalized} = [R]${lineTotalNormalized}</font>\n")
        }
        builderCupom.append("[C]--------------------------------\n")
        builderCupom.append("[L]<font size='normal'>Qtde itens: [R]<b>${itemsCount}</font></b>\n")
        builderCupom.append("[L]<font size='normal'>Valor Total: [R]<b>${textTotal}</font></b>\n")
        // Any failure to connect or print surfaces as an exception from the library calls.
        printer.printFormattedText(builderCupom.toString())

        // The method returns true whenever printing finishes without throwing.
        return true
    }
}
