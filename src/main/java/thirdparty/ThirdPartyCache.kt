package thirdparty

/** What is kept of the third-party protocols, as the SDK graph hands it to [ThirdPartyRepository]. */
interface ThirdPartyCache
