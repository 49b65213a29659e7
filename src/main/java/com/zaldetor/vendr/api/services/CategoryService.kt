package com.zaldetor.vendr.api.services

import com.zaldetor.vendr.api.model.CategoriasModel
import com.zaldetor.vendr.api.model.PagedModel
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface CategoryService {

    /**
     * Only active categories, 100 per page, sorted by descricao; page fills the page query.
     */
    @GET("/api/v1/minhacategoria/paged?Ativo=true&pageSize=100&sort=descricao.asc")
    suspend fun getAllCategory(
        @Query("page") page: Int,

        @HeaderMap headers: Map<String, String>
    ): PagedModel<CategoriasModel>
}
