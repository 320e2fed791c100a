package app.factories

/** How the SDK follows the device's network. */
interface NetworkCallbackStrategy
