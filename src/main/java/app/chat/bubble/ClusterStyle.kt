/*
 * Two sealed branches: a cluster type, which is either none or carries a GroupType, and a cluster
 * layout with two singleton options.
 */
package app.chat.bubble

sealed class ClusterStyle {

    sealed class ClusterType : ClusterStyle() {
        object NoCluster : ClusterType()
        class TypedCluster(val clusterType: GroupType) : ClusterType()
    }

    sealed class ClusterLayout : ClusterStyle() {
        object SingleCluster : ClusterLayout()
        object ClusterBubbles : ClusterLayout()
    }
}
