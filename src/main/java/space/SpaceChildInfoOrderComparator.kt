/*
 * Orders SpaceChildInfo by its order string; a null order sorts first.
 */
package space

internal class SpaceChildInfoOrderComparator() : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?) = compareValues(
            (o1 as SpaceChildInfo).order,
            (o2 as SpaceChildInfo).order
    )
}
