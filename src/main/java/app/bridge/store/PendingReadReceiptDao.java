/*
 * Holds unsent read receipts: add one, list all, delete one, or clear all.
 */
package app.bridge.store;

import java.util.List;

public interface PendingReadReceiptDao {
    void insert(PendingReadReceipt receipt);

    void delete(PendingReadReceipt receipt);

    void clear();

    List<PendingReadReceipt> getAll();
}
