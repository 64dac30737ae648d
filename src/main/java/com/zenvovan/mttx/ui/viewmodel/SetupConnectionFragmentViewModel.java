/*
 * View model behind each setup connection screen, giving data binding the title, description and
 * image from its base class, plus a progress flag and a status line. The activity's view model
 * hides the progress through setProgressVisible when it gives up and shows the support dialog.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.model.SetupScreenHelper;
import com.zenvovan.mttx.ui.adapters.SetupConnectionAdapter;
import com.zenvovan.mttx.ui.listeners.OnSetupItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseSetupFragmentViewModel;

public class SetupConnectionFragmentViewModel extends BaseSetupFragmentViewModel implements OnSetupItemClicked {

    private static final int CUSTOMER_SUPPORT_ITEM = 2;
    /**
     * Starts visible so the spinner runs while the search goes on.
     */
    private final ObservableBoolean progressVisible = new ObservableBoolean(true);
    private final ObservableField<String> screenStatus = new ObservableField<>();
    private boolean isRecyclerViewVisible;

    public SetupConnectionFragmentViewModel(Context context, int position) {
        super(context, position);
        // The status begins as the searching text, read from resources through the base class
        // context.
        screenStatus.set(mConext.getString(R.string.connection_setup_searching));

    }

    public SetupConnectionAdapter getAdapter() {
        // A new adapter is built on each call; passing this makes its item clicks arrive at
        // onItemClicked.
        return new SetupConnectionAdapter(mConext, mSetupScreen, this);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableField<Drawable> getImage() {
        return image;
    }

    public ObservableBoolean getProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean status) {
        progressVisible.set(status);
    }

    public boolean isRecyclerViewVisible() {
        // Derived from the screen on each call: the list shows on every screen except TURN_IT_ON.
        return mSetupScreen != SetupScreenHelper.SetupScreen.TURN_IT_ON;
    }

    public ObservableField<String> getScreenStatus() {
        return screenStatus;
    }

    public void setScreenStatus(String status) {
        screenStatus.set(status);
    }

    @Override
    public void onItemClicked(int position, SetupScreenHelper.SetupScreen screen) {


    }
}
