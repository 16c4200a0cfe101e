/*
 * Gives typed access to the views of the ic_main_activity layout, whose root is a ConstraintLayout
 * holding a FragmentContainerView. Both inflate overloads inflate the layout and pass the
 * resulting view to bind, which finds the container by ID and builds the binding.
 */
package com.instacart.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.enterprise.R;

public final class IcMainActivityBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView containerView;
    @NonNull
    private final ConstraintLayout rootView;

    private IcMainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView containerView) {
        this.rootView = rootView;
        this.containerView = containerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand; when attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.ic_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IcMainActivityBinding bind(@NonNull View rootView) {
        FragmentContainerView containerView = (FragmentContainerView) rootView.findViewById(R.id.container_view);
        // If the container is absent, the exception names the missing view by its resource name.
        // The root is cast to ConstraintLayout without a check, so a different root type throws
        // ClassCastException.
        if (containerView != null) {
            return new IcMainActivityBinding((ConstraintLayout) rootView, containerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container_view)));
    }
}
