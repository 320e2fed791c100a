/*
 * Declares the single call that fills a VectorApplication's injected fields.
 */
package app.di3;

import im.vector.app.VectorApplication;

public interface AppInjector {
    void injectVectorApplication(VectorApplication vectorApplication);
}
