/*
 * Camera screen: the user picks a subject in a carousel, then takes a photo with the back camera
 * or picks one from the gallery. Either picture's Uri goes to the cropper destination.
 * onViewCreated sets up the carousel and wires the shutter, torch, gallery, premium, rate and
 * consent buttons. It also asks for the camera permission, and CameraX starts only once that is
 * granted, with preview and capture bound to the view's lifecycle. The view-scoped fields are
 * cleared in onDestroyView, and back always goes to the home destination.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.adapter.ViewPagerAdapter
import ai.meldevio.databinding.FragmentCameraBinding
import ai.meldevio.dialog.RateUsDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.consentFormForEurope
import ai.meldevio.extensions.destroyCollapsibleCallback
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.isShowConsentButton
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.visible
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.helper.ZoomOutPage
import ai.meldevio.helper.animateView
import ai.meldevio.helper.takePicture
import ai.meldevio.permissions.PermissionUtils
import ai.meldevio.permissions.permissionsCamera
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

/**
 * The binding's inflate is passed up, so BaseFragment creates the binding in onCreateView and
 * clears it with the view.
 */
class CameraFragment : BaseFragment<FragmentCameraBinding>(FragmentCameraBinding::inflate) {

    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Set by startCamera on each successful bind and cleared with the view; capture passes
     * whatever it holds.
     */
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * Reset to false on each camera start, so the first tap after a rebind asks for the torch on.
     */
    private var isTorchOn = false
    private var rateUsDialog: RateUsDialog? = null

    /**
     * Shutter icons in the pager's order: 0 math, 1 chemistry, 2 physics, 3 general, the same
     * order ViewPagerAdapter maps to Constant.subjectName.
     */
    private val subjectIcons = listOf(
        R.drawable.ic_math_solution,
        R.drawable.ic_chemistry_solution,
        R.drawable.ic_physics_solution,
        R.drawable.ic_general_solution
    )
    /**
     * Matched against Constant.subjectName to find the opening page; entry i pairs with
     * subjectIcons[i].
     */
    private val subjectNames = listOf("math", "chemistry", "physics", "general")

    //region gallery picker: a picked picture takes the same route to the cropper as a photo
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { openCropper(it) }
        }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here while view is still null, so BaseFragment ties the callback to the
        // fragment's lifecycle, not the view's.
        backPress {
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made in SubscriptionActivity hides the offer on
        // return.
        if (Preferences.prefsInstance.isPurchased) {
            binding?.animationViewPro?.gone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog holds the activity and the actions made in onViewCreated; each new view
        // creates a fresh one.
        dismissRateUs()
        viewPagerAdapter = null
        // These belonged to the old view's camera session. Once cleared, a torch tap reaches no
        // camera.
        imageCapture = null
        camera = null
    }

    private fun dismissRateUs() {
        if (rateUsDialog?.isShowing == true) {
            rateUsDialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSubjectPager()

        //region camera starts only once the permission is granted
        PermissionUtils.checkPermission(
            requireContext(),
            permissionsCamera,
            object : PermissionUtils.OnPermissionListener {
                override fun onPermissionSuccess() {
                    // Runs only on grant; otherwise the preview stays empty and imageCapture stays
                    // null.
                    startCamera()
                }
            })
        //endregion

        rateUsDialog = RateUsDialog(
            requireActivity(),
            { SettingScreenHelper.rateUs(containerActivity) },
            { SettingScreenHelper.sendUsEmail(containerActivity) })

        binding?.apply {
            if (isShowConsentButton) icConsent.visible() else icConsent.gone()

            // Both the shutter ring and the subject icon on it take the picture.
            takePictureBg.clickListener { capture() }
            selectedIcon.clickListener { capture() }

            cameraTorch.clickListener {
                // The flag is flipped before it is applied, so the icon always shows the state
                // just requested.
                isTorchOn = !isTorchOn
                camera?.cameraControl?.enableTorch(isTorchOn)
                cameraTorch.setImageResource(
                    if (isTorchOn) R.drawable.torch_on_icon else R.drawable.torch_off_icon
                )
            }
            pickImage.clickListener {
                pickImageLauncher.launch("image/*")
            }
            animationViewPro.clickListener {
                if (!Preferences.prefsInstance.isPurchased) {
                    destroyCollapsibleCallback?.invoke()
                    startActivity(Intent(containerActivity, SubscriptionActivity::class.java))
                }
            }
            imgRateUs.clickListener {
                rateUsDialog?.show()
            }
            icConsent.clickListener {
                containerActivity.consentFormForEurope()
            }
        }
    }

    /**
     * The subject carousel opens on the page of the current Constant.subjectName. Selecting a
     * page is applied at once too, since ViewPager2 reports no selection for a page it already
     * shows.
     */
    private fun setupSubjectPager() {
        val items = listOf(
            getString(R.string.math_solution),
            getString(R.string.chemistry_solution),
            getString(R.string.physics_solution),
            getString(R.string.general_solution)
        )
        binding?.apply {
            viewPagerAdapter = ViewPagerAdapter(items, viewPager)
            viewPager.adapter = viewPagerAdapter
            viewPager.setPageTransformer(ZoomOutPage())
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectSubject(position)
                }
            })
            // indexOf gives -1 for an unknown or unset name, which coerceAtLeast turns into 0:
            // "physics" opens page 2, while "biology" opens page 0, math.
            val page = subjectNames.indexOf(Constant.subjectName).coerceAtLeast(0)
            // false jumps without the scroll animation.
            viewPager.setCurrentItem(page, false)
            selectSubject(page)
        }
    }

    private fun selectSubject(position: Int) {
        // position also indexes subjectIcons below, so it must stay within 0..3, the four pages
        // the carousel is given.
        viewPagerAdapter?.selectedItem(position)
        binding?.let {
            animateView(subjectIcons[position], it.selectedIcon, it.takePictureBg)
        }
    }

    private fun startCamera() {
        val ctx = context ?: return
        // getInstance returns a future; the listener runs on the main executor, so the binding and
        // surface provider are touched on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    // If the view is gone by the time the future completes, viewLifecycleOwner
                    // below throws and the catch logs it.
                    it.setSurfaceProvider(binding?.cameraPreview?.surfaceProvider)
                }
                val newImageCapture = ImageCapture.Builder().build()
                imageCapture = newImageCapture
                isTorchOn = false
                // Rebinding starts from nothing, so a returning view never holds two cameras.
                cameraProvider.unbindAll()
                // Bound to the view's lifecycle, so the camera stops when the view is destroyed,
                // in step with the fields cleared in onDestroyView.
                camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    newImageCapture
                )
            } catch (e: Exception) {
                // Failures are only logged; the screen stays without a preview and capture has no
                // use case.
                loge("camera start failed: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(ctx))
    }

    /**
     * Without a started camera imageCapture is null and takePicture does nothing.
     */
    private fun capture() {
        // The callback receives the saved photo's Uri and sends it down the same route as a
        // gallery pick.
        takePicture(requireContext(), imageCapture) { uri ->
            openCropper(uri)
        }
    }

    private fun openCropper(uri: Uri) {
        // The cropper receives the Uri as text under the key "imageUri", not as a Uri object.
        findNavController().navigate(
            R.id.idCropperFragment,
            bundleOf("imageUri" to uri.toString())
        )
    }
}
