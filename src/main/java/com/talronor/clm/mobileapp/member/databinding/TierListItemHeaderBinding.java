/*
 * View binding for the tiers screen's header. bind finds the title and description labels under a
 * root that must be a LinearLayout and keeps typed references to them for the screen to fill.
 */
package com.talronor.clm.mobileapp.member.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.member.R;

/** Binds tier_list_item_header: the tiers screen's header title and description. */
public final class TierListItemHeaderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final CLMLabel tierHeaderTitle;
    @NonNull public final CLMLabel tierHeaderDescription;

    private TierListItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel tierHeaderTitle, @NonNull CLMLabel tierHeaderDescription) {
        this.rootView = rootView;
        this.tierHeaderTitle = tierHeaderTitle;
        this.tierHeaderDescription = tierHeaderDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TierListItemHeaderBinding bind(@NonNull View rootView) {
        // Uses the view's own findViewById, which also matches the root itself, rather than
        // ViewBindings.findChildViewById as the other bindings do.
        CLMLabel title = rootView.findViewById(R.id.tierHeaderTitle);
        CLMLabel description = rootView.findViewById(R.id.tierHeaderDescription);
        if (title == null || description == null) {
            // When both labels are missing, the message names only the title, because the title is
            // checked first.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(title == null ? R.id.tierHeaderTitle : R.id.tierHeaderDescription));
        }
        // The cast requires the header layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new TierListItemHeaderBinding((LinearLayout) rootView, title, description);
    }
}
