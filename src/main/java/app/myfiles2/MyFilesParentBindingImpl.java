package app.myfiles2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

 public class MyFilesParentBindingImpl extends MyFilesParentBinding  {

    /**
     * No views are looked up by id. The single slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = null;

     public long mDirtyFlags = -1L;

     /**
      * Zero observed fields, so the change handler below always reports no change.
      */
     public MyFilesParentBindingImpl(g.m.e component, View root) {
        super(component, root, 0,
                (FrameLayout) ViewDataBinding.a(component, root, 1, sViewsWithIds)[0]);
        this.root.setTag(null);
        
        root.setTag(g.m.l.a.dataBinding, this);
        initDirty();
    }

    public void initDirty() {
        synchronized (this) {
            mDirtyFlags =

                0x1L;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return !(mDirtyFlags == 0L); }
    }

        @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, this only clears the pending flag so that c() stops reporting a
     * rebind.
     */
    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
