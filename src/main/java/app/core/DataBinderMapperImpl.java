/*
 * Data-binding mapper that builds no binding itself: both getDataBinder overloads end by returning
 * null, getLayoutId returns 0 and convertBrIdToString returns null. collectDependencies hands the
 * framework six other mappers, from the base adapters library and from other modules.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.strings.CommonDataBinderMapper;
import app.core.feature.login.LoginDataBinderMapper;
import app.scanner.resources.FeatureDataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so while layoutIds has no entry for layoutId
    // the tag check is skipped. A positive entry combined with an untagged view throws.
    if (layoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so an empty array can't throw
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Presized to 7 although six mappers are added; the capacity is only a sizing hint.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new feature.dashboard.DataBinderMapperImpl());
    result.add(new LoginDataBinderMapper());
    result.add(new FeatureDataBinderMapper());
    result.add(new app.databinding2.DataBinderMapperImpl());
    return result;
  }
}
