/*
 * View binding for one tier card in the tiers list. bind finds the image, the name label and the
 * selected label under a CardView root and keeps typed references to them for the list to fill.
 */
package com.talronor.clm.mobileapp.member.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.member.R;

/** Binds tier_list_item_tier: one tier's card (the row itself) with its image, name and "my tier" mark. */
public final class TierListItemTierBinding implements ViewBinding {
    @NonNull private final CardView rootView;
    /**
     * The same object as rootView, because the constructor assigns both from one argument; the
     * card is the row's root.
     */
    @NonNull public final CardView tierCardView;
    @NonNull public final ImageView tierImage;
    @NonNull public final CLMLabel tierTitle;
    @NonNull public final CLMLabel tierSelectedText;

    private TierListItemTierBinding(@NonNull CardView rootView, @NonNull ImageView tierImage, @NonNull CLMLabel tierTitle,
            @NonNull CLMLabel tierSelectedText) {
        this.rootView = rootView;
        this.tierCardView = rootView;
        this.tierImage = tierImage;
        this.tierTitle = tierTitle;
        this.tierSelectedText = tierSelectedText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TierListItemTierBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.tierImage);
        CLMLabel title = rootView.findViewById(R.id.tierTitle);
        CLMLabel selected = rootView.findViewById(R.id.tierSelectedText);
        if (image == null || title == null || selected == null) {
            // The message names the layout but not which of the three views is missing.
            throw new NullPointerException("Missing required view in tier_list_item_tier");
        }
        // The cast requires the row layout's root to be a CardView.
        return new TierListItemTierBinding((CardView) rootView, image, title, selected);
    }
}
