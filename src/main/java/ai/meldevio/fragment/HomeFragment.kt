package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.adapter.HomeScreenItemAdapter
import ai.meldevio.databinding.FragmentHomeBinding
import ai.meldevio.dialog.ExitDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.gone
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home tab: the six tools (four scan subjects, voice, saved solutions), the drawer menu button and
 * the premium button. Back closes the drawer, else asks to exit.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Implemented by the host activity that owns the side drawer.
     */
    interface DrawerController {
        fun closeDrawer()
        fun isDrawerOpen(): Boolean
        fun openDrawer()
    }

    private val remoteViewModel: RemoteViewModel by viewModel()

    //region Class Members
    // Icons in the adapter's item order.
    private val homeIcons = arrayOf(
        R.drawable.ic_math_solution,
        R.drawable.ic_chemistry_solution,
        R.drawable.ic_physics_solution,
        R.drawable.ic_general_solution,
        R.drawable.ic_voice_solution,
        R.drawable.ic_saved_solution
    )

    // Subjects of items 0-3, the names ViewPagerAdapter and the solve API use.
    private val subjectNames = arrayOf("math", "chemistry", "physics", "general")
    //endregion

    private fun setupRcv() {
        val adapter = HomeScreenItemAdapter(requireContext())
        adapter.setArray(homeIcons)
        adapter.onItemClick = { _, index ->
            when (index) {
                in 0..3 -> {
                    Constant.subjectName = subjectNames[index]
                    findNavController().navigate(R.id.idCameraFragment)
                }
                4 -> findNavController().navigate(R.id.idVoiceSolutionFragment)
                5 -> findNavController().navigate(R.id.idPdfListViewFragment)
            }
        }
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made in SubscriptionActivity hides the offer on
        // return.
        if (Preferences.prefsInstance.isPurchased) {
            binding?.premium?.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRcv()

        binding?.apply {
            menu.clickListener {
                (activity as? DrawerController)?.openDrawer()
            }
            premium.clickListener {
                startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
            }
        }

        backPress {
            val drawerController = activity as? DrawerController
            if (drawerController != null && drawerController.isDrawerOpen()) {
                drawerController.closeDrawer()
            } else {
                ExitDialog(
                    requireActivity(),
                    remoteViewModel.getRemoteConfig(containerActivity).nativeExit.value
                ).show()
            }
        }
    }
}
