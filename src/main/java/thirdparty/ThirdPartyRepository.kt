package thirdparty

/** The third-party protocols of the chat server, asked or kept. As the SDK graph makes it; nothing runs it. */
class ThirdPartyRepository(
        private val protocolStore: ThirdPartyProtocolStore,
        private val cache: ThirdPartyCache
)
