/*
 * Runs a back-camera QR scanning screen. On creation it asks Dexter for camera and fine-location
 * permission. Once both are granted, it starts location updates and requests a
 * ProcessCameraProvider, and CameraProviderInitTask is run on the main executor when that request
 * completes. Camera binding happens only in startCamera, which needs a non-null cameraProvider and
 * a scanning state that is not false; it joins a preview on the layout's preview view with an
 * image-analysis stage that feeds BarcodeImageAnalyzer. The view model's scanning, errors and
 * result streams then bind or unbind the camera, show toasts, or close the screen through the host
 * activity.
 */
package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.camera.ScannerView as CameraFragmentNavigator
import app.qrscan.ui.scanner.analyzer.BarcodeImageAnalyzer
import app.qrscan.ui.scanner.state.ScannerAction
import app.result.showToast
import app.scanner.databinding.CameraFragmentBinding as FragmentCameraBinding
import com.google.common.util.concurrent.ListenableFuture
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import net.syvenia.feature.qrscanner.ui.location.CurrentLocationProvider

class QrScannerFragment : Fragment(), MultiplePermissionsListener {

    /**
     * The factory receives this fragment, so the view model is scoped to it and is the same
     * instance that the layout binding and viewModelOf see.
     */
    private val viewModel: CameraViewModel by viewModels {
        ScannerViewModelFactory(this)
    }

    /**
     * Built on first access, which happens only after every permission is granted, so
     * requireContext runs while the fragment is attached.
     */
    private val currentLocationProvider by lazy {
        CurrentLocationProvider(requireContext(), lifecycle, 50,
                LocationUpdateHandler(this)
        )
    }

    private var preview: Preview? = null
    /**
     * Never assigned in this class. While it is null, startCamera returns without binding and the
     * unbind in the scanning observer is skipped.
     */
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only when all permissions are granted; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var binding: FragmentCameraBinding
    /**
     * Set in onAttach by casting the host activity, so a host that does not implement ScannerView
     * makes attach fail with a ClassCastException.
     */
    lateinit var navigator: CameraFragmentNavigator

    companion object{
        fun newInstance():QrScannerFragment=QrScannerFragment()

        /**
         * Static entry points let Java code reach the private view model and the private
         * startCamera.
         */
        @JvmStatic
        @JvmName("viewModelOf")
        internal fun viewModelOf(fragment: QrScannerFragment): CameraViewModel = fragment.viewModel

        @JvmStatic
        fun startCamera(fragment: QrScannerFragment) = fragment.startCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = (activity as CameraFragmentNavigator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs on every onCreate, including after recreation, and its outcome returns
        // through this fragment's listener methods.
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION).withListener(this).check()

    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Cancelling the token ends Dexter's request without its own rationale, and the permission
        // names are handed to the activity to ask again.
        token.cancelPermissionRequest()
        navigator.requestPermissions(permissions.map {
            it.name
        }.toTypedArray())
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            if(ActivityCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED){
                currentLocationProvider.requestUpdates()
            }
            // The listener runs on the main executor, so whatever it does once the provider is
            // ready happens on the UI thread.
            cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
            cameraProviderFuture.addListener(CameraProviderInitTask(this),
                    ContextCompat.getMainExecutor(requireContext()))
        } else {
            // Only denied names are passed on; for example, with camera granted and location
            // denied, the array holds just ACCESS_FINE_LOCATION.
            navigator.requestPermissions(report.deniedPermissionResponses.map {
                it.permissionName
            }.toTypedArray())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Using the view lifecycle stops bound LiveData after the view is destroyed, and handler
        // gives the layout a reference to this fragment.
        binding = FragmentCameraBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@QrScannerFragment.viewModel
            handler = this@QrScannerFragment
        }
        return binding.root
    }

    private fun startCamera() {
        // A scanning state that is not yet set still starts the camera
        if (cameraProvider == null || viewModel.scanning.value == false) {
            return
        }

        // Each call builds new use cases, so every switch of scanning back to true rebinds a fresh
        // preview and analyzer.
        preview = Preview.Builder()
            .setTargetName("Preview")
            .build()
        preview?.setSurfaceProvider(binding.previewView.surfaceProvider)

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val imageAnalyzer = ImageAnalysis.Builder()
            .build()
            .also {
                // Image analysis runs on the main executor, and each frame goes to
                // BarcodeImageAnalyzer with a handler that holds this fragment.
                it.setAnalyzer(ContextCompat.getMainExecutor(context),
                    BarcodeImageAnalyzer(QrCodesDetectedHandler(this)))
            }

        cameraProvider?.let {
            // Binding uses the fragment's lifecycle, not the view's, so CameraX stops and starts
            // the camera with the fragment itself.
            it.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // subscribe to ViewModel


        viewModel.scanning.observe(viewLifecycleOwner) {
            // True binds through startCamera, and false releases every use case from the provider.
            if (it) startCamera() else cameraProvider?.unbindAll()
        }

        // Only events whose content has not been handled yet produce a toast, with the navigator
        // passed along.
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                message.showToast(requireActivity(), navigator)
            }
        }

        viewModel.result.observe(viewLifecycleOwner){ event ->
                event.getContentIfNotHandled()?.let { action ->
                    when(action){
                        // Close is the only action handled; every other ScannerAction is ignored.
                        ScannerAction.Close ->{
                            navigator.close()
                        }
                        else -> Unit
                    }
                }
        }

    }
}
