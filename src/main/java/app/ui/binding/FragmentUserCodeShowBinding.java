/*
 * Gives typed access to the user code page's views. It can be made only through the static
 * inflate, because the constructor is private. inflate inflates the layout detached from its
 * parent, takes the root as a LinearLayout and looks up each child by id; the binding itself only
 * stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenlavel.chat.R;

import im.vector.app.core.ui.views.QrCodeImageView;

/**
 * Binding for fragment_user_code_show: the user's avatar, name and id, and their QR code.
 */
public final class FragmentUserCodeShowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView showUserCodeAvatar;

    public final TextView showUserCodeName;

    public final TextView showUserCodeUserId;

    public final QrCodeImageView showUserCodeQRImage;

    public final Button showUserCodeScanButton;

    /**
     * Private, so inflate is the only way to build one.
     */
    private FragmentUserCodeShowBinding(LinearLayout rootLayout, ImageView showUserCodeAvatar, TextView showUserCodeName,
            TextView showUserCodeUserId, QrCodeImageView showUserCodeQRImage, Button showUserCodeScanButton) {
        this.rootLayout = rootLayout;
        this.showUserCodeAvatar = showUserCodeAvatar;
        this.showUserCodeName = showUserCodeName;
        this.showUserCodeUserId = showUserCodeUserId;
        this.showUserCodeQRImage = showUserCodeQRImage;
        this.showUserCodeScanButton = showUserCodeScanButton;
    }

    /**
     * Declared to return View although the field is a LinearLayout; callers that need the
     * LinearLayout can read the public rootLayout field.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * attachToRoot is false, so the caller must attach the returned root. The root cast throws
     * ClassCastException for any other root type. Each findViewById result goes straight into its
     * field, with its type inferred from the constructor parameter, so an id absent from the
     * layout leaves that field null instead of failing here.
     */
    public static FragmentUserCodeShowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_user_code_show, parent, false);
        return new FragmentUserCodeShowBinding((LinearLayout) root, root.findViewById(R.id.showUserCodeAvatar),
                root.findViewById(R.id.showUserCodeName), root.findViewById(R.id.showUserCodeUserId),
                root.findViewById(R.id.showUserCodeQRImage), root.findViewById(R.id.showUserCodeScanButton));
    }
}
