/*
 * Declares one getter and one setter for a list of TagEntity.
 */
package io.realm;

import app.roomstate.model.TagEntity;

public interface w7_2 {
    RealmList<TagEntity> V();

    void r3(RealmList<TagEntity> value);
}
