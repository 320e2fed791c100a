/*
 * Wraps a single Monarchy instance in a read-only property.
 */
package app.serverurl

import com.zhuinden.monarchy.Monarchy

class MonarchyHolder(val monarchy: Monarchy)
