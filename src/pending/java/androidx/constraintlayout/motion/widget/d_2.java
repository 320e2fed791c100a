/*
 * Holds a MotionLayout and a list of c_2 items, and offers a static method that registers a weak
 * reference in ConstraintLayout's shared listener map, keyed by the transition's u value.
 */
package androidx.constraintlayout.motion.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import shared.SharedValues;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public final class d_2 {
    public HashSet<View> c;
    public ArrayList<c_2.a_2> e;
    public ArrayList<c_2> b = new ArrayList();
    public String d = "ViewTransitionController";
    public ArrayList<c_2.a_2> f = new ArrayList();
    public final MotionLayout a;

    public d_2(MotionLayout constraintSet) {
        this.a = constraintSet;
    }

    public static void a(c_2 viewTransition, boolean enabled) {
        SharedValues sharedValues = ConstraintLayout.getSharedValues();
        int u = viewTransition.u;
        Object value = new Object();
        HashSet listenerSet = sharedValues.listeners.get(u);
        // The set for a key is created on first use and stored, so later calls with the same u add
        // to that same set.
        if (listenerSet == null) {
            listenerSet = new HashSet();
            sharedValues.listeners.put(u, listenerSet);
        }
        listenerSet.add(new WeakReference(value));
    }
}
