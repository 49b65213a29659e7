/*
 * Bundles an order id, its order data, its item list and a UserInfo into one immutable value.
 */
package com.zaldetor.vendr.domain.model

import com.zaldetor.vendr.api.model.OrderSerializablemodel
import com.zaldetor.vendr.api.model.PedidoItemModel

data class PrintCupomParamsModel(
    val orderId: Int,
    val orderInfo: OrderSerializablemodel,
    val listOrderProducts: List<PedidoItemModel>,
    val user: UserInfo
)
