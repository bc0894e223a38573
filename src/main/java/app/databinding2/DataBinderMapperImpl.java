/*
 * Picks the generated binding class for a root view from its layout id and checks the view's tag
 * against the tag that layout expects. The static layoutIds table turns each of the two known
 * layout resource ids into a small local constant. getDataBinder switches on that constant before
 * constructing MyFilesBindingImpl or MyFilesParentBindingImpl. getLayoutId maps the same tag
 * strings back to layout ids, and collectDependencies returns three other mappers that handle
 * layouts not listed here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.myfiles2.MyFilesBindingImpl;
import app.myfiles2.MyFilesParentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int MYFILES = 1;

  private static final int MYFILES_PARENT = 2;

  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.fragment_myfiles, MYFILES);
    layoutIds.put(R.layout.fragment_myfiles_parent, MYFILES_PARENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an unmapped id, and the local constants start at 1, so any
    // other layout skips to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case MYFILES: {
          // A matching tag builds the binding; a view tagged for another layout, such as
          // "layout/fragment_myfiles_parent_0" under fragment_myfiles, throws rather than
          // returning null.
          if ("layout/fragment_myfiles_0".equals(tag)) {
            return new MyFilesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myfiles is invalid. Received: " + tag);
        }
        case MYFILES_PARENT: {
          if ("layout/fragment_myfiles_parent_0".equals(tag)) {
            return new MyFilesParentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myfiles_parent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the tag check runs; this overload returns null in every case, even
    // when the first view's tag is present.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_myfiles_0".equals(tag)) {
      return R.layout.fragment_myfiles;
    }
    if ("layout/fragment_myfiles_parent_0".equals(tag)) {
      return R.layout.fragment_myfiles_parent;
    }
    // Returning 0 for an unknown tag matches the value layoutIds gives for a missing key.
    return 0;
  }

  /**
   * Names the variable ids of these layouts: 2 is viewModel, which MyFilesBindingImpl notifies.
   */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 0:
        return "_all";
      case 2:
        return "viewModel";
    }
    return null;
  }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<>(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new app.strings.CommonDataBinderMapper());
      result.add(new feature.dashboard.DataBinderMapperImpl());
      return result;
    }
}
