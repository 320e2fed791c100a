/*
 * Holds the send status a bridge reported for one message as an embedded Realm object. It has no
 * primary key and exists only inside a parent, such as an EditionOfEvent's messageSendStatus, and
 * Realm deletes it with that parent. The accessors are plain getters and setters with no checks.
 */
package org.gallarel.android.sdk.internal.database.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

/**
 * The send status that the bridge reported for a message.
 */
@RealmClass(embedded = true)
public class MessageSendStatusEntity extends RealmObject {
    /**
     * Primitive, so a status that never had it set reads as false.
     */
    private boolean success;
    /**
     * Starts as an empty string, not null, unlike the other text fields.
     */
    private String network = "";
    /**
     * Boxed like isCertain and originServerTs, so null stays distinct from false or zero; unboxing
     * a null into a primitive throws.
     */
    private Boolean canRetry;
    private String error;
    private String message;
    private String reason;
    private Boolean isCertain;
    private Long originServerTs;
    private String eventId;

    public MessageSendStatusEntity() {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean value) { success = value; }

    public String getNetwork() { return network; }

    public void setNetwork(String value) { network = value; }

    public Boolean getCanRetry() { return canRetry; }

    public void setCanRetry(Boolean value) { canRetry = value; }

    public String getError() { return error; }

    public void setError(String value) { error = value; }

    public String getMessage() { return message; }

    public void setMessage(String value) { message = value; }

    public String getReason() { return reason; }

    public void setReason(String value) { reason = value; }

    public Boolean getIsCertain() { return isCertain; }

    public void setIsCertain(Boolean value) { isCertain = value; }

    public Long getOriginServerTs() { return originServerTs; }

    public void setOriginServerTs(Long value) { originServerTs = value; }

    public String getEventId() { return eventId; }

    public void setEventId(String value) { eventId = value; }
}
