/*
 * Holds an already-inflated ConstraintLayout root with a container, an image, a shield image, and
 * title and subtitle texts. It has no inflate method, so callers construct it with views they
 * found themselves. getRoot switches on variant, but every branch returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import im.vector.app.core.ui.views.ShieldImageView;

public final class ShieldedImageBinding implements ViewBinding {
    // Layout variant selector; every variant resolves to the same root.
    public final int variant;

    public final ConstraintLayout rootLayout;

    /**
     * Declared as ViewGroup, though the constructor only accepts a ConstraintLayout for it.
     */
    public final ViewGroup containerLayout;

    public final ImageView imageView;

    /**
     * Typed as AppCompatImageView while the constructor takes a ShieldImageView, so code that
     * needs the ShieldImageView type must cast back.
     */
    public final AppCompatImageView shieldImageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public ShieldedImageBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout, ImageView imageView, ShieldImageView shieldImageView, TextView titleView, TextView subtitleView) {
        // Fixed at 1 here, so getRoot always takes its outer default branch.
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.shieldImageView = shieldImageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        // Both the outer and inner switches end at rootLayout for any value, so the result never
        // depends on variant.
        int variant = this.variant;
        switch (variant) {
            case 0: {
                ConstraintLayout root;
                switch (variant) {
                    case 0:
                        root = this.rootLayout;
                        break;
                    default:
                        root = this.rootLayout;
                        break;
                }
                return root;
            }
            default: {
                ConstraintLayout root;
                switch (variant) {
                    case 0:
                        root = this.rootLayout;
                        break;
                    default:
                        root = this.rootLayout;
                        break;
                }
                return root;
            }
        }
    }
}
