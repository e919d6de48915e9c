/*
 * Generic API reply holding a status flag, a payload of type T, the paging fields total, page and
 * limit, and two timestamps.
 */
package com.calrinia.ioslauncher.model

data class ApiResponse<T>(
    val status: Boolean,
    val data: T,
    val total: Int,
    val page: Int,
    val limit: Int,
    val created_at: Long,
    val updated_at: Long
)
