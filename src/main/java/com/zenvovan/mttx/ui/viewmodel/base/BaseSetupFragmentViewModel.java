/*
 * Drives one step of the setup flow. The constructor resolves the step from its position and fills
 * the title and description from two string arrays indexed by that position. It loads an image
 * only for the steps listed as having one. openNewScreen then moves forward: it launches another
 * activity for the two named steps, or replaces the current fragment with the one for the next
 * position. Navigation and shared data come from injected fields, which the base constructor sets
 * before any of this runs.
 */
package com.zenvovan.mttx.ui.viewmodel.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvovan.mttx.AppConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.model.SetupScreenHelper;
import com.zenvovan.mttx.ui.activities.MainActivity;
import com.zenvovan.mttx.ui.activities.SetupConnectionActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Base view model for setup screens.
 */
public class BaseSetupFragmentViewModel extends BaseViewModel {

    protected final ObservableField<String> title = new ObservableField<>();
    protected final ObservableField<String> description = new ObservableField<>();
    protected final ObservableField<Drawable> image = new ObservableField<>();

    /**
     * The step's own position is checked against this list, and for any other step the image field
     * stays empty.
     */
    private final List<Integer> SCREENS_WITH_IMAGE = Arrays.asList(0, 1, 4);

    protected final Context mConext;
    private final SetupScreenHelper mSetupScreenHelper;
    protected final SetupScreenHelper.SetupScreen mSetupScreen;

    public BaseSetupFragmentViewModel(final Context context, final int screenPosition) {
        mConext = context;
        mSetupScreenHelper = new SetupScreenHelper();
        mSetupScreen = mSetupScreenHelper.getSetupScreen(screenPosition);
        // screenPosition must be a valid index into both arrays, otherwise the array access
        // throws.
        title.set(mConext.getResources().getStringArray(R.array.setup_title_list)[screenPosition]);
        description.set(mConext.getResources().getStringArray(R.array.setup_desc_list)[screenPosition]);
        getScreenImage();
    }

    private void getScreenImage() {
        if (SCREENS_WITH_IMAGE.contains(mSetupScreen.getPosition())) {
            final TypedArray images = mConext.getResources().obtainTypedArray(R.array.setup_images_list);
            final Drawable imageDraw = images.getDrawable(mSetupScreen.getPosition());
            // The drawable has already been read, so the typed array can be released before the
            // drawable is stored.
            images.recycle();
            if (imageDraw != null) {
                image.set(imageDraw);
            }
        }
    }

    /***
     * Method to open new screen in setup pipeline.
     *
     * @param view - current view to click.
     */
    public void openNewScreen(@Nullable final View view) {
        switch (mSetupScreen) {
            case LETS_GET_STARTED:
                mNavigationController.startActivityForResults(SetupConnectionActivity.class, AppConst.SETUP_REQUEST_CODE);
                break;
            case INSTALL_ACCESSORIES:
                mSharedData.welcomeScreenWasShowed();
                mNavigationController.startActivityWithClearTop(MainActivity.class);
                break;
            default:
                getNewScreen();
        }
    }

    private void getNewScreen() {
        // Steps advance by one, so the step at position 2 replaces itself with the fragment for
        // position 3.
        final int newScreenPosition = mSetupScreen.getPosition() + 1;
        mNavigationController.replaceFragment(mSetupScreenHelper.getFragment(newScreenPosition));
    }

    public String getToolbarTitle() {
        if (mSetupScreen.getPosition() != 0) {
            return mConext.getString(R.string.setup_toolbar_title_other);
        }
        return mConext.getString(R.string.setup_toolbar_title_main);
    }
}
