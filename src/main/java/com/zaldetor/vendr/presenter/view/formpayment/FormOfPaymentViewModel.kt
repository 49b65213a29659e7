/*
 * Exposes payment-form settings as LiveData for the payment screen, filled from a settings flow
 * read through GetSharedPreferencesUseCase.
 */
package com.zaldetor.vendr.presenter.view.formpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldetor.vendr.domain.usecases.GetSharedPreferencesUseCase
import com.zaldetor.vendr.presenter.model.FormPaymentUiModel
import kotlinx.coroutines.launch

class FormOfPaymentViewModel(
    private val getSharedPreferencesUseCase: GetSharedPreferencesUseCase
) : ViewModel() {

    private val _formPaymentUiModel: MutableLiveData<FormPaymentUiModel> = MutableLiveData()
    val formPaymentUiModel: LiveData<FormPaymentUiModel>
        get() = _formPaymentUiModel

    init {
        // Collection runs in viewModelScope, so it starts on construction and stops when the view
        // model is cleared.
        viewModelScope.launch {
            getSharedPreferencesUseCase.getFormPaymentSettings().collect {
                // postValue works from any thread, and rapid emissions may merge into the last
                // one.
                _formPaymentUiModel.postValue(it)
            }
        }
    }

}
