package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenvovan.mttx.BR;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.WebViewViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;

/**
 * Binds WebViewViewModel to the web view layout: showProgress drives the progress bar's
 * visibility. The toolbar and the web view are exposed for the activity.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.activity_web_view, 3);
    }
    // views
    @NonNull
    public final WebView activityWebView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private WebViewViewModel mWebView;

    /**
     * Dirty bits: 0x1 means the showProgress field changed, 0x2 the view model was set, 0x4 a full
     * invalidate. Starting at -1 sets every bit, so a rebind is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of watched observable fields. Local id 0 is showProgress.
        super(bindingComponent, root, 1);
        // Four views: 0 (root) and 1 (progress bar) through their tags, 2 and 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityWebView = (WebView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4, which still matches the mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This id must match the one passed to notifyPropertyChanged below.
        if (BR.webView == variableId) {
            setWebView((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWebView(@Nullable WebViewViewModel webView) {
        this.mWebView = webView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.webView);
        super.requestRebind();
    }
    @Nullable
    public WebViewViewModel getWebView() {
        return mWebView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewShowProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebViewShowProgress(ObservableBoolean WebViewShowProgress, int fieldId) {
        // 0 is the whole-object change that ObservableBoolean.set() reports. It is the only change
        // acted on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive mid-binding set fresh bits and
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean webViewShowProgressGet = false;
        WebViewViewModel webView = mWebView;
        ObservableBoolean webViewShowProgress = null;

        // Any dirty bit reads the view model again. With no view model or no field the value stays
        // false, so the progress bar is hidden.
        if ((dirtyFlags & 0x7L) != 0) {



                if (webView != null) {
                    // read webView.showProgress
                    webViewShowProgress = webView.getShowProgress();
                }
                // Moves the observation to the current field, or drops it when null.
                updateRegistration(0, webViewShowProgress);


                if (webViewShowProgress != null) {
                    // read webView.showProgress.get()
                    webViewShowProgressGet = webViewShowProgress.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibility(this.mboundView1, webViewShowProgressGet);
        }
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
