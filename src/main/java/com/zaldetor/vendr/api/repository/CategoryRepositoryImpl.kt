/*
 * Loads every category by fetching pages in turn and appending each page's results to one list, in
 * page order.
 */
package com.zaldetor.vendr.api.repository

import android.content.Context
import com.zaldetor.vendr.api.ApiBase
import com.zaldetor.vendr.api.model.CategoriasModel
import com.zaldetor.vendr.api.services.CategoryService

class CategoryRepositoryImpl  constructor(
    private val service: CategoryService,
    private val ctx: Context
): CategoryRepository {


    override suspend fun getAllCategories(): List<CategoriasModel> {
        // Headers are built once and reused for every page.
        val headers = ApiBase.getAuthenticatedHeaders(ctx)
        var page = 1
        var totalPages = 1
        val categories: MutableList<CategoriasModel> = mutableListOf()

        // Fetch every page until the reported page count is reached
        do {
            val pageResult = service.getAllCategory(page, headers)

            categories.addAll(pageResult.results)
            // Re-read on each pass, so pageCount 3 fetches pages 1 to 3, while 0 still fetches
            // page 1 once.
            totalPages = pageResult.pageCount
            page++
        } while (page <= totalPages);

        return categories
    }
}
