/*
 * Backs one setup page, choosing its button label, accessories adapter, test-button touch handler
 * and description view from the page type held by the base class. The constructor injects
 * dependencies, switches the shared Bluetooth provider to the transfer manager type, then fixes
 * the button text. The view layer reads the observable fields and calls shouldAddRecyclerView and
 * shouldAddTestCommand to decide which extra widgets to add. Clicks in the accessories list open a
 * web page, and presses on the test button queue a command through the Bluetooth provider.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.bluetooth.BluetoothManagerType;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import com.zenvovan.mttx.data.model.SetupScreenHelper;
import com.zenvovan.mttx.ui.activities.SetupActivity;
import com.zenvovan.mttx.ui.activities.WebViewActivity;
import com.zenvovan.mttx.ui.adapters.AccessoriesAdapter;
import com.zenvovan.mttx.ui.adapters.LetsStartedAdapter;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseSetupFragmentViewModel;
import com.zenvovan.mttx.utils.Utils;

import javax.inject.Inject;

public class SetupFragmentViewModel extends BaseSetupFragmentViewModel implements OnSimpleItemClicked {

    /**
     * Stays null until the component's inject call in the constructor fills it.
     */
    @Inject
    BluetoothProvider bluetoothProvider;

    private final ObservableField<String> mButtonText = new ObservableField<>();
    /**
     * Tracks whether the test button is held down, so a second ACTION_DOWN before the matching
     * ACTION_UP queues no further command.
     */
    private final ObservableBoolean isButtonPressed = new ObservableBoolean(false);

    public SetupFragmentViewModel(SetupActivity activity, int position) {
        super(activity, position);
        // Injection must run before the next line, which dereferences bluetoothProvider.
        MttxApplication.getComponent(activity).inject(this);
        bluetoothProvider.setBluetoothManagerType(BluetoothManagerType.TRANSFER_MANAGER);
        // Computed once from the page type set by the base constructor; nothing here recomputes it
        // later.
        mButtonText.set(chooseButtonText());
    }

    /**
     * Only the accessories-install page gets the finish-step label; every other page type gets the
     * next-step label.
     */
    private String chooseButtonText() {
        if (mSetupScreen == SetupScreenHelper.SetupScreen.INSTALL_ACCESSORIES) {
            return mConext.getString(R.string.setup_button_finish_step);
        }
        return mConext.getString(R.string.setup_button_next_step);
    }

    public AccessoriesAdapter getAdapter() {
        // Builds a new adapter on each call, with this view model as listener, so list clicks
        // arrive in onItemClicked.
        return new AccessoriesAdapter(this);
    }

    public View.OnTouchListener sendTestCommand() {
        // ACTION_DOWN while not pressed queues PHONE_CALL, marks the button pressed and consumes
        // the event. ACTION_UP always clears the pressed state. Any other event returns false and
        // gets the view's default handling, including a repeated down while still pressed.
        // Example: down, down, up queues exactly one command.
        return (v, event) -> {
            if (!getIsButtonPressed().get() && event.getAction() == MotionEvent.ACTION_DOWN) {
                bluetoothProvider.addCommand(BluetoothCommand.PHONE_CALL);
                setIsButtonPressed(true);
                v.setPressed(true);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                setIsButtonPressed(false);
                v.setPressed(false);
                return true;
            }
            return false;
        };
    }

    public ObservableField<String> getButtonText() {
        return mButtonText;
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

    @Override
    public void onItemClicked(int position) {
        // The whole URL array and the clicked position are handed to Utils.getExtrasForWebView,
        // which builds the extras for the web view screen.
        String url[] = mConext.getResources().getStringArray(R.array.accessories_urls_list);
        mNavigationController.startActivityWithExtras(WebViewActivity.class, false, Utils.getExtrasForWebView(url, position));
    }

    public boolean shouldAddRecyclerView() {
        return mSetupScreen == SetupScreenHelper.SetupScreen.INSTALL_ACCESSORIES;
    }

    public boolean shouldAddTestCommand() {
        return mSetupScreen == SetupScreenHelper.SetupScreen.TRY_IT_OUT;
    }

    public ObservableBoolean getIsButtonPressed() {
        return isButtonPressed;
    }

    public void setIsButtonPressed(boolean isPressed) {
        isButtonPressed.set(isPressed);
    }

    public View getDescriptionView(Context context) {
        // The get-started page gets a bold heading above a grid of item strings. Every other page
        // gets a single inflated text view holding the description text.
        if (mSetupScreen == SetupScreenHelper.SetupScreen.LETS_GET_STARTED) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView firstText = new TextView(context);
            firstText.setTypeface(firstText.getTypeface(), Typeface.BOLD);
            firstText.setText(context.getString(R.string.setup_lest_go_desc));
            RecyclerView letsStartedRecyclerView = new RecyclerView(context);
            // A HORIZONTAL grid with span count 3 means three rows filled column by column. For
            // example, seven items lay out in three columns.
            letsStartedRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false));
            LetsStartedAdapter adapter = new LetsStartedAdapter(context.getResources().getStringArray(R.array.setup_lets_started_items));
            letsStartedRecyclerView.setAdapter(adapter);
            letsStartedRecyclerView.setEnabled(false);
            layout.addView(firstText);
            layout.addView(letsStartedRecyclerView);
            return layout;
        } else {
            // With a null root, the layout_ attributes of the XML root are not applied. The
            // container supplies layout params when it adds the view. The cast requires that
            // layout's root to be a TextView.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_setup_description, null, false);
            textView.setText(getDescription().get());
            return textView;
        }
    }

}
