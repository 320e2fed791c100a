/*
 * Fetches the ServiceQuirk from QuirkRegistry once per instance, when the instance is constructed.
 */
package app.internal;

import quirks.QuirkRegistry;
import quirks.ServiceQuirk;

public final class ServiceHolder {
    public final ServiceQuirk service = QuirkRegistry.get(ServiceQuirk.class);
}
