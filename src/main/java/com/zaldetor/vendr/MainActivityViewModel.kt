/*
 * Loads the category list as soon as the view model is built and publishes each stage as a
 * StateJava on listCategories. The use case's flow is collected in viewModelScope, so collection
 * stops when the view model is cleared. A Loading state goes out first, then Success for each
 * emission, or a single Error carrying an empty list and the throwable if the upstream flow fails.
 */
package com.zaldetor.vendr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaldetor.vendr.api.model.CategoriasModel
import com.zaldetor.vendr.core.StateEnum
import com.zaldetor.vendr.core.StateJava
import com.zaldetor.vendr.domain.usecases.GetCategoryUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MainActivityViewModel(private val getCategoriesUseCase: GetCategoryUseCase) : ViewModel() {
    /**
     * Mutable only inside the class. Observers get the read-only LiveData below.
     */
    private val _listCategories = MutableLiveData<StateJava<CategoriasModel>>()
    val listCategories: LiveData<StateJava<CategoriasModel>>
        get() = _listCategories

    init {
        getAllCategories()
    }

    private fun getAllCategories() {
        // postValue is used because it may be called off the main thread. If several posts land
        // before the main thread runs, observers can see only the last.
        viewModelScope.launch {
            getCategoriesUseCase.execute()
                .onStart {
                    _listCategories.postValue(StateJava(StateEnum.Loading))
                }
                .catch { error ->
                    _listCategories.postValue(StateJava(StateEnum.Error, emptyList(), error))
                }
                .collect { data ->
                    _listCategories.postValue(StateJava(StateEnum.Success, data))
                }
        }
    }

}
