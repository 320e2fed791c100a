package hierarchy

import dorrodex.SpaceChildrenStore

/** The children of the space [spaceId], as [store] keeps them. As the SDK graph makes it; nothing runs it. */
internal class SpaceChildrenProvider(
        private val spaceId: String,
        private val store: SpaceChildrenStore
)
