/*
 * Base binding for the fragment_myfiles_parent layout that exposes only its root FrameLayout.
 * inflate() creates the instance through the default binding component and casts it to this type,
 * with MyFilesParentBindingImpl as the concrete class.
 */
package app.myfiles2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.R;

public abstract class MyFilesParentBinding extends ViewDataBinding {

    public final FrameLayout root;

    public MyFilesParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public static MyFilesParentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (MyFilesParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_myfiles_parent, root, attachToRoot, component);
    }
}
