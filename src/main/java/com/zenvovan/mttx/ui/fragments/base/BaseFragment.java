/*
 * Fragment base class. On attach, it gets its injected fields from the application component and
 * then registers itself on the shared bus. On detach, it unregisters from the bus.
 */
package com.zenvovan.mttx.ui.fragments.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bus.BusProvider;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;

import javax.inject.Inject;

public class BaseFragment extends Fragment{

    @Inject protected BusProvider dataBus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before register, because dataBus stays null until the component sets
        // it.
        MttxApplication.getComponent(context).inject(this);

        //register component to Event bus
        dataBus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        //Unregister on event bus
        dataBus.unregister(this);
    }

    protected BaseActivity getBaseActivity(){
        // Throws ClassCastException if the host activity is not a BaseActivity. Returns null while
        // the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
