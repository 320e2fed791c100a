/*
 * Supplies React Native modules and view managers in one of two fixed sets chosen by kind. Kind 0
 * contributes no native modules and one ReactVideoViewManager. Any other kind contributes one
 * RNImmersiveModule bound to the given context and no view managers.
 */
package app.react;

import com.brentvatne.react.ReactVideoViewManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.rnimmersive.RNImmersiveModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ud.t_2;

public final class ReactPackageProvider
implements t_2 {
    public final int kind;

    public ReactPackageProvider(int n) {
        this.kind = n;
    }

    @Override
    public final List createNativeModules(ReactApplicationContext reactApplicationContext) {
        switch (this.kind) {
            case 0: {
                // Collections.emptyList is immutable, so callers cannot add to kind 0's module
                // list. The other kind returns a mutable ArrayList.
                List list = Collections.emptyList();
                return list;
            }
        }
        ArrayList arrayList = new ArrayList();
        RNImmersiveModule rNImmersiveModule = new RNImmersiveModule(reactApplicationContext);
        arrayList.add(rNImmersiveModule);
        return arrayList;
    }

    @Override
    public final List createViewManagers(ReactApplicationContext reactApplicationContext) {
        switch (this.kind) {
            case 0: {
                ReactVideoViewManager reactVideoViewManager = new ReactVideoViewManager();
                // A new ReactVideoViewManager is made on every call, wrapped in a fixed-size list.
                return Arrays.asList(new ViewManager[]{reactVideoViewManager});
            }
        }
        // Arrays.asList over an empty array gives a fixed-size empty list, so adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList(new ViewManager[0]);
    }
}
