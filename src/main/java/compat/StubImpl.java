/*
 * Declares a final, empty subclass of RealmReference that adds no members.
 */
package compat;

import realm.RealmReference;

public final class StubImpl extends RealmReference {
}
