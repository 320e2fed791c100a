package providers

import javax.inject.Provider

/** A provider the graph shares between several factories (taken by `roomfactory.RoomServiceFactory`). */
interface SharedProvider<T> : Provider<T>
