/*
 * Maps the app's layout resource ids and root-view tags to their data-binding classes, and maps
 * binding-variable ids to names. getDataBinder switches on a layout id, checks that the root
 * view's tag is the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a variable id into its name through InnerBrLookup, whose numbers
 * mirror the constants in BR. Both tables are static and are filled once, when their nested class
 * is first used, so calls need no set-up order.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.databinding.ActivityChangeTransmitterBinding;
import com.zenvovan.mttx.databinding.ActivityHelpBinding;
import com.zenvovan.mttx.databinding.ActivityMainBinding;
import com.zenvovan.mttx.databinding.ActivityMenuBinding;
import com.zenvovan.mttx.databinding.ActivitySetupBinding;
import com.zenvovan.mttx.databinding.ActivitySetupConnectionBinding;
import com.zenvovan.mttx.databinding.ActivitySplashBinding;
import com.zenvovan.mttx.databinding.ActivityWebViewBinding;
import com.zenvovan.mttx.databinding.ActivityWelcomeBinding;
import com.zenvovan.mttx.databinding.DialogBellmanBinding;
import com.zenvovan.mttx.databinding.FragmentSetupBinding;
import com.zenvovan.mttx.databinding.FragmentSetupConnectionBinding;
import com.zenvovan.mttx.databinding.FragmentWelcomeBinding;
import com.zenvovan.mttx.databinding.ItemAccessoryBinding;
import com.zenvovan.mttx.databinding.ItemChangeTransmitterBinding;
import com.zenvovan.mttx.databinding.ItemMainButtonBinding;
import com.zenvovan.mttx.databinding.ItemMenuBinding;
import com.zenvovan.mttx.databinding.ItemSeparatorMenuBinding;
import com.zenvovan.mttx.databinding.ItemSetupConnectionBinding;

import java.util.HashMap;

/**
 * Instances hold no state of their own; every answer comes from the switch below or from the two
 * static lookup tables.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise, because the lookup tables fill themselves when first used.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one root view, in three outcomes: a known layout id with the matching
   * tag returns a new binding; a known id with a null or different tag throws; an unknown id
   * returns null. For example, R.layout.activity_main with tag "layout/activity_main_0" gives an
   * ActivityMainBinding, while the same id with tag "layout/activity_help_0" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The 19 cases cover exactly the 19 tags in InnerLayoutIdLookup, so a new layout needs both a
    // case here and a table entry there, or the two directions disagree.
    switch(layoutId) {
      case  R.layout.dialog_bellman: {
        // The tag on the inflated root ties the view to a specific layout variant, here the one
        // ending in "_0".
        final Object tag = view.getTag();
        // A missing tag means the view was not inflated from a layout prepared for binding, so it
        // fails at once rather than being bound to the wrong views.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the string literal means a tag that is not a String just fails the
        // match and reaches the throw, instead of causing a cast error.
        if ("layout/dialog_bellman_0".equals(tag)) {
          return new DialogBellmanBinding(bindingComponent, view);
        }
        // The received tag goes into the message so a mismatch between the layout id and the
        // actual view can be seen in the stack trace.
        throw new IllegalArgumentException("The tag for dialog_bellman is invalid. Received: " + tag);
      }
      case  R.layout.activity_change_transmitter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_change_transmitter_0".equals(tag)) {
          return new ActivityChangeTransmitterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_transmitter is invalid. Received: " + tag);
      }
      case  R.layout.activity_help: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_menu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_menu_0".equals(tag)) {
          return new ActivityMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
      }
      case  R.layout.activity_setup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setup_0".equals(tag)) {
          return new ActivitySetupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      }
      case  R.layout.activity_setup_connection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setup_connection_0".equals(tag)) {
          return new ActivitySetupConnectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_connection is invalid. Received: " + tag);
      }
      case  R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  R.layout.activity_web_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  R.layout.activity_welcome: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Fragment layouts follow the same rule as the activity layouts above: the id selects the
      // case and the tag must match exactly.
      case  R.layout.fragment_setup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_setup_0".equals(tag)) {
          return new FragmentSetupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup is invalid. Received: " + tag);
      }
      case  R.layout.fragment_setup_connection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_setup_connection_0".equals(tag)) {
          return new FragmentSetupConnectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_connection is invalid. Received: " + tag);
      }
      case  R.layout.fragment_welcome: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      // Item layouts get the same check, so each root inflated from one of them must carry its own
      // "layout/item_..._0" tag.
      case  R.layout.item_accessory: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_accessory_0".equals(tag)) {
          return new ItemAccessoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accessory is invalid. Received: " + tag);
      }
      case  R.layout.item_change_transmitter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_change_transmitter_0".equals(tag)) {
          return new ItemChangeTransmitterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_change_transmitter is invalid. Received: " + tag);
      }
      case  R.layout.item_main_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_main_button_0".equals(tag)) {
          return new ItemMainButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_button is invalid. Received: " + tag);
      }
      case  R.layout.item_menu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  R.layout.item_separator_menu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_separator_menu_0".equals(tag)) {
          return new ItemSeparatorMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_separator_menu is invalid. Received: " + tag);
      }
      case  R.layout.item_setup_connection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_setup_connection_0".equals(tag)) {
          return new ItemSetupConnectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_setup_connection is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case. The caller gets null rather than an exception,
    // so an unrelated layout passing through here is not treated as an error.
    return null;
  }

  /**
   * The reverse of the switch above: a tag string becomes its layout id. Both a null tag and an
   * unknown tag give 0, which is never a valid Android resource id. For example,
   * "layout/item_menu_0" gives R.layout.item_menu, while "layout/item_menu_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup so that a view without a tag yields 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry straight into int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a BR id. SparseArray.get returns null for keys it lacks, so 16
   * gives "viewModel" and 20 or -1 gives null; nothing checks the range.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This mapper builds no binding from an array of root views, so every layout id gives null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Holds the variable-id-to-name table used by convertBrIdToString. Its keys 0 to 19 must stay
   * equal to the values in BR, or names come back for the wrong ids; the initial capacity of 20
   * matches the entry count.
   */
  private static class InnerBrLookup {
    static SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Entry 0 matches BR._all, and the entries then run in the same order as the BR fields.
      sKeys.put(0, "_all");
      sKeys.put(1, "changeTransmitter");
      sKeys.put(2, "connectionActivity");
      sKeys.put(3, "fragmentConnection");
      sKeys.put(4, "helpActivity");
      sKeys.put(5, "itemAccessory");
      sKeys.put(6, "itemChange");
      sKeys.put(7, "itemMenu");
      sKeys.put(8, "itemSeparator");
      sKeys.put(9, "itemSetupConnection");
      sKeys.put(10, "mainActivity");
      sKeys.put(11, "mainButton");
      sKeys.put(12, "menuActivity");
      sKeys.put(13, "setupActivity");
      sKeys.put(14, "setupFragment");
      sKeys.put(15, "splash");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "webView");
      sKeys.put(18, "welcomeActivity");
      sKeys.put(19, "welcomeFragment");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. A requested capacity of 22 is rounded up
   * to 32 buckets, and with the 0.75 load factor that allows 24 entries, so the 19 puts below
   * cause no resize.
   */
  private static class InnerLayoutIdLookup {
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is exactly the tag that the matching case in getDataBinder accepts, so both
      // directions agree on the same strings.
      sKeys.put("layout/activity_change_transmitter_0", com.zenvovan.mttx.R.layout.activity_change_transmitter);
      sKeys.put("layout/activity_help_0", com.zenvovan.mttx.R.layout.activity_help);
      sKeys.put("layout/activity_main_0", com.zenvovan.mttx.R.layout.activity_main);
      sKeys.put("layout/activity_menu_0", com.zenvovan.mttx.R.layout.activity_menu);
      sKeys.put("layout/activity_setup_0", com.zenvovan.mttx.R.layout.activity_setup);
      sKeys.put("layout/activity_setup_connection_0", com.zenvovan.mttx.R.layout.activity_setup_connection);
      sKeys.put("layout/activity_splash_0", com.zenvovan.mttx.R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", com.zenvovan.mttx.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", com.zenvovan.mttx.R.layout.activity_welcome);
      sKeys.put("layout/dialog_bellman_0", com.zenvovan.mttx.R.layout.dialog_bellman);
      sKeys.put("layout/fragment_setup_0", com.zenvovan.mttx.R.layout.fragment_setup);
      sKeys.put("layout/fragment_setup_connection_0", com.zenvovan.mttx.R.layout.fragment_setup_connection);
      sKeys.put("layout/fragment_welcome_0", com.zenvovan.mttx.R.layout.fragment_welcome);
      sKeys.put("layout/item_accessory_0", com.zenvovan.mttx.R.layout.item_accessory);
      sKeys.put("layout/item_change_transmitter_0", com.zenvovan.mttx.R.layout.item_change_transmitter);
      sKeys.put("layout/item_main_button_0", com.zenvovan.mttx.R.layout.item_main_button);
      sKeys.put("layout/item_menu_0", com.zenvovan.mttx.R.layout.item_menu);
      sKeys.put("layout/item_separator_menu_0", com.zenvovan.mttx.R.layout.item_separator_menu);
      sKeys.put("layout/item_setup_connection_0", com.zenvovan.mttx.R.layout.item_setup_connection);
    }
  }
}
