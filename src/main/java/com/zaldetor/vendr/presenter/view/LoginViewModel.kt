/*
 * Exposes three login steps (Google sign-in, permission loading and provider sign-in) as LiveData
 * state streams for a view to observe. Each public method launches a coroutine in viewModelScope
 * that collects a use-case flow, so collection is cancelled when the ViewModel is cleared. Every
 * flow first posts Loading, then Success or Error to its own LiveData. The three methods share no
 * state and need no call order.
 */
package com.zaldetor.vendr.presenter.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaldetor.vendr.core.NetworkException
import com.zaldetor.vendr.core.ResultRequired
import com.zaldetor.vendr.core.StateResponse
import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.data.remote.body.SigninProviderBody
import com.zaldetor.vendr.domain.model.SigninModel
import com.zaldetor.vendr.domain.usecases.GetAuthUseCase
import com.zaldetor.vendr.domain.usecases.GetUserPermissionsUseCase
import com.zaldetor.vendr.domain.usecases.SigninProviderUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class LoginViewModel(
    private val getAuthUseCase: GetAuthUseCase,
    private val getUserPermissionsUseCase: GetUserPermissionsUseCase,
    private val signinProviderUseCase: SigninProviderUseCase
) : ViewModel() {

    /**
     * Carries only an outcome flag; a successful Google sign-in always posts true.
     */
    private val _resultGoogleSignin = MutableLiveData<StateResponse<Boolean>>()
    val resultGoogleSignin: LiveData<StateResponse<Boolean>> = _resultGoogleSignin

    private val _resultGetUserPermissions = MutableLiveData<StateResponse<Boolean>>()
    val resultGetUserPermissions: LiveData<StateResponse<Boolean>> = _resultGetUserPermissions

    private val _statusSignin = MutableLiveData<StateResponse<SigninModel>>()
    val statusSignin : LiveData<StateResponse<SigninModel>>
        get() = _statusSignin


    /**
     * Each call starts a separate collection, so overlapping calls post interleaved states to the
     * same LiveData.
     */
    fun googleSignin(authBody: AuthBody) {
        viewModelScope.launch {
            getAuthUseCase.googleSignin(authBody)
                .onStart {
                    // postValue hands the value to the main thread, and values posted before it
                    // runs are coalesced, so an observer may see Success without the preceding
                    // Loading.
                    _resultGoogleSignin.postValue(StateResponse.Loading)
                }
                .catch {
                    // Any upstream exception is replaced by the same NetworkException message, so
                    // the original cause is not passed on.
                    _resultGoogleSignin.postValue(StateResponse.Error(NetworkException("Could not connect to API")))
                }
                .collect {
                    // Posts Success(true) for every emitted value without reading it.
                    _resultGoogleSignin.postValue(StateResponse.Success(true))
                }
        }
    }

    fun getUserPermissions() {
        viewModelScope.launch {
            getUserPermissionsUseCase.execute().onStart {
                _resultGetUserPermissions.postValue(StateResponse.Loading)
            }.collect {
                // Errors reach this LiveData only as ResultRequired.Error values emitted by the
                // flow.
                when (it) {
                    is ResultRequired.Success -> {
                        _resultGetUserPermissions.postValue(StateResponse.Success(it.result))
                    }
                    is ResultRequired.Error -> {
                        _resultGetUserPermissions.postValue(StateResponse.Error(it.throwable))
                    }
                }
            }
        }
    }

    fun signinProvider(signinProviderBody: SigninProviderBody) {
        viewModelScope.launch {
            signinProviderUseCase.execute(signinProviderBody)
                .onStart {
                    _statusSignin.postValue(StateResponse.Loading)
                }
                .catch {
                    // Unlike googleSignin, the original throwable is passed through.
                    _statusSignin.postValue(StateResponse.Error(it))
                }
                .collect {
                    _statusSignin.postValue(StateResponse.Success(it))
                }
        }
    }
}
