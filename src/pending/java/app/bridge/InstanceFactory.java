/*
 * Single-method factory producing a ProvidedInstance on each newInstance call.
 */
package app.bridge;

import cameraimpl.ProvidedInstance;

public interface InstanceFactory {
    ProvidedInstance newInstance();
}
