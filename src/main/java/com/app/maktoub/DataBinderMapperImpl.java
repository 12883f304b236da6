/*
 * Maps layout resource ids and root view tags to the binding classes for seven layouts, so the
 * data binding library can turn an inflated view into its binding object. A layout id is first
 * translated through a sparse table to a small local number. A switch then checks that the root
 * view's tag matches the expected string before building the binding. The reverse lookups, from
 * tag string to layout id and from binding variable id to name, use holder classes that are loaded
 * on first use. The base adapters mapper is reported as a dependency.
 */
package com.app.maktoub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for an absent key,
   * so local numbers start at 1 and 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  /**
   * Local numbers run from 1 to 7, one per layout. Each is used once in the static table and once
   * as a switch case.
   */
  private static final int LAYOUT_ACTIVITYOTPVERIFY = 1;

  private static final int LAYOUT_CHATCOUNT = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTINTRESTED = 4;

  private static final int LAYOUT_ITEMCONGRATULATIONS = 5;

  private static final int LAYOUT_LAYOUTBUTTON = 6;

  private static final int LAYOUT_LAYOUTBUTTONANSWER = 7;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.activity_otp_verify, LAYOUT_ACTIVITYOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.chat_count, LAYOUT_CHATCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.fragment_intrested, LAYOUT_FRAGMENTINTRESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.item_congratulations, LAYOUT_ITEMCONGRATULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.layout_button, LAYOUT_LAYOUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.maktoub.R.layout.layout_button_answer, LAYOUT_LAYOUTBUTTONANSWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the fragment_home layout id yields 3. A layout id missing from the table yields
    // 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the expected variant of the layout, so a missing tag is treated as an error
      // rather than as an unhandled layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOTPVERIFY: {
          // The tag must equal this layout's single variant string exactly. Otherwise the method
          // throws below, even though the layout id matched.
          if ("layout/activity_otp_verify_0".equals(tag)) {
            return new com.app.maktoub.databinding.ActivityOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCOUNT: {
          if ("layout/chat_count_0".equals(tag)) {
            return new com.app.maktoub.databinding.ChatCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.app.maktoub.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRESTED: {
          if ("layout/fragment_intrested_0".equals(tag)) {
            return new com.app.maktoub.databinding.FragmentIntrestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intrested is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONGRATULATIONS: {
          if ("layout/item_congratulations_0".equals(tag)) {
            return new com.app.maktoub.databinding.ItemCongratulationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_congratulations is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTON: {
          if ("layout/layout_button_0".equals(tag)) {
            return new com.app.maktoub.databinding.LayoutButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONANSWER: {
          if ("layout/layout_button_answer_0".equals(tag)) {
            return new com.app.maktoub.databinding.LayoutButtonAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_answer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, whether or not the layout id is in the table.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same "not handled" value used by the internal
    // table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, which gives "_all". Any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initialises nested holder classes on first access. These maps are therefore built only
   * when convertBrIdToString or getLayoutId is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so a tag accepted there maps
     * back to the layout id that led to it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_otp_verify_0", com.app.maktoub.R.layout.activity_otp_verify);
      sKeys.put("layout/chat_count_0", com.app.maktoub.R.layout.chat_count);
      sKeys.put("layout/fragment_home_0", com.app.maktoub.R.layout.fragment_home);
      sKeys.put("layout/fragment_intrested_0", com.app.maktoub.R.layout.fragment_intrested);
      sKeys.put("layout/item_congratulations_0", com.app.maktoub.R.layout.item_congratulations);
      sKeys.put("layout/layout_button_0", com.app.maktoub.R.layout.layout_button);
      sKeys.put("layout/layout_button_answer_0", com.app.maktoub.R.layout.layout_button_answer);
    }
  }
}
