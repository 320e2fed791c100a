package app.factory5

/**
 * The migration of the SDK's global store, as its graph's provider (`SingletonProvider`) makes one; the global store
 * has had one schema version here, and nothing in the tree calls a member of it.
 */
class GlobalRealmMigration
