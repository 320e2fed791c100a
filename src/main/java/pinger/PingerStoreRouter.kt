package pinger

/** Asks whether the chat server answers through one of its two ways. As the SDK graph makes it; nothing runs it. */
class PingerStoreRouter(
        private val first: PingerStoreA,
        private val second: PingerStoreB
)
