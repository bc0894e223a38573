/*
 * Shows one folder's items as a paged list with pull-to-refresh and passes folder taps up to the
 * parent fragment. newInstance packs the folder id (-1 when null) and the folder name into the
 * arguments. onCreate injects the back navigator from the application's component. onCreateView
 * binds the layout and adapter. onActivityCreated then routes the view model's pages, load flags
 * and message events into the adapter, the refresh spinner and toasts.
 */
package app.myfiles.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di.component.AppComponentImpl
import app.myfiles.MyFilesNavigatorProvider as MyFilesComponentInjector
import app.myfiles.MyFilesNavigator
import app.myfiles2.MyFilesBinding as FragmentMyfilesBinding
import app.navigation.BackNavigator
import app.result.showToast
import javax.inject.Inject

class MyFilesFragment : Fragment(), MyFilesAdapter.MyFilesClickListener {

    private val viewModel: MyFilesViewModel by viewModels {
        MyFilesViewModelFactory(this)
    }
    /**
     * Taken from parentFragment in onAttach, so this fragment must be nested in a fragment that
     * implements FolderSelectionListener; otherwise the cast throws.
     */
    private lateinit var listener: FolderSelectionListener
    lateinit var myFilesComponent: MyFilesNavigator
    private lateinit var binding: FragmentMyfilesBinding
    private lateinit var adapter: MyFilesAdapter
    /**
     * Filled by inject in onCreate and used by the events observer when it shows a toast.
     */
    @Inject
    lateinit var navigator: BackNavigator

    companion object {

        fun newInstance(folderId: Long?, folderName: String?): Fragment {
            val fragment = MyFilesFragment()
            val bundle = Bundle()
            // A Bundle long cannot be null, so a missing id is stored as -1, while a null name is
            // stored as is.
            bundle.putLong("extra_key_folder_id", folderId ?: -1)
            bundle.putString("extra_key_folder_name", folderName)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as FolderSelectionListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must implement MyFilesComponentInjector, and its navigator must
        // be a MyFilesSubcomponentImpl, so that inject fills navigator before the toast
        // observer uses it.
        myFilesComponent = (requireActivity().applicationContext as MyFilesComponentInjector).navigator
        (myFilesComponent as AppComponentImpl.MyFilesSubcomponentImpl).inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new adapter is made for each view, with this fragment as its click listener.
        adapter = MyFilesAdapter(this)
        binding = FragmentMyfilesBinding.inflate(layoutInflater, container, false).apply {
            viewModel = this@MyFilesFragment.viewModel
            lifecycleOwner = this@MyFilesFragment
            myFilesRecyclerview.adapter = adapter
            // The spinner started by a swipe is cleared only when the pagedList observer receives
            // the next list.
            swipeRefresh.setOnRefreshListener {
                this@MyFilesFragment.viewModel.refresh()
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // subscribe to ViewModel
        viewModel.pagedList.observe(viewLifecycleOwner) { folderItems ->
            binding.swipeRefresh.isRefreshing = false
            // Any delivered list, whether from a refresh or a first load, stops the spinner before
            // the adapter diffs in the new items.
            adapter.submitList(folderItems)

        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                message.showToast(requireActivity(), navigator)
            }
        }
        viewModel.pageLoading.observe(viewLifecycleOwner) {
            // The adapter shows or hides its loading-more state as the view model's flag changes.
            adapter.setLoadingMore(it)
        }
    }

    /**
     * Only folders open; a tap on a file does nothing here.
     */
    override fun onItemClick(item: MyFilesUiModel) {
        if (item.isFolder) {
            listener.onFolderSelected(item.id, item.name)
        }
    }

    /**
     * Implemented by the parent fragment, which receives the tapped folder's id and name.
     */
    interface FolderSelectionListener {
        fun onFolderSelected(folderId: Long, folderName: String)
    }
}
