package app.serverurl

import monarchy.Monarchy

/**
 * Holds one Monarchy instance, fixed at construction.
 */
class MonarchyHolder(val monarchy: Monarchy)
