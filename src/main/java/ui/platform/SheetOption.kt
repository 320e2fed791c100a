package ui.platform

/**
 * An option a bottom sheet offers, shown as one of its rows.
 */
interface SheetOption
