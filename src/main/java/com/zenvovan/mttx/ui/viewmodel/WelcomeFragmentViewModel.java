/*
 * Supplies the text and background image for one page of the welcome carousel, chosen once from
 * the page position passed to the constructor. The constructor binds the activity first because
 * the lookup reads strings and drawables through it. The results go into two observable fields
 * that the layout binds to, and the position stays readable afterwards.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.activities.WelcomeActivity;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

/**
 * View model for each welcome screen.
 */
public class WelcomeFragmentViewModel extends BaseViewModel {

    private final ObservableField<String> mScreenDescription = new ObservableField<>();
    private final ObservableField<Drawable> mScreenBackground = new ObservableField<>();
    private final int mScreenPosition;

    /**
     * The navigation controller that setActivity uses is already set here, because the
     * BaseViewModel constructor runs injection before this body.
     */
    public WelcomeFragmentViewModel(final WelcomeActivity activity, final int screenPosition) {
        setActivity(activity);
        mScreenPosition = screenPosition;
        setScreen();
    }

    private void setScreen() {
        String screenText = "";
        // Positions other than 0, 1 and 2 keep this default background and an empty description.
        Drawable screenBackground = mBaseActivity.getResources().getDrawable(R.drawable.background);
        switch (mScreenPosition) {
            case 0:
                screenText = mBaseActivity.getString(R.string.carousel_first_slide);
                screenBackground = mBaseActivity.getResources().getDrawable(R.drawable.welcome_first_screen);
                break;
            case 1:
                screenText = mBaseActivity.getString(R.string.carousel_second_slide);
                screenBackground = mBaseActivity.getResources().getDrawable(R.drawable.welcome_second_screen);
                break;
            case 2:
                screenText = mBaseActivity.getString(R.string.carousel_third_slide);
                screenBackground = mBaseActivity.getResources().getDrawable(R.drawable.welcome_third_screen);
                break;
        }

        mScreenDescription.set(screenText);
        mScreenBackground.set(screenBackground);
    }

    public ObservableField<String> getmScreenDescription() {
        return mScreenDescription;
    }

    public ObservableField<Drawable> getmScreenBackground() {
        return mScreenBackground;
    }

    public int getmScreenPosition() {
        return mScreenPosition;
    }
}
