/*
 * The scanner module's data binding mapper. getDataBinder turns a layout resource id into a local
 * id through layoutIds, checks the root view's tag and builds CameraFragmentBindingImpl or
 * PermissionExplanationFragmentBindingImpl. getLayoutId maps a tag back to its layout, and
 * collectDependencies adds the base adapters' mapper so that its bindings are resolved as well.
 */
package app.scanner.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scanner.R;
import app.scanner.databinding.CameraFragmentBindingImpl;
import app.scanner.databinding.PermissionExplanationFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the scanner's layouts to their bindings: fragment_camera and fragment_permission_explanation.
 */
public class FeatureDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a layout that is not in the map.
   */
  private static final int CAMERA = 1;

  private static final int PERMISSION_EXPLANATION = 2;

  /**
   * Maps a resource id to a local id; the static block fills it once.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.fragment_camera, CAMERA);
    layoutIds.put(R.layout.fragment_permission_explanation, PERMISSION_EXPLANATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_camera gives CAMERA (1), and any other layout id gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means this mapper does not handle the layout, so the method returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case CAMERA: {
          // A tag naming the other layout, such as "layout/fragment_permission_explanation_0"
          // under fragment_camera's id, throws instead of building a mismatched binding.
          if ("layout/fragment_camera_0".equals(tag)) {
            return new CameraFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case PERMISSION_EXPLANATION: {
          if ("layout/fragment_permission_explanation_0".equals(tag)) {
            return new PermissionExplanationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_explanation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Neither layout is bound from several root views.
    if (views == null || views.length == 0) {
      return null;
    }
    // An empty or null array has already returned null before layoutIds is consulted.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; when it is present, the method still ends at null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown or null tag gives 0, because equals called on the literal accepts a null
    // argument.
    if ("layout/fragment_camera_0".equals(tag)) {
      return R.layout.fragment_camera;
    }
    if ("layout/fragment_permission_explanation_0".equals(tag)) {
      return R.layout.fragment_permission_explanation;
    }
    return 0;
  }

  /**
   * Names the variable ids the camera binding notifies: 2 viewModel, 3 handler.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is data binding's _all, meaning every variable at once; ids without a case, such as 1,
    // give null.
    switch (localId) {
      case 0:
        return "_all";
      case 2:
        return "viewModel";
      case 3:
        return "handler";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // This mapper handles the layouts of the androidx data binding base adapters library, so those
    // resolve alongside the scanner's own layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
