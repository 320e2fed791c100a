package thirdparty

/** The third-party protocols that the chat server bridges, as the SDK graph hands them to [ThirdPartyRepository]. */
interface ThirdPartyProtocolStore
