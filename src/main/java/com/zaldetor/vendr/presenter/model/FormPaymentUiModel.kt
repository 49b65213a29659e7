package com.zaldetor.vendr.presenter.model

/**
 * Which payment options the payment form shows, from the seller's profile and settings.
 */
data class FormPaymentUiModel(
    val isVendedorFilho: Boolean,
    val isAutoAtendimento: Boolean,
    val isPagamentoLink: Boolean,
    val isPagamentoZettle: Boolean,
    val IsFinalizarComOutraFormaDePagamento: Boolean,
    val isPagamentoPagSeguro: Boolean
)
