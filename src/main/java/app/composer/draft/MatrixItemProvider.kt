/*
 * Declares one no-argument source that returns a MatrixItem.
 */
package app.composer.draft

import org.gallarel.android.sdk.api.util.MatrixItem

interface MatrixItemProvider {
    fun getMatrixItem(): MatrixItem
}
