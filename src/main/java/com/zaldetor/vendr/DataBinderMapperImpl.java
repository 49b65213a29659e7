/*
 * Maps three layout resources to their generated binding classes, so that a caller holding an
 * inflated view gets back a ViewDataBinding. A layout resource id is first turned into a small
 * internal constant by INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. Two nested holder classes
 * give the reverse lookups: tag string to layout id, and BR variable id to its name. Layouts
 * outside the table yield null or 0 rather than an error.
 */
package com.zaldetor.vendr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldetor.vendr.databinding.ActivityFormOfPaymentBindingImpl;
import com.zaldetor.vendr.databinding.ActivityLoginBindingImpl;
import com.zaldetor.vendr.databinding.ActivityOnBoardingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFORMOFPAYMENT = 1;
  
  private static final int LAYOUT_ACTIVITYLOGIN = 2;
  
  private static final int LAYOUT_ACTIVITYONBOARDING = 3;
  
  /**
   * Sized for the three entries put in the static block below; keys are R.layout ids and values
   * are the internal constants 1 to 3.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_of_payment, LAYOUT_ACTIVITYFORMOFPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so any layout outside the three
    // skips the check below and returns null.
    layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (layoutId > 0) {
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Each expected tag, including its _0 suffix, must match exactly; a view carrying any other
      // tag for a known layout throws IllegalArgumentException instead of returning null.
      if (layoutId != LAYOUT_ACTIVITYFORMOFPAYMENT) {
        if (layoutId != LAYOUT_ACTIVITYLOGIN) {
          if (layoutId == LAYOUT_ACTIVITYONBOARDING) {
            if ("layout/activity_on_boarding_0".equals(tag))
              return new ActivityOnBoardingBindingImpl(component, view); 
            throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
          } 
        } else {
          if ("layout/activity_login_0".equals(tag))
            return new ActivityLoginBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        } 
      } else {
        if ("layout/activity_form_of_payment_0".equals(tag))
          return new ActivityFormOfPaymentBindingImpl(component, view); 
        throw new IllegalArgumentException("The tag for activity_form_of_payment is invalid. Received: " + tag);
      } 
    } 
    return null;
  }
  
  /**
   * No binding is ever built from a view array: the only effect is the missing-tag check on the
   * first view, and the result is always null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && 
      INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // Looks the tag up in the holder map, e.g. "layout/activity_login_0" gives
    // R.layout.activity_login; an unknown tag gives 0.
    Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
    return (integer != null) ? integer.intValue() : 0;
  }
  
  /**
   * Returns null for any id other than 0, 1 or 2, as SparseArray.get does for a missing key.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }
  
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    
    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    
    static {
      sKeys.put("layout/activity_form_of_payment_0", R.layout.activity_form_of_payment);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
    }
  }
}
