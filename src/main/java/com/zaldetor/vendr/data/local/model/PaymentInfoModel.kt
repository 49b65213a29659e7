/*
 * Holds installments, value and deadline text, and is Serializable so it can be passed whole.
 */
package com.zaldetor.vendr.data.local.model

import java.io.Serializable

data class PaymentInfoModel(
    val installments: Int,
    val value: Double,
    val deadline: String
) : Serializable
