/*
 * Contract exposing the payment-form settings as a flow.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.presenter.model.FormPaymentUiModel
import kotlinx.coroutines.flow.Flow

interface GetSharedPreferencesUseCase {
    fun getFormPaymentSettings(): Flow<FormPaymentUiModel>
}
