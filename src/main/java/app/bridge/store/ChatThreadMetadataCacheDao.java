/*
 * A store interface for chat thread metadata that declares no operations.
 */
package app.bridge.store;

public interface ChatThreadMetadataCacheDao {
}
