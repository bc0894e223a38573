/*
 * Maps the dashboard module's one data-bound layout to its generated ActivityDashboardBinding.
 * LAYOUT_IDS turns the layout resource id into a local index, getDataBinder checks the root view's
 * tag to choose the binding, and getLayoutId maps that tag back to the resource id.
 * collectDependencies lists the other mappers the data binding runtime also consults.
 */
package feature.dashboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.strings.CommonDataBinderMapper;
import net.syvenia.feature.dashboard.R;
import net.syvenia.feature.dashboard.databinding.ActivityDashboardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so any layout other than activity_dashboard
     * reads as 0 below.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.activity_dashboard, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For example, R.layout.activity_dashboard gives 1 and goes on to the tag check, while any
        // other layout id gives 0 and ends in null at the bottom.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId != 1) {
                return null;
            }
            // The tag must match exactly; a view with any other tag is rejected, and the received
            // tag appears in the message.
            if ("layout/activity_dashboard_0".equals(tag)) {
                return new ActivityDashboardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // No binding is built from several roots: the result is null for a null or empty array, an
        // unknown layout, or a tagged first view, and only an untagged first view of
        // activity_dashboard throws.
        if (view == null || view.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // The inverse of the tag check above; any other tag gives 0.
        return "layout/activity_dashboard_0".equals(tag) ? R.layout.activity_dashboard : 0;
    }

    /**
     * Names the variable ids of activity_dashboard; any other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case 0:
                return "_all";
            case ActivityDashboardBinding.BR_ACTIVITY:
                return "activity";
            case ActivityDashboardBinding.BR_VIEW_MODEL:
                return "viewModel";
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new CommonDataBinderMapper());
        return result;
    }
}
