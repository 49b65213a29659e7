/*
 * Turns email-code verification and code-resend requests into LiveData states for a screen to
 * observe. Each call starts a coroutine in viewModelScope and collects its use case's flow.
 * Loading is posted when collection starts, then Success or Error for each emitted result. The two
 * operations have separate LiveData, so a resend never overwrites the verification status.
 */
package com.zaldetor.vendr.presenter.view.check_email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.lansanix.vendr.data.check_email.remote.model.ResendCodeBody
import br.com.lansanix.vendr.data.check_email.remote.model.VerificationCodeBody

import com.zaldetor.vendr.core.ResultRequired
import com.zaldetor.vendr.core.StateResponse
import com.zaldetor.vendr.domain.check_email.ResendCodeUseCase
import com.zaldetor.vendr.domain.check_email.VerificationCodeUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class CheckEmailViewModel(
    private val verificationCodeUseCase: VerificationCodeUseCase,
    private val resendCodeUseCase: ResendCodeUseCase
) : ViewModel() {

    /**
     * Only this class posts to the mutable backing field; observers get the read-only LiveData
     * below.
     */
    private val _statusVerification = MutableLiveData<StateResponse<Boolean>>()
    val statusVerification: LiveData<StateResponse<Boolean>> get() = _statusVerification

    private val _statusResendCode = MutableLiveData<StateResponse<Boolean>>()
    val statusResendCode: LiveData<StateResponse<Boolean>> get() = _statusResendCode

    fun resendCode(email: String){
        viewModelScope.launch {
            // postValue may be called off the main thread and delivers on the main thread; onStart
            // posts Loading before the use case emits anything.
            resendCodeUseCase.execute(ResendCodeBody(email)).onStart {
                _statusResendCode.postValue(StateResponse.Loading)
            }.collect {
                // A result that is neither Success nor Error posts nothing, so the status stays at
                // Loading.
                if (it is ResultRequired.Success) {
                    _statusResendCode.postValue(StateResponse.Success(it.result))
                } else if (it is ResultRequired.Error) {
                    _statusResendCode.postValue(StateResponse.Error(it.throwable))
                }
            }
        }
    }

    /**
     * Each call launches a separate coroutine, cancelled when the ViewModel is cleared;
     * overlapping calls post to the same LiveData, so observers see whichever post arrives last.
     */
    fun verificationCode(code: String){
        viewModelScope.launch {
            verificationCodeUseCase.execute(VerificationCodeBody(code)).onStart {
                _statusVerification.postValue(StateResponse.Loading)
            }.collect {
                if (it is ResultRequired.Success) {
                    _statusVerification.postValue(StateResponse.Success(it.result))
                } else if (it is ResultRequired.Error) {
                    _statusVerification.postValue(StateResponse.Error(it.throwable))
                }
            }
        }
    }
}
