/*
 * Holds one page of a paged API response: counters for position, size and totals, plus the rows on
 * that page, read from JSON by Gson.
 */
package com.zaldetor.vendr.api.model

import com.google.gson.annotations.SerializedName

data class PagedModel<T>(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("rowCount")
    val rowCount: Int,
    @SerializedName("firstRowOnPage")
    val firstRowOnPage: Int,
    @SerializedName("lastRowOnPage")
    val lastRowOnPage: Int,
    @SerializedName("results")
    val results: List<T>

)
