/*
 * Plain Serializable holder for an order's total, item count and item list, with public fields and
 * no logic.
 */
package com.zaldetor.vendr.api.model;

import java.io.Serializable;
import java.util.List;

public class OrderSerializablemodel implements Serializable {

    public Double price;
    public Integer theAmountItens;
    public List<OrderItemModel> orderList;


    /**
     * A non-static inner class: each item is created from an order instance, and serializing an
     * item also serializes that order.
     */
    public class OrderItemModel implements Serializable {
        public Integer productId;
        public String cod;
        public String img;
        public String descricao;
        public Double unitPrice;
        public Integer quantity;
        public Double quantityfracionado;
        public Double cost;
        public Double desconto;
        public Double taxa;
        public Boolean venda_fracionada;
    }
}
