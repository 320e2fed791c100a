package org.gallarel.android.sdk.internal.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A downloaded file kept in the cache, by its url.
 */
public class FileCacheEntity extends RealmObject {
    @PrimaryKey
    private String url = "";
    private String filename = "";
    private String mimeType;
    private boolean isEncrypted;
    private long lastAccessedTimestamp;

    public FileCacheEntity() {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String getUrl() { return url; }

    public void setUrl(String value) { url = value; }

    public String getFilename() { return filename; }

    public void setFilename(String value) { filename = value; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String value) { mimeType = value; }

    public boolean getIsEncrypted() { return isEncrypted; }

    public void setIsEncrypted(boolean value) { isEncrypted = value; }

    public long getLastAccessedTimestamp() { return lastAccessedTimestamp; }

    public void setLastAccessedTimestamp(long value) { lastAccessedTimestamp = value; }
}
