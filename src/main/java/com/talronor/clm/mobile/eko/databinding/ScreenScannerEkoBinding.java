/*
 * Binds the scanner layout, giving typed access to two image views, a CameraView, a CardView and a
 * toolbar under a root that must be an EkoScannerScreen. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the five children in declaration order and stops at the
 * first missing one with a NullPointerException carrying its resource name. The constructor only
 * stores the views it is given, so every field is non-null once bind returns.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.scanner.EkoScannerScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.otaliastudios.cameraview.CameraView;

public final class ScreenScannerEkoBinding implements ViewBinding {
    @NonNull
    private final EkoScannerScreen rootView;

    @NonNull
    public final ImageView cameraEdges;

    @NonNull
    public final ImageView cameraScanIcon;

    /**
     * The view with id cameraView in the layout must be a CameraView or a subclass of it; the
     * generic result of findChildViewById is cast to that type on assignment, and another class
     * fails there.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final CardView scannerCard;

    @NonNull
    public final EkoToolbar toolbar;

    private ScreenScannerEkoBinding(@NonNull EkoScannerScreen rootView,
            @NonNull ImageView cameraEdges, @NonNull ImageView cameraScanIcon,
            @NonNull CameraView cameraView, @NonNull CardView scannerCard,
            @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.cameraEdges = cameraEdges;
        this.cameraScanIcon = cameraScanIcon;
        this.cameraView = cameraView;
        this.scannerCard = scannerCard;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public EkoScannerScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenScannerEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenScannerEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given, so the layout root is returned; the
        // parent, which must be non-null when attachToParent is true, receives the view next.
        View root = inflater.inflate(R.layout.screen_scanner_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenScannerEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A failed lookup breaks out with id left at that view's id and skips the return; for
        // example, a missing scannerCard is reported even though toolbar is never checked.
        missingId: {
            id = R.id.cameraEdges;
            ImageView cameraEdges = ViewBindings.findChildViewById(rootView, id);
            if (cameraEdges == null) {
                break missingId;
            }

            id = R.id.cameraScanIcon;
            ImageView cameraScanIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraScanIcon == null) {
                break missingId;
            }

            id = R.id.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.scannerCard;
            CardView scannerCard = ViewBindings.findChildViewById(rootView, id);
            if (scannerCard == null) {
                break missingId;
            }

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a root of the wrong class
            // shows up as a ClassCastException rather than as a missing view.
            return new ScreenScannerEkoBinding((EkoScannerScreen) rootView, cameraEdges, cameraScanIcon,
                    cameraView, scannerCard, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
