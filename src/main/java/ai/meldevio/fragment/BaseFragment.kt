package ai.meldevio.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments: inflates the view binding given by the subclass and drops it when
 * the view is destroyed, so binding is null outside the view's lifetime.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    protected var binding: VB? = null
        private set

    lateinit var containerActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Handles back presses while this fragment is around. Registered from onCreate it lives with
     * the fragment, from onViewCreated with the view; the handler registered last runs first.
     */
    fun backPress(onBack: () -> Unit) {
        val owner = if (view != null) viewLifecycleOwner else this
        requireActivity().onBackPressedDispatcher.addCallback(owner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
    }

    /**
     * Runs the block only while the fragment is added and shown.
     */
    fun isFragmentVisible(block: () -> Unit) {
        if (isAdded && !isDetached && isVisible) {
            block()
        }
    }
}
