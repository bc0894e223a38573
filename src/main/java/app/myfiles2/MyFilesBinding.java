/*
 * Base binding for the fragment_myfiles layout: it holds the empty view, the RecyclerView and the
 * SwipeRefreshLayout passed in by a subclass, plus the current view model. inflate() builds an
 * instance through the default binding component. MyFilesBindingImpl supplies setViewModel(),
 * which stores mViewModel and schedules a rebind.
 */
package app.myfiles2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.R;
import app.myfiles.ui.MyFilesViewModel;

public abstract class MyFilesBinding extends ViewDataBinding {

    public final View myFilesEmpty;

    public final RecyclerView myFilesRecyclerview;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Written only by the subclass's setViewModel(), so getViewModel() returns null until a view
     * model is set.
     */
    public MyFilesViewModel mViewModel;

    public MyFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View myFilesEmpty, RecyclerView myFilesRecyclerview, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myFilesEmpty = myFilesEmpty;
        this.myFilesRecyclerview = myFilesRecyclerview;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(MyFilesViewModel viewModel);

    public MyFilesViewModel getViewModel() {
        return mViewModel;
    }

    public static MyFilesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (MyFilesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_myfiles, root, attachToRoot, component);
    }
}
