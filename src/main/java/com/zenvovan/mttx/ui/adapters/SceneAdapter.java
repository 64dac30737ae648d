/*
 * Renders four scene buttons in a RecyclerView, each driven by an ItemMainButtonViewModel that
 * forwards selection to the OnSceneSelectedListener. Each bind tells the view model its position
 * and whether that position equals mCurrentScene, so exactly one index can be highlighted;
 * setmCurrentScene changes it and rebinds every row. Each row's BlurView is also configured to
 * blur the activity's decor view with RenderScriptBlur. ApplicationSharedData is injected from the
 * application component in the constructor.
 */
package com.zenvovan.mttx.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.databinding.ItemMainButtonBinding;
import com.zenvovan.mttx.ui.listeners.OnSceneSelectedListener;
import com.zenvovan.mttx.ui.viewmodel.items.ItemMainButtonViewModel;

import eightbitlab.com.blurview.RenderScriptBlur;

import javax.inject.Inject;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.SceneViewHolder> {

    /**
     * Fixed at 4 in the constructor, so positions run from 0 to 3.
     */
    private final int               SCENE_COUNT;
    private final OnSceneSelectedListener mOnSceneSelectedListener;
    private final View              mDecroView;
    /**
     * Filled by the component injection in the constructor, not by Dagger constructor injection.
     */
    @Inject ApplicationSharedData mApplicationSharedData;
    private       int               mCurrentScene;

    public SceneAdapter(Context context, OnSceneSelectedListener onSceneSelectedListener, View decorView, final int currentScene) {
        SCENE_COUNT = 4;
        // Requires the application component to be reachable from the given context before any
        // field is used.
        MttxApplication.getComponent(context).inject(this);
        mOnSceneSelectedListener = onSceneSelectedListener;
        mDecroView = decorView;
        mCurrentScene = currentScene;
    }

    @Override
    public SceneViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemMainButtonBinding itemMainButtonBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_button, parent, false);
        return new SceneViewHolder(itemMainButtonBinding, parent.getContext(), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final SceneViewHolder holder, final int position) {
        holder.bind(position);
    }

    public void setmCurrentScene(final int pCurrentScene) {
        mCurrentScene = pCurrentScene;
        // A full refresh rebinds every row, which clears the old highlight and sets the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return SCENE_COUNT;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {

        private final Context                   mContext;
        private final ItemMainButtonBinding     buttonBinding;
        private final ViewGroup mParent;

        public SceneViewHolder(final ItemMainButtonBinding itemMainButtonBinding, Context context, ViewGroup parent) {
            super(itemMainButtonBinding.getRoot());
            buttonBinding = itemMainButtonBinding;
            this.mContext = context;
            mParent = parent;
        }

        void bind(final int position) {
            if (buttonBinding.getMainButton() == null) {
                buttonBinding.setMainButton(new ItemMainButtonViewModel(mOnSceneSelectedListener));
            }
            // Example: with mCurrentScene 2, only row 2 receives true; a current scene outside 0
            // to 3 highlights none.
            buttonBinding.getMainButton().setItemInfo(mContext, position, mCurrentScene == position);
            // The cast requires the decor view to be a FrameLayout; the blur is set up again on
            // every bind, including after setmCurrentScene.
            buttonBinding.blurView.setupWith((FrameLayout) mDecroView)
                    .windowBackground(mDecroView.getBackground())
                    .blurAlgorithm(new RenderScriptBlur(mContext))
                    .blurRadius(10f);
        }
    }
}
