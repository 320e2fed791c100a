/*
 * Records which SMS and MMS messages are bridged, and gives the highest id of each kind.
 */
package app.bridge.store;

import java.util.List;

public interface BridgedMessageDao {
    Long getMaxMmsMessageId();

    Long getMaxSmsMessageId();

    void insert(BridgedMessage bridgedMessage);

    void insertAll(List<BridgedMessage> list);

    void clear();
}
