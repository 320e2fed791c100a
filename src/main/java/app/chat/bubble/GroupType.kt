/*
 * A sealed hierarchy with a standalone NoneGroup and two sealed families, GroupKind and
 * ClusterGroup. A when expression can therefore match a whole family by type or match one object,
 * and the compiler still checks that every case is covered.
 */
package app.chat.bubble

sealed class GroupType {
    object NoneGroup : GroupType()

    sealed class GroupKind : GroupType() {
        object SingleGroup : GroupKind()
        object FirstGroup : GroupKind()
        object MiddleGroup : GroupKind()
        object LastGroup : GroupKind()
        object OnlyGroup : GroupKind()
        object SeparateGroup : GroupKind()
    }

    sealed class ClusterGroup : GroupType() {
        object TopGroup : ClusterGroup()
        object MiddleClusterGroup : ClusterGroup()
        object BottomGroup : ClusterGroup()

    }
}
