/*
 * Contract for loading the complete category list in one suspending call.
 */
package com.zaldetor.vendr.api.repository

import com.zaldetor.vendr.api.model.CategoriasModel

interface CategoryRepository {
    suspend fun getAllCategories(): List<CategoriasModel>
}
