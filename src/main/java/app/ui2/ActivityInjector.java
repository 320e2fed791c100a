package app.ui2;

import com.fenlavel.localsearch.ManageMessageSearchActivity;

/**
 * Injects dependencies to an injectable activity.
 */
public interface ActivityInjector {

    /**
     * Performs member injection on the given {@code Activity}.
     *
     * @param activity - associated activity class.
     */
    void injectManageMessageSearchActivity(ManageMessageSearchActivity activity);
}
