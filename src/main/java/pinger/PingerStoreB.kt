package pinger

/** The other of the two ways of asking whether the chat server answers, as the SDK graph hands it to [PingerStoreRouter]. */
interface PingerStoreB
