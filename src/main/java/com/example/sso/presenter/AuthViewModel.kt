/*
 * Runs the sign-up, sign-in, email-verification and resend-code requests for the UI, each as a
 * coroutine in viewModelScope that collects a use-case flow. Sign-in, verification and resend turn
 * that flow's start, result and failure into Loading, Success and Error states on their own
 * LiveData, while sign-up only logs. Sign-in is a two-step chain: a token flow runs first, and
 * each token it emits is put into the request body before the sign-in flow runs.
 */
package com.example.sso.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.sso.data.model.ResendCodeBody
import com.example.sso.data.model.SingInBody
import com.example.sso.data.model.VerificationBody
import com.example.sso.data.model.SingUpBody
import com.example.sso.data.model.SingInResponse
import com.example.sso.domain.usecase.SsoResendCode
import com.example.sso.domain.usecase.SsoSingInTokenUseCase
import com.example.sso.domain.usecase.SsoSingInUseCase
import com.example.sso.domain.usecase.SsoSingUpUseCase
import com.example.sso.domain.usecase.SsoVerificationEmailUseCase
import com.elritra.core.data.StateResponse
import com.elritra.core.firebase.remote_config.VendrRemoteConfig

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The five use cases arrive through the constructor, and every public method launches on
 * viewModelScope, so any request still running is cancelled when the ViewModel is cleared.
 */
class AuthViewModel(
    private val singInTokenUseCase: SsoSingInTokenUseCase,
    private val singInUseCase: SsoSingInUseCase,
    private val singUpUseCase: SsoSingUpUseCase,
    private val ssoVerificationEmail: SsoVerificationEmailUseCase,
    private val ssoResendCode: SsoResendCode
) : ViewModel() {

    /**
     * Each mutable backing field is exposed read-only beside it. Values are sent with postValue,
     * so they can be posted from any thread, but several posts before the main thread runs may
     * reach observers as only the latest.
     */
    private val _statusVerification = MutableLiveData<StateResponse<Boolean>>()
    val statusVerification: LiveData<StateResponse<Boolean>> = _statusVerification

    private val _statusResendCode = MutableLiveData<StateResponse<Boolean>>()
    val statusResendCode: LiveData<StateResponse<Boolean>> = _statusResendCode

    /**
     * Carries the full sign-in response on success, not just a Boolean like the other two states.
     */
    private val _statusSignIn = MutableLiveData<StateResponse<SingInResponse>>()
    val statusSignIn: LiveData<StateResponse<SingInResponse>> = _statusSignIn


    /**
     * Sign-up results and failures are only logged; callers receive no state, only the job, which
     * ends once the sign-up has succeeded or failed.
     */
    fun ssoSignUp(body: SingUpBody): Job {
        // The returned Job lets a caller join or cancel the sign-up.
        return viewModelScope.launch {
            singUpUseCase.execute(body)
                .onStart { }
                .catch { Timber.tag("SsoLogin").d("SsoRegistroFalha $it") }
                .collect {
                    Timber.tag("SsoLogin").d("SsoRegistro $it")
                }
        }
    }

    fun ssoSignIn(body: SingInBody) {
        viewModelScope.launch {
            // A failure of the token flow or of the nested sign-in flow is logged and posted to
            // statusSignIn as an Error.
            singInTokenUseCase.execute()
                .onStart { _statusSignIn.postValue(StateResponse.Loading) }
                .catch {
                    // A Flow catch only handles failures from upstream, so it does not see
                    // exceptions thrown inside the collect block below; the inner flow needs its
                    // own catch for that.
                    Timber.tag("SsoLogin").d("Falha Login Sso $it")
                    _statusSignIn.postValue(StateResponse.Error(it))
                }
                .collect {
                    // This changes the caller's body object. Because collect runs one value at a
                    // time, each token's sign-in finishes before the next token is handled.
                    body.signinToken = it.token
                    singInUseCase.execute(body)
                        .onStart { }
                        .catch {
                            Timber.tag("SsoLogin").d("Falha Login Sso $it")
                            _statusSignIn.postValue(StateResponse.Error(it))
                        }
                        .collect {
                            Timber.tag("SsoLogin").d("SsoLoginConcluido $it")
                            _statusSignIn.postValue(StateResponse.Success(it))
                        }
                }

        }
    }


    /**
     * Posts Loading, then either Success with the Boolean the use case emits or Error with the
     * caught exception.
     */
    fun verificationCode(code: String) {
        viewModelScope.launch {
            ssoVerificationEmail
                .execute(param = VerificationBody(verificationCode = code))
                .onStart { _statusVerification.postValue(StateResponse.Loading) }
                .catch { _statusVerification.postValue(StateResponse.Error(it)) }
                .collect {
                    _statusVerification.postValue(StateResponse.Success(it))
                }
        }
    }

    /**
     * The client id is read from a new remote-config instance on every call. The email is sent as
     * the username.
     */
    fun resendCode(email: String) {
        viewModelScope.launch {
            ssoResendCode
                .execute(
                    param = ResendCodeBody(
                        clientId = VendrRemoteConfig().getString(VendrRemoteConfig.ssoClientId),
                        username = email
                    )
                )
                .onStart { _statusResendCode.postValue(StateResponse.Loading) }
                .catch { _statusResendCode.postValue(StateResponse.Error(it)) }
                .collect {
                    _statusResendCode.postValue(StateResponse.Success(it))
                }
        }
    }
}
