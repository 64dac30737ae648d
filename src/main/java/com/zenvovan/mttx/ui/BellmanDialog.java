/*
 * A dialog fragment that the user cannot cancel, whose content is driven by a
 * BellmanDialogViewModel built from the dialog type stored in its arguments. The view model
 * receives this fragment as its OnDialogClicked callback, through which it can dismiss the dialog
 * or pass positive and negative clicks on to an optional listener set by the host. Create it with
 * newInstance so that onCreateView finds the type in its arguments. The listener is cleared on
 * detach and must be set again after a re-attach.
 */
package com.zenvovan.mttx.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.DialogBellmanBinding;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.listeners.CustomBellmanDialogOnClick;
import com.zenvovan.mttx.ui.listeners.OnDialogClicked;
import com.zenvovan.mttx.ui.viewmodel.BellmanDialogViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BellmanDialog extends DialogFragment implements OnDialogClicked {

  private BellmanDialogViewModel viewModel;

  private CustomBellmanDialogOnClick customBellmanDialogOnClick;

  /**
   * Storing the type in the arguments bundle lets it survive the fragment being recreated, and
   * onCreateView reads it back from there.
   */
  public static BellmanDialog newInstance(int dialogType) {
    Bundle args = new Bundle();
    BellmanDialog dialog = new BellmanDialog();
    args.putInt(BundleConst.BELLMAN_DIALOG_TYPE, dialogType);
    dialog.setArguments(args);
    return dialog;
  }

  @Override @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle
      savedInstanceState) {
    DialogBellmanBinding dialogBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_bellman, container, false);
    // The host is cast to BaseActivity, so showing this dialog from any other kind of activity
    // throws a ClassCastException.
    viewModel = new BellmanDialogViewModel((BaseActivity) getActivity(), this,
        getArguments().getInt(BundleConst.BELLMAN_DIALOG_TYPE));
    // Back presses and taps outside the dialog cannot close it, so it closes through the callbacks
    // below.
    setCancelable(false);
    dialogBinding.setViewModel(viewModel);
    return dialogBinding.getRoot();
  }

  @Override public void onDissmis() {
    this.dismiss();
  }

  /**
   * With no listener set, the click is ignored and the dialog stays open. With a listener, the
   * listener runs first and the dialog is dismissed afterwards.
   */
  @Override public void customPositiveClicked() {
    if (customBellmanDialogOnClick != null) {
      customBellmanDialogOnClick.onPositiveClicked();
      dismiss();
    }
  }

  @Override public void customNegativeClicked() {
    if (customBellmanDialogOnClick != null) {
      customBellmanDialogOnClick.onNegativeClicked();
      dismiss();
    }
  }

  /**
   * Clears the listener reference, so clicks after a re-attach are ignored until
   * setCustomBellmanDialogOnClick is called again.
   */
  @Override public void onDetach() {
    super.onDetach();
    if (customBellmanDialogOnClick != null) {
      customBellmanDialogOnClick = null;
    }
  }

  public void setCustomBellmanDialogOnClick(
      CustomBellmanDialogOnClick customBellmanDialogOnClick) {
    this.customBellmanDialogOnClick = customBellmanDialogOnClick;
  }

  /**
   * Source-only set of the allowed dialog types. The numbers do not follow declaration order, so a
   * new type needs a fresh value that is both listed in this annotation and declared as a
   * constant.
   */
  @Retention(RetentionPolicy.SOURCE) @IntDef({
      BellmanDialogType.TURN_ON_BLUETOOTH, BellmanDialogType.PAIR,
      BellmanDialogType.NOTIFICATION_PERMISSION, BellmanDialogType.GET_SUPPORT,
      BellmanDialogType.BLE_NOT_SUPPORT, BellmanDialogType.ACCESS_COARSE_LOCATION,
      BellmanDialogType.NO_EMAIL_CLIENT, BellmanDialogType.READ_PHONE_STATE,
      BellmanDialogType.NOTIFICATION_PERMISSION_INFORMATION
  }) public @interface BellmanDialogType {
    int TURN_ON_BLUETOOTH = 13;
    int PAIR = 12;
    int NOTIFICATION_PERMISSION = 11;
    int GET_SUPPORT = 14;
    int BLE_NOT_SUPPORT = 15;
    int ACCESS_COARSE_LOCATION = 16;
    int NO_EMAIL_CLIENT = 17;
    int READ_PHONE_STATE = 18;
    int NOTIFICATION_PERMISSION_INFORMATION = 20;
  }
}
