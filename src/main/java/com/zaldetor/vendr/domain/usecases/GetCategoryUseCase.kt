/*
 * Loads every category from the category repository as a single-value flow through the shared
 * no-parameter use case base.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.api.model.CategoriasModel
import com.zaldetor.vendr.api.repository.CategoryRepository
import com.zaldetor.vendr.core.UseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCategoryUseCase(private val repository: CategoryRepository) : UseResponse.NoParam<List<CategoriasModel>>(){

    override suspend fun execute(): Flow<List<CategoriasModel>> {
        return flow {
            // The repository call runs only when the flow is collected, and each collection calls
            // it again; an exception it throws reaches the collector.
            emit(repository.getAllCategories())
        }
    }
}
