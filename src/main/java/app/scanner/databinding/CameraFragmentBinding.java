/*
 * Abstract data binding for the camera layout that holds its button, its camera preview and two
 * layout variables. inflate builds R.layout.fragment_camera through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent and casts the result, so
 * that layout must be bound to a subclass of this type. Subclasses implement the setters, and the
 * getters return the stored fields.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.scanner.R;
import app.camera.CameraViewModel;
import app.camera.QrScannerFragment;

public abstract class CameraFragmentBinding extends ViewDataBinding {

    public final Button cameraButton;

    public final PreviewView previewView;

    /**
     * The subclass setters fill these fields and schedule a rebind; they stay null until a setter
     * runs.
     */
    public QrScannerFragment mHandler;
    public CameraViewModel mViewModel;

    public CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button cameraButton, PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButton = cameraButton;
        this.previewView = previewView;
    }

    public abstract void setHandler(QrScannerFragment handler);

    public QrScannerFragment getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(CameraViewModel viewModel);

    public CameraViewModel getViewModel() {
        return mViewModel;
    }

    public static CameraFragmentBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast only succeeds if the binding created for this layout extends
        // CameraFragmentBinding.
        return (CameraFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_camera, viewGroup, attachToRoot, component);
    }
}
