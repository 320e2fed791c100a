/*
 * Empties the SMS notification info store, its only declared operation.
 */
package app.bridge.store;

public interface SmsNotificationInfoDao {
    void clear();
}
