/*
 * These are the three states a paging process moves through: not loading, loading, and finished.
 */
package com.fenlavel.ui.compose.util

enum class PaginationState {
    Idle, Paginating, Done
}
