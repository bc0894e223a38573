/*
 * Binds a layout that has no variables or observed fields. The constructor stores the root
 * FrameLayout and sets bit 0x1, and executeBindings() merely clears it, so each rebind only brings
 * hasPendingBindings() back to false.
 */
package app.myfiles2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

 public class MyFilesParentBindingImpl extends MyFilesParentBinding  {

    /**
     * With no id map, the single binding slot holds the root view, found through its tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

     /**
      * Starts at -1, so a pending rebind is reported until the first executeBindings().
      */
     public long mDirtyFlags = -1L;

     public MyFilesParentBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                (FrameLayout) mapBindings(component, root, 1, null, sViewsWithIds)[0]);
        this.root.setTag(null);
        
        setRootTag(root);
        initDirty();
    }

    public void initDirty() {
        synchronized (this) {
            mDirtyFlags =

                0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        initDirty();
    }

    /**
     * The layout has no variables, so no id is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0L); }
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, this only clears the pending flag so that hasPendingBindings() stops reporting a
     * rebind.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
