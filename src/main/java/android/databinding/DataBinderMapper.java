package android.databinding;

import android.view.View;

/**
 * The mapper that the data binding runtime creates with {@code new DataBinderMapper()}. Its calls
 * go to this app's {@link DataBinderMapperImpl}, which extends it.
 */
public class DataBinderMapper {
  /** The minSdkVersion of the manifest; ViewDataBinding reads it. */
  static final int TARGET_MIN_SDK = 18;

  private final DataBinderMapper mImpl;

  public DataBinderMapper() {
    mImpl = this instanceof DataBinderMapperImpl ? null : new DataBinderMapperImpl();
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return mImpl.getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return mImpl.getDataBinder(bindingComponent, views, layoutId);
  }

  public int getLayoutId(String tag) {
    return mImpl.getLayoutId(tag);
  }

  public String convertBrIdToString(int localId) {
    return mImpl.convertBrIdToString(localId);
  }
}
