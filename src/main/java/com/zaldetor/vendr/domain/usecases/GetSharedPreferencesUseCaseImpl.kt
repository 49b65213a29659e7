/*
 * Reads session and preference flags into one payment-form settings model, emitted once per
 * collection.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.presenter.model.FormPaymentUiModel
import com.zaldetor.vendr.ui.Utils.SessionManager
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSharedPreferencesUseCaseImpl
    constructor(private val sessionManager: SessionManager, private val preferences: SharedPreferencesUtils) : GetSharedPreferencesUseCase {

        override fun getFormPaymentSettings(): Flow<FormPaymentUiModel> = flow {
        emit(
            FormPaymentUiModel(
                sessionManager.isVendedorFilho(),
                preferences.IsAutoAtendimento(),
                if(!preferences.IsAutoAtendimento() && !sessionManager.isVendedorFilho())
                preferences.IsPagamentoLink() else false,
                preferences.IsPagamentoZettle(),
                preferences.IsFinalizarComOutraFormaDePagamento(),
                sessionManager.getSelectedBluetoothDeviceNamePagSeguro().isNotEmpty()
            )
        )
    }
}
