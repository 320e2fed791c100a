/*
 * Store of pending recipient updates; the interface declares no operations.
 */
package app.bridge.store;

public interface PendingRecipientUpdateDao {
}
