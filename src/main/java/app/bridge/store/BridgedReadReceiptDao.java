/*
 * Empties the store of bridged read receipts, its only declared operation.
 */
package app.bridge.store;

public interface BridgedReadReceiptDao {
    void clear();
}
