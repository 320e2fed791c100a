/*
 * Holds send outcomes awaiting report: add one, list all, delete one.
 */
package app.bridge.store;

import java.util.List;

public interface PendingSendResponseDao {
    void insert(PendingSendResponse pendingSendResponse);

    void delete(PendingSendResponse pendingSendResponse);

    List<PendingSendResponse> getAll();
}
