package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import app.qrscan.feature.scanner.LayoutIds;
import app.camera.CameraViewModel;
import app.camera.QrScannerFragment;

/**
 * Binding for the camera layout. cameraButton and previewView are set once in the constructor. The
 * subclass renders from mViewModel and reads mHandler on click.
 */
public abstract class CameraFragmentBinding extends ViewDataBinding {

    public final Button cameraButton;

    public final PreviewView previewView;

    public QrScannerFragment mHandler;
    public CameraViewModel mViewModel;

    public CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button cameraButton, PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButton = cameraButton;
        this.previewView = previewView;
    }

    public abstract void setHandler(QrScannerFragment handler);

    public abstract void setViewModel(CameraViewModel viewModel);

    /**
     * The result is cast to this type, so LayoutIds.fragment_camera must inflate into a
     * CameraFragmentBinding, or a ClassCastException is thrown.
     */
    public static CameraFragmentBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToRoot) {
        g.m.e component = g.m.f_2.b;
        return (CameraFragmentBinding) ViewDataBinding.a(layoutInflater, LayoutIds.fragment_camera, viewGroup, attachToRoot, component);
    }
}
