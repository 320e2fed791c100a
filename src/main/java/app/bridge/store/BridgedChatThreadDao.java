/*
 * Empties the store of bridged chat threads, its only declared operation.
 */
package app.bridge.store;

public interface BridgedChatThreadDao {
    void clear();
}
