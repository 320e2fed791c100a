package org.gallarel.android.sdk.internal.database.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

/**
 * One edition of an edited event, embedded in its EditAggregatedSummaryEntity: who sent it, its event id, content and
 * time, whether it is a local echo, its send status and the stored event.
 */
@RealmClass(embedded = true)
public class EditionOfEvent extends RealmObject {
    private String senderId = "";
    private String eventId = "";
    private String content;
    private long timestamp;
    private boolean isLocalEcho;
    private MessageSendStatusEntity messageSendStatus;
    private EventEntity event;

    public EditionOfEvent() {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String getSenderId() { return senderId; }
    public void setSenderId(String value) { senderId = value; }
    public String getEventId() { return eventId; }
    public void setEventId(String value) { eventId = value; }
    public String getContent() { return content; }
    public void setContent(String value) { content = value; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long value) { timestamp = value; }
    public boolean isLocalEcho() { return isLocalEcho; }
    public void setIsLocalEcho(boolean value) { isLocalEcho = value; }
    public MessageSendStatusEntity getMessageSendStatus() { return messageSendStatus; }
    public void setMessageSendStatus(MessageSendStatusEntity value) { messageSendStatus = value; }
    public EventEntity getEvent() { return event; }
    public void setEvent(EventEntity value) { event = value; }
}
