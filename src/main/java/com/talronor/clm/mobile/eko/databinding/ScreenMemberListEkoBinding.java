/*
 * Binds the member list layout, whose root is an EkoMemberListScreen, to its single required child
 * list, and throws with the ID's resource name if that child is absent.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.household.EkoMemberListScreen;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;

public final class ScreenMemberListEkoBinding implements ViewBinding {
    @NonNull
    private final EkoMemberListScreen rootView;

    @NonNull
    public final CLMListView screenMemberList;

    /**
     * Private, so only bind creates instances, and bind does so only after it has found the list.
     */
    private ScreenMemberListEkoBinding(@NonNull EkoMemberListScreen rootView,
        @NonNull CLMListView screenMemberList) {
        this.rootView = rootView;
        this.screenMemberList = screenMemberList;
    }

    @Override
    @NonNull
    public EkoMemberListScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMemberListEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false, so it returns the layout root that bind expects;
     * attaching to a non-null parent is done by hand.
     */
    @NonNull
    public static ScreenMemberListEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_member_list_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMemberListEkoBinding bind(@NonNull View rootView) {
        // The ID's resource name is screen_member_list, but it is bound to the field
        // screenMemberList.
        int id = R.id.screen_member_list;
        CLMListView screenMemberList = ViewBindings.findChildViewById(rootView, id);
        if (screenMemberList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast after the lookup, so a missing list is reported before a root of the
        // wrong type.
        return new ScreenMemberListEkoBinding((EkoMemberListScreen) rootView, screenMemberList);
    }
}
