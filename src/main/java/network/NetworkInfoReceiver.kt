package network

/** The receiver of the device's network changes, as the SDK graph hands it to the network callback strategies. */
internal class NetworkInfoReceiver
