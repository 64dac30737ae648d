/*
 * Empty abstract base for setup fragments; it adds nothing to BaseFragment's bus wiring.
 */
package com.zenvovan.mttx.ui.fragments.base;

public abstract class BaseSetupFragment extends BaseFragment {
}
