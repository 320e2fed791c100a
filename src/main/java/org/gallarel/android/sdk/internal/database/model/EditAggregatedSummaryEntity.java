package org.gallarel.android.sdk.internal.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The editions of an edited event.
 */
public class EditAggregatedSummaryEntity extends RealmObject {
    private RealmList<EditionOfEvent> editions = new RealmList<>();

    public EditAggregatedSummaryEntity() {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public RealmList<EditionOfEvent> getEditions() { return editions; }
    public void setEditions(RealmList<EditionOfEvent> value) { editions = value; }
}
