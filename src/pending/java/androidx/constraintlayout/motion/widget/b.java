/*
 * Parses motion attributes from an XML parser into public fields and caches an anchor point (n, o)
 * from table C and a direction (i, j) from table D. Methods a and b look up a view by a stored id
 * and copy its bounds into a caller-supplied RectF. Method c re-points slots of both tables and
 * then refreshes the cached values. C and D are static, so c changes what every instance, and
 * every later constructor, reads from them.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import resources.CoroutineUtils;

public final class b {
    /**
     * Seven (x, y) pairs with each coordinate in 0..1. Slots 5 and 6 are the ones that c
     * re-points.
     */
    public static final float[][] C = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Six unit vectors, such as (0, -1). Slots 4 and 5 are re-pointed by c, so afterwards they
     * share array objects with slots 2 and 3.
     */
    public static final float[][] D = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float n;
    public float o;
    public int a = 0;
    public int b = 0;
    public int c = 0;
    /**
     * The id fields d, e, f and g use -1 as "unset", and a and b return null when their id is -1.
     */
    public int d = -1;
    public int e = -1;
    public int f = -1;
    public int g = -1;
    /**
     * Set only when the direction index is 6 or more. In that case i and j are NaN.
     */
    public boolean h = false;
    public float i = 0.0f;
    public float j = 1.0f;
    public boolean k = false;
    public float[] l = new float[2];
    public int[] m = new int[2];
    public float q = 4.0f;
    public float r = 1.2f;
    public boolean s = true;
    public float t = 1.0f;
    public int u = 0;
    public float v = 10.0f;
    public float w = 10.0f;
    public float x = 1.0f;
    public float y = Float.NaN;
    public float z = Float.NaN;
    public int A = 0;
    public int B = 0;
    public final MotionLayout p;

    public b(Context context, MotionLayout p, XmlResourceParser parser) {
        this.p = p;
        // getIndexCount counts only the attributes present in the XML, so any field whose
        // attribute is absent keeps its initializer.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), CoroutineUtils.motionAttributes);
        int indexCount = array.getIndexCount();
        for (int position = 0; position < indexCount; position++) {
            int attr = array.getIndex(position);
            if (attr == 16) {
                d = array.getResourceId(attr, d);
            } else if (attr == 17) {
                a = array.getInt(attr, a);
                // a must be 0..6, or indexing C throws. For example, a = 3 gives n = 0.5 and o =
                // 1.0.
                float[] side = C[a];
                n = side[0];
                o = side[1];
            } else if (attr == 1) {
                int direction = array.getInt(attr, b);
                b = direction;
                if (direction < 6) {
                    // Example: b = 2 gives i = -1.0 and j = 0.0. A negative b would make this
                    // index throw.
                    float[] offsets = D[direction];
                    i = offsets[0];
                    j = offsets[1];
                } else {
                    // no fixed direction: the value stands for rotation
                    j = Float.NaN;
                    i = Float.NaN;
                    h = true;
                }
            } else if (attr == 6) {
                q = array.getFloat(attr, q);
            } else if (attr == 5) {
                r = array.getFloat(attr, r);
            } else if (attr == 7) {
                s = array.getBoolean(attr, s);
            } else if (attr == 2) {
                t = array.getFloat(attr, t);
            } else if (attr == 3) {
                v = array.getFloat(attr, v);
            } else if (attr == 18) {
                e = array.getResourceId(attr, e);
            } else if (attr == 9) {
                c = array.getInt(attr, c);
            } else if (attr == 8) {
                u = array.getInteger(attr, 0);
            } else if (attr == 4) {
                f = array.getResourceId(attr, 0);
            } else if (attr == 10) {
                g = array.getResourceId(attr, g);
            } else if (attr == 12) {
                w = array.getFloat(attr, w);
            } else if (attr == 13) {
                x = array.getFloat(attr, x);
            } else if (attr == 14) {
                y = array.getFloat(attr, y);
            } else if (attr == 15) {
                z = array.getFloat(attr, z);
            } else if (attr == 11) {
                A = array.getInt(attr, A);
            } else if (attr == 0) {
                B = array.getInt(attr, B);
            }
        }
        // The TypedArray must not be used after recycle, so all values are read inside the loop
        // first.
        array.recycle();
    }

    public final RectF a(MotionLayout layout, RectF rect) {
        int id = this.f;
        if (id == -1) {
            return null;
        }
        View view = layout.findViewById(id);
        if (view == null) {
            return null;
        }
        // The bounds are in the parent's coordinates, from getLeft/getTop/getRight/getBottom. The
        // same rect object is returned, so one RectF can be reused across calls.
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    public final RectF b(ViewGroup group, RectF rect) {
        int id = this.e;
        if (id == -1) {
            return null;
        }
        // Unlike a, this accepts any ViewGroup and uses id e, with the same null returns for an
        // unset id or a missing view.
        View view = group.findViewById(id);
        if (view == null) {
            return null;
        }
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    // Swaps which entries the start and end slots of both tables point to.
    public final void c(boolean flip) {
        // With flip true, D[4] becomes (1, 0) instead of (-1, 0), and C[5] becomes (1, 0.5)
        // instead of (0, 0.5). With flip false, the initial entries come back.
        if (flip) {
            D[4] = D[3];
            D[5] = D[2];
            C[5] = C[2];
            C[6] = C[1];
        } else {
            D[4] = D[2];
            D[5] = D[3];
            C[5] = C[1];
            C[6] = C[2];
        }
        // n, o, i and j were copied at construction and do not follow the tables, so they are
        // re-read here.
        float[] side = C[a];
        n = side[0];
        o = side[1];
        int direction = b;
        // In rotation mode i and j stay NaN, so no table lookup is made.
        if (direction >= 6) {
            return;
        }
        float[] offsets = D[direction];
        i = offsets[0];
        j = offsets[1];
    }

    @Override
    public final String toString() {
        // NaN in i marks rotation mode. For example, b = 1 prints "0.0 , 1.0".
        return Float.isNaN(i) ? "rotation" : i + " , " + j;
    }
}
