/*
 * Links SMS threads to rooms; a lookup by thread id returns a list of links.
 */
package app.bridge.store;

import java.util.List;

public interface SmsThreadMatrixDao {
    List<SmsThreadMatrixRoomRelation> findByThreadId(long threadId);

    void insert(SmsThreadMatrixRoomRelation row);
}
