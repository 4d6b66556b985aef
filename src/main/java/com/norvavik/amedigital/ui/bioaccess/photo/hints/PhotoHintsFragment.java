/*
 * Hints screen of the bio-access photo flow: a ViewPager with an indicator and one button that
 * moves through its pages. onViewCreated wires the button to NextButtonClickListener, gives the
 * pager an OnboardingPagerAdapter on the child fragment manager, adds PhotoHintPageChangeListener
 * to restyle the button per page, and binds the indicator. On the last page the button calls
 * openSelfieCapture, which starts BioAccessPhotoActivity for a SELFIE photo with request code
 * 3322. Views are found through findCachedView, a map from id to view that onDestroyView empties
 * so a recreated view is searched afresh.
 */
package com.norvavik.amedigital.ui.bioaccess.photo.hints;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.onboarding.pager.OnboardingPagerAdapter;
import com.norvavik.amedigital.model.bioaccess.PhotoType;
import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoHintsFragment extends SessionBaseFragment {
    /**
     * Created once with the fragment, so each onViewCreated adds this same listener object to the
     * newly inflated pager.
     */
    @NotNull
    private final PhotoHintPageChangeListener pageChangeListener = new PhotoHintPageChangeListener(this);
    private HashMap cachedViews;

    /**
     * Static entry point that lets NextButtonClickListener reach the private startSelfieActivity.
     */
    public static final void openSelfieCapture(PhotoHintsFragment instance) {
        instance.startSelfieActivity();
    }

    /**
     * Must run once the fragment's view exists. Before that findCachedView returns null, and
     * setOnClickListener would then throw NullPointerException.
     */
    private final void setupNextButton() {
        Button nextButton = (Button)this.findCachedView(ResourceIds.btnAccessBioPhotoHintsNext);
        nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    private final void startSelfieActivity() {
        Intent intent = new Intent(this.requireActivity(), BioAccessPhotoActivity.class);
        // The extra holds the enum name "SELFIE", the same string form that
        // BioAccessPhotoStore.buildDocumentRequest compares photo types against.
        intent.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE", PhotoType.SELFIE.name());
        // The activity, not this fragment, is handed to IntentLauncher along with request code
        // 3322.
        IntentLauncher.INSTANCE.startActivityForResult(this.requireActivity(), intent, 3322);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_bio_access_photo_hints, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // getView already returns the inflated view at this point, so findCachedView can resolve
        // ids from here on.
        super.onViewCreated(view, savedInstanceState);
        this.setupNextButton();
        ViewPager pager = (ViewPager)this.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "bioAccessPhotoHintsViewPager");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "this.requireActivity()");
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "this.childFragmentManager");
        // Uses this fragment's child fragment manager, so the page fragments belong to this
        // fragment rather than to the activity.
        pager.setAdapter(new OnboardingPagerAdapter(fragmentManager));
        ((ViewPager)this.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager)).addOnPageChangeListener(this.pageChangeListener);
        // The indicator is bound only after the pager has its adapter and listener, so it attaches
        // to a pager that already has its pages.
        CircleIndicator indicator = (CircleIndicator)this.findCachedView(ResourceIds.bioAccessPhotoHintsIndicator);
        ViewPager indicatorPager = (ViewPager)this.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
        indicator.setViewPager(indicatorPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map drops references to the destroyed views, so the next onViewCreated
        // looks up the newly inflated views instead of reusing old ones.
        this.clearFindViewByIdCache();
    }

    /**
     * Looks the id up in a map that is created on first use; on a miss it calls findViewById on
     * the fragment's root and stores the result. For example, the first call for the pager id
     * searches the view tree and later calls return the stored view. Returns null when the
     * fragment has no view. A findViewById miss is stored as null, which reads back as absent, so
     * the search runs again next time.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return (View)null;
            }

            View found = root.findViewById(id);
            this.cachedViews.put(id, found);
            view = found;
        }

        return view;
    }

    /**
     * Empties the map when it exists; onDestroyView calls this after super so no entry survives
     * into the next view.
     */
    @Override
    public void clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }
}
