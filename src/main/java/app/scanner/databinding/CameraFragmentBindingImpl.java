/*
 * Keeps the camera layout's button in step with the view model's scan state and sends its clicks
 * to the handler. The setters and LiveData changes set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits, reads viewModel.getState(), and sets the
 * button's enabled flag, text and tint; it attaches the click listener only on a full
 * invalidation. The listener is a PositionClickListener built with this callback, and onItemClick
 * closes the handler's navigator.
 */
package app.scanner.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.scanner.R;
import app.scanner.resources.StringIds;
import app.camera.CameraViewModel;
import app.camera.QrScannerFragment;
import app.qrscan.ui.scanner.state.ScanState;
import app.qrscan.ui.click.PositionClickListener;

public class CameraFragmentBindingImpl extends CameraFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Only the preview is looked up by id, into slot 2; the constructor reads slot 0 as the root
     * layout and slot 1 as the button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_scanner_preview, 2);
    }

    public final FrameLayout rootLayout;

    public final View.OnClickListener callback;
    /**
     * The bits are 0x1 for a changed state value, 0x2 for a new view model, 0x4 for a new handler
     * and 0x8 for a full invalidation. The constructor's invalidateAll replaces the -1 start value
     * with 8.
     */
    public long mDirtyFlags = -1L;

    public CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (PreviewView) bindings[2]
            );
        this.cameraButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, and nothing is lost:
                // 0x8 alone makes executeBindings redo both the button's appearance and the
                // listener.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                LiveData viewModelState = (LiveData) object;
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(int fieldId) {
        // Only field id 0 marks the state dirty (0x1) and returns true; any other id changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(QrScannerFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 is outside both masks that executeBindings tests (0x4 & 0xb and 0x4 & 0x8 are
            // both 0), so a new handler alters no view; the handler is read only when the button
            // is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Variable ids as notified by the setters: 2 viewModel, 3 handler.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((CameraViewModel) variable);
            return true;
        }
        if (variableId == 3) {
            setHandler((QrScannerFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any bits set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ScanState> viewModelState = null;
        ScanState viewModelStateValue = null;
        boolean booleanFalseViewModelStateIdle = false;
        CameraViewModel viewModel = mViewModel;

        // 0xb = 0x1 | 0x2 | 0x8, so a state change, a new view model or a full invalidation
        // recomputes the appearance.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // This runs even when the LiveData is null, so slot 0 follows the current view
                // model's state, or nothing at all. Later value changes then come back through
                // onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.getValue();
                }

                // This is false for a null view model or a null state, so the button is enabled
                // only in Idle.
                booleanFalseViewModelStateIdle = viewModelStateValue == ScanState.Idle;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.cameraButton.setEnabled(booleanFalseViewModelStateIdle);
            // text and tint follow the scan state
            Button button = this.cameraButton;
            // These defaults apply when the state is null: the cancel title on aquamarine. Idle
            // keeps the title but tints bluey_grey. Success, Failed and Processing show their
            // status text on aquamarine, vermillion and bluey_grey.
            int textRes = StringIds.qrscanner_cancel_button_title;
            int colorRes = R.color.aquamarine;
            if (viewModelStateValue != null) {
                switch (viewModelStateValue) {
                    case Success:
                        textRes = StringIds.qrscanner_success_status;
                        colorRes = R.color.aquamarine;
                        break;
                    case Failed:
                        textRes = StringIds.qrscanner_failed_status;
                        colorRes = R.color.vermillion;
                        break;
                    case Processing:
                        textRes = StringIds.qrscanner_processing_status;
                        colorRes = R.color.bluey_grey;
                        break;
                    case Idle:
                        textRes = StringIds.qrscanner_cancel_button_title;
                        colorRes = R.color.bluey_grey;
                        break;
                    default:
                        break;
                }
            }
            button.setText(textRes);
            Resources resources = button.getResources();
            int sdkInt = Build.VERSION.SDK_INT;
            // getColor with a null theme resolves the plain color, which becomes a tint list with
            // that one color for every button state.
            button.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(colorRes, null)));
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after any
        // later full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cameraButton.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because id 1 is the only listener; with no handler set, a click
        // does nothing.
        QrScannerFragment handler = mHandler;

        if (handler != null) {
            handler.navigator.close();
        }
    }
}
