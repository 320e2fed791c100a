/*
 * Records once whether the quirk list in the holder contains a CapabilityQuirk or any subclass of
 * it.
 */
package app.internal;

import quirks.CapabilityQuirk;

public final class CapabilityFlags {
    public final boolean supported;

    public CapabilityFlags(ObjectHolder objectHolder) {
        this.supported = objectHolder.containsInstanceOf(CapabilityQuirk.class);
    }
}
