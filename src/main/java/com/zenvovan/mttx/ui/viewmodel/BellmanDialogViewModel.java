/*
 * View model for a shared dialog whose texts and button actions depend on an integer type fixed at
 * construction. The constructor fills the title, the description parsed from HTML, and the button
 * labels for that type. Each click handler then opens a settings screen, turns on Bluetooth,
 * starts a mail action, or hands the click back to the OnDialogClicked host. Both handlers finish
 * by calling onDissmis on the host. Injection and the stored activity are set up in the
 * constructor because the handlers use the activity, the navigation controller and the Bluetooth
 * provider.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.ui.BellmanDialog.BellmanDialogType;
import com.zenvovan.mttx.ui.activities.SetupActivity;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.listeners.OnDialogClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.Utils;

import javax.inject.Inject;

public class BellmanDialogViewModel extends BaseViewModel{

    /**
     * Dialog type constant; it selects both the texts in the constructor and the actions in both
     * click handlers.
     */
    private final int mType;
    /**
     * Host callbacks; every button click ends with onDissmis on this object.
     */
    private OnDialogClicked mDismissDialog;

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<Spanned> desc = new ObservableField<>();
    private final ObservableField<String> positiveButtonText = new ObservableField<>();
    private final ObservableField<String> negativeButtonText = new ObservableField<>();

    /**
     * Filled by the application component during construction; only the TURN_ON_BLUETOOTH positive
     * action uses it.
     */
    @Inject BluetoothProvider bluetoothProvider;


    /**
     * Intent action for the system notification listener settings screen, started by the
     * NOTIFICATION_PERMISSION positive button.
     */
    private static final String NOTIFICATION_PERMISSION_ACTION = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    public BellmanDialogViewModel(BaseActivity baseActivity, OnDialogClicked dialog, int dialogType) {

        setActivity(baseActivity);
        // Injection runs inside the constructor, so bluetoothProvider and the base fields are
        // ready before any click handler can run.
        MttxApplication.getComponent(baseActivity).inject(this);

        this.mDismissDialog = dialog;
        this.mType = dialogType;

        // Types that set no negative text leave negativeButtonText null; for example, PAIR sets
        // only a positive label.
        switch (mType){
            case BellmanDialogType.NOTIFICATION_PERMISSION:
                //notification permission:
                title.set(getString(R.string.notification_dialog_title));
                // Html.fromHtml turns the resource markup into a styled Spanned for the bound text
                // view.
                desc.set(Html.fromHtml(getString(R.string.notification_dialog_message)));
                positiveButtonText.set(getString(R.string.notification_dialog_button));
                negativeButtonText.set(getString(R.string.dialog_cancel));
                break;
            case BellmanDialogType.PAIR:
                //pairing:
                title.set(getString(R.string.pair_dialog_title));
                desc.set(Html.fromHtml(getString(R.string.pair_dialog_message)));
                positiveButtonText.set(getString(R.string.pair_dialog_pair_button));
                break;
            case BellmanDialogType.TURN_ON_BLUETOOTH:
                //enable bluetooth:
                title.set(getString(R.string.enable_bluetooth_title));
                desc.set(Html.fromHtml(getString(R.string.enable_bluetooth_message)));
                positiveButtonText.set(getString(R.string.enable_bluetooth_button));
                break;
            case BellmanDialogType.GET_SUPPORT:
                //contact customer service:
                title.set(getString(R.string.contact_with_customer_service_title));
                desc.set(Html.fromHtml(getString(R.string.contact_with_customer_service_message)));
                positiveButtonText.set(getString(R.string.contact_with_customer_service_email_button));
                negativeButtonText.set(getString(R.string.dialog_cancel));
                break;
            case BellmanDialogType.BLE_NOT_SUPPORT:
                //BLE not supported:
                title.set(getString(R.string.ble_not_supported_title));
                desc.set(Html.fromHtml(getString(R.string.ble_not_supported_message)));
                positiveButtonText.set(getString(R.string.got_it));
                break;
            case BellmanDialogType.ACCESS_COARSE_LOCATION:
                //location permissions :
                title.set(getString(R.string.location_permission_title));
                desc.set(Html.fromHtml(getString(R.string.location_permission_message)));
                positiveButtonText.set(getString(R.string.block_application_button_positive));
                break;
            case BellmanDialogType.NO_EMAIL_CLIENT:
                //send mail error:
                title.set(getString(R.string.send_mail_intent_error_title));
                desc.set(Html.fromHtml(getString(R.string.send_mail_intent_error)));
                positiveButtonText.set(getString(R.string.alert_unknown_error__confirm));
                break;
            case BellmanDialogType.READ_PHONE_STATE:
                //phone permissions:
                title.set(getString(R.string.phonecall_permission_title));
                desc.set(Html.fromHtml(getString(R.string.phonecall_permission_message)));
                positiveButtonText.set(getString(R.string.got_it));
                break;
            case BellmanDialogType.NOTIFICATION_PERMISSION_INFORMATION:
                //notification permission information:
                title.set(getString(R.string.notification_permission_information_title));
                desc.set(Html.fromHtml(getString(R.string.notification_permission_information_message)));
                positiveButtonText.set(getString(R.string.got_it));
                break;
            // An unknown type leaves all four text fields null, and no type-specific click action
            // runs for it.
            default:
                break;
        }
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<Spanned> getDesc() {
        return desc;
    }

    public ObservableField<String> getPositiveButtonText() {
        return positiveButtonText;
    }

    public ObservableField<String> getNegativeButtonText() {
        return negativeButtonText;
    }

    /**
     * Only NOTIFICATION_PERMISSION and ACCESS_COARSE_LOCATION report the cancel to the host
     * through customNegativeClicked. Every type is then dismissed.
     */
    public void onNegativeButtonClicked(View view){
        if (mType == BellmanDialogType.NOTIFICATION_PERMISSION || mType == BellmanDialogType.ACCESS_COARSE_LOCATION){
            mDismissDialog.customNegativeClicked();
        }
        mDismissDialog.onDissmis();
    }

    public void onPositiveButtonClicked(View view){
        switch (mType) {
            case BellmanDialogType.NOTIFICATION_PERMISSION:
                // Opens the notification listener settings from the activity; the dialog is
                // dismissed after the launch.
                Intent intent = new Intent(NOTIFICATION_PERMISSION_ACTION);
                mBaseActivity.startActivity(intent);
                break;
            case BellmanDialogType.PAIR:
            case BellmanDialogType.BLE_NOT_SUPPORT:
            case BellmanDialogType.ACCESS_COARSE_LOCATION:
            case BellmanDialogType.READ_PHONE_STATE:
            case BellmanDialogType.NOTIFICATION_PERMISSION_INFORMATION:
                // These five types leave the follow-up to the host through customPositiveClicked.
                mDismissDialog.customPositiveClicked();
                break;
            case BellmanDialogType.TURN_ON_BLUETOOTH:
                // Asks the provider to switch Bluetooth on, then starts SetupActivity through the
                // navigation controller with the flag true.
                bluetoothProvider.turnOnBluetooth();
                mNavigationController.startActivity(SetupActivity.class, true);
                break;
            case BellmanDialogType.GET_SUPPORT:
                // Hands composing the support mail to Utils, passing the host activity.
                Utils.handleSendMailAction(mBaseActivity);
                break;
            case BellmanDialogType.NO_EMAIL_CLIENT:
                // onDissmis runs here and once more after the switch, so for this type the host is
                // notified twice.
                mDismissDialog.onDissmis();
                break;
            default:
                break;
        }
        // Runs for every type, unknown ones included, after any type-specific action.
        mDismissDialog.onDissmis();
    }
    
}
