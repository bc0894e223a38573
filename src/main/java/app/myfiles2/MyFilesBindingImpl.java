/*
 * Drives two fragment_myfiles views from the emptyState and loading LiveData<Boolean> values of
 * MyFilesViewModel, turning each value into VISIBLE or GONE for the empty view and the progress
 * bar. Changes are kept as bits in mDirtyFlags: 0x1 for emptyState, 0x2 for loading, 0x4 for a new
 * view model and 0x8 for a full refresh. setViewModel(), onFieldChange() and initDirty() set bits
 * under the object's lock and ask for a rebind. executeBindings() later takes and clears all bits
 * in one step and updates only the views whose inputs are marked.
 */
package app.myfiles2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.ViewIds;
import app.myfiles.ui.MyFilesViewModel;

 public class MyFilesBindingImpl extends MyFilesBinding  {

    /**
     * Maps view ids to slots of the bindings array read by the private constructor. Slots 0 and 1
     * are not listed here, so the parent and progress views are found by their tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.my_files_empty, 2);
        sViewsWithIds.put(ViewIds.swipe_refresh, 3);
        sViewsWithIds.put(ViewIds.my_files_recyclerview, 4);
    }

     public final FrameLayout myFilesParent;

     public final ProgressBar myFilesProgress;
     /**
      * Starts non-zero, so hasPendingBindings() reports true even before initDirty() runs.
      */
     public long mDirtyFlags = -1L;

     public MyFilesBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
     }

     private MyFilesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of observed fields: index 0 is emptyState and 1 is loading, matching
        // the switch in onFieldChange(int, Object, int).
        super(component, root, 2,
                (View) bindings[2],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[3]);
        myFilesParent = (FrameLayout) bindings[0];
        myFilesParent.setTag(null);
        myFilesProgress = (ProgressBar) bindings[1];
        // The lookup tags are cleared once the views are stored.
        myFilesProgress.setTag(null);
        
        setRootTag(root);
        initDirty();
    }

    @Override
    public void setViewModel(MyFilesViewModel viewModel) {
        this.mViewModel = viewModel;
        // Set under the same lock that executeBindings() uses to read and clear the flags, so the bit cannot be
        // lost between them.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Variable id 2 is viewModel, the only variable of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((MyFilesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        initDirty();
    }


    /**
     * 0x8 falls inside both masks that executeBindings() tests, 0xd and 0xe, so the next pass
     * rereads emptyState and loading and sets both views.
     */
    public void initDirty() {
        synchronized (this) {
            mDirtyFlags =

                0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0L); }
    }

     /**
      * Handles local field 0, the emptyState LiveData. Only a change with field id 0 marks bit
      * 0x1; any other id is ignored and returns false.
      */
     public final boolean onChangeViewModelData(int position) {
         if (position == 0) {
             synchronized (this) {
                 mDirtyFlags |= 0x1L;
             }
             return true; }
         return false;
     }

     /**
      * Same as onChangeViewModelData(), but for local field 1, the loading LiveData, and it marks
      * bit 0x2.
      */
     public final boolean onChangeViewModelLoading(int position) {
         if (position == 0) {
             synchronized (this) {
                 mDirtyFlags |= 0x2L;
             }
             return true; }
         return false;
     }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData(fieldId);
            case 1 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags together means a bit set while this pass runs survives and
        // triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int dataEmptyVISIBLEViewVISIBLEViewGONEViewGONEInt2 = 0;
        int dataLoadingVISIBLEViewVISIBLEViewGONEViewGONEInt1 = 0;
        int viewModelEmptyStateInt1Int2 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelEmptyStateBoolean = false;
        MyFilesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        boolean viewModelLoadingBoolean = false;
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers emptyState, a new view model or a full refresh. Example: a loading
                // change alone gives 0x2, and 0x2 & 0xd is 0, so this block and the empty view are
                // skipped.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.emptyState
                            viewModelEmptyState = viewModel.getEmptyState();
                        }
                        // Moves the field 0 observation to the current LiveData, so a replaced
                        // view model's LiveData no longer marks this binding. With no view model
                        // this passes null, and the empty view ends up GONE.
                        updateLiveDataRegistration(0, viewModelEmptyState);


                        // safeUnbox turns a null value into false, which maps to GONE.
                        if (viewModelEmptyState != null) {
                            // read viewModel.emptyState.getValue()
                            viewModelEmptyStateBoolean = ViewDataBinding.safeUnbox(viewModelEmptyState.getValue());
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelEmptyStateBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.emptyState.getValue() ? View.VISIBLE : View.GONE
                        viewModelEmptyStateInt1Int2 = ((viewModelEmptyStateBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    dataEmptyVISIBLEViewVISIBLEViewGONEViewGONEInt2 = viewModelEmptyStateInt1Int2;
                }
                // 0xe covers loading, a new view model or a full refresh. A setViewModel() call
                // (0x4) therefore runs both this block and the one above.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoadingBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                        dataLoadingVISIBLEViewVISIBLEViewGONEViewGONEInt1 = (((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Each view is written only under the mask that computed its value, so the default
            // GONE of a value that was not computed is never applied.
            this.myFilesProgress.setVisibility(dataLoadingVISIBLEViewVISIBLEViewGONEViewGONEInt1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.myFilesEmpty.setVisibility(dataEmptyVISIBLEViewVISIBLEViewGONEViewGONEInt2);
        }
    }


}
