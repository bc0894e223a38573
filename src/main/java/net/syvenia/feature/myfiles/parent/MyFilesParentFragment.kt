/*
 * Keeps a stack of folder screens in a child fragment manager. The top folder is placed without a
 * back-stack entry, and every selected folder replaces the shown one with an entry, so the
 * back-stack count is the number of folders open above the top. One listener on that count does
 * two things: it turns the back callback on or off, and it tells the dashboard the depth. Each
 * back press pops one entry, which fires the listener again. Folder screens report taps through
 * onFolderSelected.
 */
package net.syvenia.feature.myfiles.parent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.myfiles.ui.MyFilesFragment
import app.myfiles2.MyFilesParentBinding
import net.syvenia.R
import net.syvenia.feature.dashboard.ui.DashboardActivity

/**
 * Hosts one MyFilesFragment per open folder in its container: the top folder (-1) first, then each
 * tapped folder on the back stack. Back closes the open folder; the dashboard's navigation icon
 * follows the depth, 1 being the top folder.
 */
class MyFilesParentFragment : Fragment(), MyFilesFragment.FolderSelectionListener {

    private lateinit var binding: MyFilesParentBinding

    /**
     * Enabled only while a folder is open above the top folder.
     */
    private val closeFolderCallback = object : OnBackPressedCallback(false) {
        // Once this pop empties the back stack, the listener turns the callback off, so the next
        // back press passes this fragment and reaches the activity.
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    companion object {

        fun newInstance(): Fragment = MyFilesParentFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher consults it only
        // while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, closeFolderCallback)
        childFragmentManager.addOnBackStackChangedListener { onFolderDepthChanged() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyFilesParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child fragment manager already holds the folders that were open.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.my_files_parent_container, MyFilesFragment.newInstance(-1, null))
                .commit()
        }
        // Resyncs the callback and the icon for a restored stack, whose count is already above
        // zero if folders were open.
        onFolderDepthChanged()
    }

    override fun onFolderSelected(folderId: Long, folderName: String) {
        // The top folder has no entry of its own, so popBackStack can remove opened folders but
        // never the top one.
        childFragmentManager.beginTransaction()
            .replace(R.id.my_files_parent_container, MyFilesFragment.newInstance(folderId, folderName))
            .addToBackStack(null)
            .commit()
    }

    private fun onFolderDepthChanged() {
        val openFolders = childFragmentManager.backStackEntryCount
        // Off at 0, so back at the top folder is left to the activity. The depth passed on is the
        // count plus one: no entries give 1, two open folders give 3.
        closeFolderCallback.isEnabled = openFolders > 0
        (activity as? DashboardActivity)?.updateNavigationIcon(openFolders + 1)
    }
}
