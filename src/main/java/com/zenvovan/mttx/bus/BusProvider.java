/*
 * Otto event bus that runs post, register and unregister on the main thread. Calls already on the
 * main looper go straight to the Bus, and calls from other threads are queued on a main-looper
 * Handler. Queued calls run later, so a background call returns before subscribers see the event
 * or before the registration takes effect.
 */
package com.zenvovan.mttx.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class BusProvider extends Bus {

    private Handler mMainThread;

    public BusProvider() {
        // The Handler is bound to the main looper rather than the constructing thread, so the bus
        // can be built on any thread.
        mMainThread = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // The Handler queue keeps calls from one background thread in the order they were
            // made.
            mMainThread.post(() -> BusProvider.super.post(event));
        }
    }

    @Override
    public void register(final Object object) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.register(object);
        } else {
            mMainThread.post(() -> BusProvider.super.register(object));
        }
    }

    @Override
    public void unregister(final Object object) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.unregister(object);
        } else {
            mMainThread.post(() -> BusProvider.super.unregister(object));
        }
    }
}
