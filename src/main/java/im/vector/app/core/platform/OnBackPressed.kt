package im.vector.app.core.platform

interface OnBackPressed {

    /**
     * Returns true if the back press was handled.
     * [toolbarButton] is true when the back button of the toolbar was pressed, false for the system back key.
     */
    fun onBackPressed(toolbarButton: Boolean): Boolean
}
