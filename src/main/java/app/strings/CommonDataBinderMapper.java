/*
 * A DataBinderMapper that answers every lookup with no result: null for bindings, 0 for any tag
 * and null for any variable id.
 */
package app.strings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the shared resources module. It has no binding layouts of its own, so it binds none.
 */
public class CommonDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 marks an unknown tag, the same value the other mappers return for tags they do not
        // handle.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
