/*
 * Data binding's lookup from a layout resource id or a root-view tag to the generated binding
 * class, for the login module's two layouts. getDataBinder maps the resource id to a local id
 * through layoutIds, checks the root view's tag and builds LoginActivityBindingImpl or
 * OtpBindingImpl. getLayoutId maps a tag back to its resource id.
 */
package app.core.feature.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.LoginActivityBindingImpl;
import app.login.databinding.OtpBindingImpl;

import net.syvenia.feature.login.R;

/**
 * Mapper of the login module: binds activity_login and activity_otp.
 */
public class LoginDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a layout that is not in the map.
   */
  private static final int ACTIVITY_LOGIN = 1;

  private static final int ACTIVITY_OTP = 2;

  /**
   * Maps a resource id to a local id; the static block fills it once and getDataBinder reads it.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.activity_login, ACTIVITY_LOGIN);
    layoutIds.put(R.layout.activity_otp, ACTIVITY_OTP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_otp gives ACTIVITY_OTP (2), and an unrelated layout id gives
    // 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means this mapper does not handle the layout, so the method returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case ACTIVITY_LOGIN: {
          // The tag must match exactly: a view tagged "layout/activity_otp_0" passed with
          // activity_login's id throws instead of getting the wrong binding class.
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case ACTIVITY_OTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new OtpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Neither layout is bound from several root views.
    return null;
  }

  /**
   * This is the inverse of the tag check in getDataBinder. An unknown or null tag gives 0, because
   * equals called on a literal accepts null.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_login_0".equals(tag)) {
      return R.layout.activity_login;
    }
    if ("layout/activity_otp_0".equals(tag)) {
      return R.layout.activity_otp;
    }
    return 0;
  }

  /**
   * This module reports no variable names, so every id gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
