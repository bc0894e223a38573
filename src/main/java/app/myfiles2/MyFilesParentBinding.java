package app.myfiles2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutIds;

/**
 * Layout fragment_myfiles_parent binds no data and only exposes its root FrameLayout.
 */
public abstract class MyFilesParentBinding extends ViewDataBinding {

    public final FrameLayout root;

    public MyFilesParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    /**
     * The cast holds only while LayoutIds.fragment_myfiles_parent yields a MyFilesParentBinding.
     */
    public static MyFilesParentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        g.m.e component = g.m.f_2.b;
        return (MyFilesParentBinding)ViewDataBinding.a(inflater, LayoutIds.fragment_myfiles_parent, root, attachToRoot, component);
    }
}
