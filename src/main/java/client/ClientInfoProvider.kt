package client

/** What the client tells of itself to the server, as the SDK graph hands it to [server.ServerInfoProvider]. */
internal class ClientInfoProvider
