/*
 * Shows a screen with one rationale line per requested permission and receives Dexter's
 * multi-permission callbacks. The requested permissions are read from a view model that its
 * factory builds for this fragment. The host activity becomes the PermissionSheet listener on
 * attach. It is notified when a report grants every permission, or when all permissions check as
 * granted on resume. If any permission is permanently denied, a dialog offers to open the app's
 * system settings page; returning from there triggers the resume check.
 */
package app.explanation

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.scanner.R
import app.scanner.databinding.PermissionExplanationFragmentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionExplanationFragment : Fragment(), MultiplePermissionsListener {

    /**
     * Used as the negative button action, so the dialog just dismisses.
     */
    object DoNothingClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            // Do nothing
        }
    }

    companion object {

        /**
         * Puts the array under the "ARG_REQUESTED_PERMISSION" argument key; within this file the
         * permissions are read back only through viewModel.requestedPermissions.
         */
        fun newInstance(requestedPermissions: Array<String>): PermissionExplanationFragment {
            return PermissionExplanationFragment().apply {
                arguments = Bundle().apply {
                    putStringArray("ARG_REQUESTED_PERMISSION", requestedPermissions)
                }
            }
        }
    }

    private val viewModel by viewModels<PermissionViewModel> {
        PermissionViewModelFactory(this)
    }
    /**
     * Stays null when the host activity does not implement PermissionSheet; the grant
     * notifications then do nothing because of the safe calls.
     */
    @JvmField var listener: PermissionSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = PermissionExplanationFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // The layout's variable named viewModel receives the fragment itself, so layout
            // expressions bind to fragment members.
            this.viewModel = this@PermissionExplanationFragment
            lifecycleOwner = this@PermissionExplanationFragment
        }

        // Inject all our requested permissions
        val container = binding.rationaleContainer

        for (permission in viewModel.requestedPermissions) {
            // Inflated with attachToRoot false so the result is the TextView itself, which is then
            // added explicitly below.
            val view = LayoutInflater.from(context).inflate(R.layout.view_permission_rationale, container, false) as TextView
            // Any permission other than fine location or camera gets null text, so its row is
            // added empty.
            view.text = when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> getString(R.string.qrscanner_permission_explanation_location_description)
                Manifest.permission.CAMERA -> getString(R.string.qrscanner_permission_explanation_camera_description)
                else -> null
            }
            container.addView(view)
        }
        return binding.root
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
        // Continues straight to the system prompt without an extra rationale step.
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            listener?.onPermissionsGranted()
        } else if (report.isAnyPermissionPermanentlyDenied) {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setMessage(R.string.qrscanner_permission_explanation_open_settings_description)
            builder.setPositiveButton(
                R.string.qrscanner_permission_explanation_open_settings_confirm,
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    // Builds the package URI from the host activity's package name, which is what
                    // the details settings screen expects.
                    val uri = Uri.fromParts("package", this@PermissionExplanationFragment.activity?.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            )
            builder.setNegativeButton(
                R.string.qrscanner_permission_explanation_open_settings_cancel,
                DoNothingClickListener
            )
            builder.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks on resume, e.g. after returning from the app settings, whether all
     * requested permissions are granted and notifies the listener in that case.
     */
    override fun onResume() {
        super.onResume()
        // all() returns true for an empty list, so with no requested permissions the listener is
        // notified on every resume; this call can also follow a grant already reported by
        // onPermissionsChecked.
        if (viewModel.requestedPermissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }) {
            listener?.onPermissionsGranted()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null for hosts that do not implement PermissionSheet.
        listener = activity as? PermissionSheet
    }
}
