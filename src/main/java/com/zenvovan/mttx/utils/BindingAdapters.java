/*
 * Maps custom and standard layout attributes to view setters for Android data binding, so that
 * layout expressions can set images, text, visibility, margins and listeners. Each static method
 * is found by its annotation's attribute names. When several methods bind the same attribute, data
 * binding chooses among them by the view type and by the type of the bound value. Image loading
 * goes through Glide, and the blurred-background variants pass a BackBlurTransformation into the
 * request. Listener adapters wrap lambdas from the layout in platform listener interfaces and
 * check each one for null before calling it.
 */
package com.zenvovan.mttx.utils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvovan.mttx.utils.views.BetterEditText;
import com.zenvovan.mttx.utils.views.BetterTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public class BindingAdapters {
    @BindingAdapter("android:minHeight")
    public static void setMinHeight(View view, int minHeight) {
        view.setMinimumHeight(minHeight);
    }

    @BindingAdapter("android:imeOptions")
    public static void setImeOptions(EditText view, int options) {
        view.setImeOptions(options);
    }

    @BindingAdapter("android:layout_centerInParent")
    public static void setCenterInParent(View view, boolean centerInParent) {
        // The cast requires the view's parent to be a RelativeLayout; passing 0 as the rule's
        // subject removes the centring rule.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, centerInParent ? RelativeLayout.TRUE : 0);
    }


    @BindingAdapter("app:strikeThrough")
    public static void applyStrikeThrough(TextView view, boolean strikeThrough) {
        if (strikeThrough) {
            // Only the strike-through bit is set or cleared, so other paint flags such as
            // underline are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            view.setPaintFlags(view.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    @BindingAdapter("app:onRefreshListener")
    public static void setOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        view.setOnRefreshListener(listener);
    }

    @BindingAdapter("app:imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (url != null && url.contains("file://")) {
            int placeHolderId = view.getContext().getResources().getIdentifier(url.replace("file://", ""),
                    "drawable", view.getContext().getPackageName());
            // getIdentifier returns 0 when no such drawable exists, and in that case the full URL
            // goes to Glide.
            if (placeHolderId != 0) {
                view.setImageResource(placeHolderId);
                view.invalidate();
            } else {
                Glide.with(view.getContext()).load(url).into(view);
            }
        } else {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    @BindingAdapter(value = {"app:imageUrl", "app:placeholder"})
    public static void loadImage(ImageView imageView, String url, @DrawableRes Integer placeholder) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.placeholderOf(placeholder)).into(imageView);
    }

    @BindingAdapter("app:background")
    public static void bindBackground(View view, @NonNull Integer resId) {
        TypedValue value = new TypedValue();
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            if (resId == 0) {
                view.setBackgroundResource(resId);
            } else {
                view.setBackgroundColor(view.getContext().getResources().getColor(resId));
            }
        } else {
            // Passing 0 to setBackgroundResource removes the background.
            view.setBackgroundResource(resId);
        }
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView view, @NonNull Integer resId) {
        // A resource id of 0 leaves the current image in place rather than clearing it.
        if (resId != 0) {
            view.setImageDrawable(Utils.getVectorDrawable(view.getContext(), resId));
        }
    }

    @BindingAdapter("android:text")
    public static void bindText(TextView view, @NonNull Integer resId) {
        if (resId != 0) {
            view.setText(resId);
        }
    }

    @BindingAdapter(value = {"app:srcCompat", "android:tint"})
    public static void bindSrcCompat(ImageView view, @NonNull Integer resId, @NonNull Integer color) {
        if (resId != 0) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource; color is a color resource id, not a color value.
            Drawable drawable = Utils.getVectorDrawable(view.getContext(), resId).mutate();
            DrawableCompat.setTint(drawable, view.getContext().getResources().getColor(color));
            view.setImageDrawable(drawable);
        }
    }

    @BindingAdapter(value = "android:drawableLeft")
    public static void bindDrawableLeft(TextView view, int resId) {
        // There is no check for 0 here; the drawable is placed on the left with its intrinsic
        // size, and the other three sides are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(Utils.getVectorDrawable(view.getContext(), resId), null, null, null);
    }

    @BindingAdapter(value = "android:drawableRight")
    public static void bindDrawableRight(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getVectorDrawable(view.getContext(), resId), null);
    }

    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, int value) {
        // The view must already have layout params; setting them again makes the new height take
        // effect on the next layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("app:defaultFocusedLineColor")
    public static void setFocusedLineColor(BetterEditText view,@ColorInt int color) {
        view.setDefaultFoocusedLineColor(color);
    }

    @BindingAdapter("app:defaultLineColor")
    public static void setLineColor(BetterEditText view,@ColorInt int color) {
        view.setDefaultLineColor(color);
    }

    @BindingAdapter("app:onTouch")
    public static void setOnTouchListener(View view, View.OnTouchListener onTouchListener) {
        view.setOnTouchListener(onTouchListener);
    }

    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, boolean value) {
        // False gives GONE rather than INVISIBLE, so the view takes up no space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:typeface")
    public static void setTypeface(TextView view, int typefaceValue) {
        // typefaceValue is a Typeface style; a null typeface keeps the default family in that
        // style.
        view.setTypeface(null, typefaceValue);
    }

    @BindingAdapter("app:spannableString")
    public static void setAndroidText(BetterTextView view, Object value) {
        // A SpannableString also gets LinkMovementMethod so that clickable spans respond to taps;
        // a plain String only sets text, and values of any other type are ignored.
        if (value instanceof SpannableString) {
            view.setText((SpannableString) value);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (value instanceof String) {
            view.setText((String) value);
        }
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View view, int value) {
        // The cast requires margin-capable layout params; a view that has no params yet is
        // skipped.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.rightMargin = value;
        }
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View view, float value) {
        // Float values are truncated, so 12.7 becomes a 12-pixel margin.
        setLayoutMarginRight(view, (int) value);
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View view, int value) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = value;
        }
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float value) {
        setLayoutMarginLeft(view, (int) value);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float value) {
        // Only a float overload exists for the top margin, and it truncates the same way.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = (int) value;
        }
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, int value) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = value;
        }
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float value) {
        setLayoutMarginBottom(view, (int) value);
    }

    @BindingAdapter("app:activated")
    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }


    @BindingAdapter(value = {"app:imageUrl", "app:backBlur"})
    public static void loadBackBlurImage(ImageView imageView, String url, int radius) {


        Context context = imageView.getContext();
        // The application context ties the load to the app's lifetime rather than the screen's.
        // The transformation still gets the view's context, which it uses for the pool and
        // RenderScript.
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BackBlurTransformation(context, radius)))
                .into(imageView);
    }

    @BindingAdapter(value = {"app:imageUrl", "app:placeholder"})
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholder) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(placeholder))
                .into(imageView);
    }

    @BindingAdapter(value = {"app:imageUrl", "app:placeholder", "app:dontAnimate"})
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholder, boolean dontAnimate) {
        // dontAnimate turns off Glide's transition, so the loaded image replaces the placeholder
        // at once.
        if (dontAnimate) {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(url)
                    .apply(RequestOptions.placeholderOf(placeholder).dontAnimate())
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(url)
                    .apply(RequestOptions.placeholderOf(placeholder))
                    .into(imageView);
        }

    }

    @BindingAdapter(value = {"app:imageUrl", "app:placeholder", "app:backBlur"})
    public static void loadBackBlurImage(ImageView imageView, String url, @DrawableRes int placeholder, int radius) {

        Context context = imageView.getContext();
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .load(url);
        // apply changes the builder itself, so the placeholder is kept even though the returned
        // value is not used.
        builder.apply(RequestOptions.placeholderOf(placeholder));
        builder.apply(RequestOptions.bitmapTransform(new BackBlurTransformation(context, radius)))
                .into(imageView);
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView view, @DrawableRes int resId) {
        if (resId != 0) {
            // Unlike the Integer overload, this loads the resource directly and does not go
            // through Utils.getVectorDrawable.
            view.setImageResource(resId);
        }
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView view, Drawable drawable) {
        // A null drawable clears the image.
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("android:drawableLeft")
    public static void bindDrawableLeft(Button view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(Utils.getVectorDrawable(view.getContext(), resId), null, null, null);
    }

    @BindingAdapter("app:layout_width")
    public static void setLayoutWidth(View view, int value) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Uses the app namespace for width, unlike the height adapter; the view must already have
        // layout params.
        layoutParams.width = value;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("app:refreshVisible")
    public static void setRefreshVisible(SwipeRefreshLayout view, boolean value) {
        view.setRefreshing(value);
    }

    @BindingAdapter("android:rotation")
    public static void animateSetRotation(View view, float value) {
        // Animates from the current angle to the given absolute angle with the default duration,
        // instead of jumping there.
        view.animate().rotation(value);
    }

    @BindingAdapter("app:color")
    public static void setColor(SwipeRefreshLayout view, @ColorInt int color) {
        // Passing a single color makes every segment of the refresh spinner that color.
        view.setColorSchemeColors(color);
    }

    @BindingAdapter("app:onNavigationUp")
    public static void setNavigationUp(Toolbar view, View.OnClickListener listener) {
        view.setNavigationOnClickListener(listener);
    }


    // Hides the view when the given visibility is VISIBLE, shows it otherwise
    @BindingAdapter("app:invertVisibility")
    public static void setInvertedVisibility(View v, int visibility) {
        // Values other than the three visibility constants leave the view unchanged.
        switch (visibility) {
            case View.VISIBLE:
                v.setVisibility(View.GONE);
                break;
            case View.INVISIBLE:
            case View.GONE:
                v.setVisibility(View.VISIBLE);
        }
    }

    // Makes the view invisible when the given visibility is VISIBLE, shows it otherwise
    @BindingAdapter("app:invertInVisibility")
    public static void setInvertedInVisibility(View v, int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                v.setVisibility(View.INVISIBLE);
                break;
            case View.INVISIBLE:
            case View.GONE:
                v.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("app:animateLayoutChanging")
    public static void setAnimateLayoutChanges(ViewGroup v, boolean animate) {
        // LayoutTransition.CHANGING and its enable and disable calls need API 16, so older devices
        // skip the whole adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LayoutTransition transition = v.getLayoutTransition();
            // A ViewGroup without a transition gets a new one, so the CHANGING toggle always has
            // something to act on.
            if (transition == null) {
                transition = new LayoutTransition();
                v.setLayoutTransition(transition);
            }
            if (animate) {
                // By default only CHANGE_APPEARING and CHANGE_DISAPPEARING transition are enabled
                transition.enableTransitionType(LayoutTransition.CHANGING);
            } else {
                transition.disableTransitionType(LayoutTransition.CHANGING);
            }

        }
    }

    @BindingAdapter("app:htmlText")
    public static void setHtmlText(TextView textView, String value) {
        // The single-argument fromHtml is used on every API level.
        textView.setText(Html.fromHtml(value));
    }

    @BindingAdapter("android:enable")
    public static void bindSeekbarEnable(SeekBar view, boolean enable) {
        view.setEnabled(enable);
    }


    /**
     * requireAll = false lets a layout bind either attribute alone, and the missing one arrives as
     * null, which is why both calls are guarded.
     */
    @BindingAdapter(value = {"android:onSpinnerItemSelected", "android:onSpinnerNothingSelected"}, requireAll = false)
    public static void setAppCompatSpinnerListeners(AppCompatSpinner spinner, final ItemSelectedListener itemSelectedListener, final Runnable nothingSelectedListener) {
        // setOnItemSelectedListener keeps one listener, so each binding replaces the spinner's
        // previous one.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectedListener != null)
                    itemSelectedListener.accept(position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (nothingSelectedListener != null)
                    nothingSelectedListener.run();
            }
        });
    }

    @BindingAdapter({"android:button"})
    public static void setButtonDrawable(CompoundButton view, Drawable drawable) {
        view.setButtonDrawable(drawable);
    }

    @BindingAdapter(value = {"android:onPageSelected"}, requireAll = false)
    public static void setViewPagerListeners(ViewPager viewPager, final PageSelectedListener pageSelectedListener) {
        // addOnPageChangeListener adds this listener alongside any already registered; only page
        // selection is forwarded.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null) {
                    pageSelectedListener.accept(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @BindingAdapter(value = {"app:backgroundTint"}, requireAll = false)
    public static void setAppCompatBackgroundTintListeners(AppCompatSpinner spinner, int color) {

        Context ctx = spinner.getContext();
        ColorStateList colorStateList;
        // color is a color-state-list resource id; from API 23 the theme-aware overload resolves
        // theme attributes inside the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = ctx.getResources().getColorStateList(color, ctx.getTheme());
        } else {
            colorStateList = ctx.getResources().getColorStateList(color);
        }
        spinner.setSupportBackgroundTintList(colorStateList);
    }

    @BindingAdapter(value = {"android:onDrawerSlide", "android:onDrawerOpened", "android:onDrawerClosed", "android:onDrawerStateChanged"}, requireAll = false)
    public static void setDrawerLayoutListeners(DrawerLayout drawerLayout,
                                                final Consumer<Float> onDrawerSlide,
                                                final Runnable onDrawerOpened,
                                                final Runnable onDrawerClosed,
                                                final Consumer<Integer> onDrawerStateChanged) {
        // Each drawer event is forwarded only when its attribute was bound; slide offsets and
        // state codes are passed through unchanged.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (onDrawerSlide != null)
                    onDrawerSlide.accept(slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (onDrawerOpened != null)
                    onDrawerOpened.run();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (onDrawerClosed != null)
                    onDrawerClosed.run();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (onDrawerStateChanged != null)
                    onDrawerStateChanged.accept(newState);
            }
        });
    }

    /**
     * A named abstract type gives data binding a concrete listener for the spinner attribute;
     * accept receives the position and the row id.
     */
    public abstract static class ItemSelectedListener implements BiConsumer<Integer, Long> {
    }

    /**
     * accept receives the index of the newly selected page.
     */
    public abstract static class PageSelectedListener implements Consumer<Integer> {
    }
}
