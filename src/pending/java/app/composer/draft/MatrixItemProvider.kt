package app.composer.draft

import matrix.MatrixItem

/**
 * Supplies the MatrixItem that draft code works with.
 */
interface MatrixItemProvider {
    fun getMatrixItem(): MatrixItem
}
