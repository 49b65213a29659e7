/*
 * Pairs each payment method with a fixed integer code in value.
 */
package com.zaldetor.vendr.data.enums

enum class MethodOfPaymentEnum(val value: Int) {
    pagSeguroCredito(39),
    pagSeguroDebito(40)
}
