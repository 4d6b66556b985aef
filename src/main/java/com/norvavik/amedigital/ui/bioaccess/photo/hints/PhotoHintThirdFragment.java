/*
 * Third hint page; like the other two, it inflates a fixed layout and holds no state apart from a
 * view map cleared on view destruction.
 */
package com.norvavik.amedigital.ui.bioaccess.photo.hints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoHintThirdFragment extends SessionBaseFragment {
    private HashMap cachedViews;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view is inflated without attaching to the container, since the fragment manager does
        // the attaching and a second parent is not allowed.
        return inflater.inflate(R.layout.fragment_bio_access_photo_hint_third, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    /**
     * Empties this class's own map when it exists. onDestroyView calls it after super, so the map
     * is reset before any new view is created.
     */
    @Override
    public void clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }
}
