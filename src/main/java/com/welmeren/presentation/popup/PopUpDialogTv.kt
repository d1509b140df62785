/*
 * Shows a configurable start-up popup on TV, with a background image, an optional title and
 * description, a call-to-action button and a second button that either signs in or closes the
 * popup. When the host activity's lifecycle reports creation, the observer wires up the loading
 * spinner and stores the start-up popup config. It then loads the background, which in turn lays
 * out the text and buttons from that config. Button clicks go through handleDeepLink, which opens
 * the login, register or plan-picking auth dialogs or hands the link to MainActivity. The observer
 * is added when the view state is restored and removed on dismiss or cancel.
 */
package com.welmeren.presentation.popup

import ab.ImageLoader
import android.content.DialogInterface
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bb.PopUpTvBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welmeren.common.auth.AuthFlow
import com.welmeren.common.data.models.api.models.StartUpPopUp
import com.welmeren.presentation.main.MainActivity
import com.zensario.tsliveen.R
import ib.AuthDialogs
import pa.BasePopUpDialog
import ya.ColorParser

/**
 * Colours, texts, sizes and offsets all come from the StartUpPopUp returned by getStartUpPopUp(),
 * which each setup method reads again rather than caching.
 */
class PopUpDialogTv : BasePopUpDialog() {

    /**
     * Assigned in onCreateView, which runs before onViewStateRestored registers the observer whose
     * callback first reads it.
     */
    private lateinit var binding: PopUpTvBinding

    /**
     * Registered on the activity's lifecycle, not the fragment's. An observer added to a lifecycle
     * that is already created receives onCreate at once, so setup runs as soon as it is added.
     */
    private val activityLifeCycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            // Bound to the view lifecycle, so spinner updates stop when the dialog view is
            // destroyed. A null view model leaves the spinner in its layout state.
            getPopUpViewModel()?.getLoadingLiveData()?.observe(viewLifecycleOwner) { isLoading ->
                binding.popUpProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            // Must come before loadBackgroundImage, because that method and the setup methods it
            // calls read the config stored here.
            setStartUpPopUp(getPopUpViewModel()?.getAppConfig()?.getStartUpPopUp())
            loadBackgroundImage()
        }
    }

    /**
     * Branches are tried in order and only the first match runs: login, register, plan links, then
     * any other link through MainActivity. A login or register link with auth disabled, or a plan
     * link with subscriptions off, falls through to the MainActivity branch. Each branch hides the
     * popup while the next screen is open and shows it again when that screen reports failure.
     */
    private fun handleDeepLink(link: String?) {
        // A plan link is the configured subscribe link or the literal "yearly" or "monthly". These
        // literals are also the keys looked up in the plan map below.
        val isPlanDeepLink = getString(R.string.deep_link_subscribe) == link ||
            "yearly" == link ||
            "monthly" == link
        if (getString(R.string.deep_link_login) == link &&
            getPopUpViewModel()?.isAuthEnabled() == true
        ) {
            binding.root.visibility = View.INVISIBLE
            // Only login success notifies the popup listener before dismissing; register success
            // dismisses without notifying it.
            AuthDialogs.show(childFragmentManager, listOf("free"), AuthFlow.Screen.LOGIN) { success, _ ->
                if (success) {
                    getPopUpListener()?.onLoginSuccess()
                    dismiss()
                } else {
                    binding.root.visibility = View.VISIBLE
                }
            }
        } else if (getString(R.string.deep_link_register) == link &&
            getPopUpViewModel()?.isAuthEnabled() == true
        ) {
            binding.root.visibility = View.INVISIBLE
            AuthDialogs.show(childFragmentManager, listOf("free"), AuthFlow.Screen.REGISTER) { success, _ ->
                if (success) {
                    dismiss()
                } else {
                    binding.root.visibility = View.VISIBLE
                }
            }
        } else if (
            getPopUpViewModel()?.getAppConfig()?.isSubscriptionEnabled() == true &&
            isPlanDeepLink
        ) {
            binding.root.visibility = View.INVISIBLE

            // Preselect the first plan configured for this deep link, otherwise the free plan
            val isArrayNotEmpty =
                getPopUpViewModel()?.getAppConfig()?.getPlanInfo()?.getPlans()?.get(link)?.isNotEmpty() == true
            // For link "monthly" with plans {"monthly": [p1, p2]}, p1's id is passed. If "monthly"
            // has no entry or an empty list, "free" is used.
            val plan = if (isArrayNotEmpty) {
                getPopUpViewModel()?.getAppConfig()?.getPlanInfo()?.getPlans()?.get(link)?.get(0)?.getId()
            } else {
                "free"
            }
            // The link is passed along with the preselected plan. Only failure is handled here, by
            // showing the popup again.
            AuthDialogs.showForDeepLink(
                childFragmentManager,
                listOf(plan),
                AuthFlow.Screen.PICK_PLAN,
                link
            ) { success, _ ->
                if (!success) {
                    binding.root.visibility = View.VISIBLE
                }
            }
        } else if (activity is MainActivity) {
            // A null link leaves the popup untouched. Otherwise the popup is dismissed only when
            // handleUri reports that it consumed the URI.
            link?.let {
                binding.root.visibility = View.INVISIBLE
                val deepLink = Uri.parse(link)
                if ((activity as MainActivity).handleUri(deepLink)) {
                    dismiss()
                } else {
                    binding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * On API 29 and above the BlendMode filter is used; older releases take the PorterDuff
     * overload. SRC_ATOP paints the colour only where the background drawable already has pixels,
     * so the button keeps its shape and transparency. The view must have a background drawable.
     */
    private fun applyButtonTint(view: View, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun applyDescriptionLayout() {
        val constraintSet = ConstraintSet()
        // Starts from the root's current constraints, so earlier runtime constraint changes on the
        // root are kept. The margin of 2 is in pixels.
        constraintSet.clone(binding.root)
        constraintSet.connect(
            binding.popUpDescription.id,
            ConstraintSet.TOP,
            binding.popUpTitle.id,
            ConstraintSet.BOTTOM,
            2
        )
        constraintSet.connect(
            binding.popUpDescription.id,
            ConstraintSet.BOTTOM,
            binding.popUpButton.id,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(binding.root)
    }

    private fun applyTitleLayout() {
        val constraintSet = ConstraintSet()
        // Unlike applyDescriptionLayout, this starts from the XML layout resource and discards
        // constraints changed at runtime. Running it after applyDescriptionLayout would therefore
        // drop the constraints that method adds.
        constraintSet.clone(context, R.layout.pop_up_layout_tv)
        // The title's bottom links 2 pixels above the description. When applyDescriptionLayout
        // also runs, its top-to-title link makes the two views a vertical chain.
        constraintSet.connect(binding.popUpTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(
            binding.popUpTitle.id,
            ConstraintSet.BOTTOM,
            binding.popUpDescription.id,
            ConstraintSet.TOP,
            2
        )
        constraintSet.applyTo(binding.root)
    }

    private fun loadBackgroundImage() {
        val landscapeImageUrl = getStartUpPopUp()?.imageTv
        // A null, empty or whitespace-only URL skips loading and leaves the background as the
        // layout defines it, but the views are still set up.
        if (landscapeImageUrl?.isNotBlank() == true) {
            // The window background colour shows while the image loads and stays if loading fails.
            binding.popUpBackground.setBackgroundColor(
                ContextCompat.getColor(
                    binding.popUpBackground.context,
                    R.color.windowBackground
                )
            )
            ImageLoader.with(binding.popUpBackground.context).load(landscapeImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.popUpBackground.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.popUpBackground.context,
                                R.color.windowBackground
                            )
                        )
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Cleared once the image arrives so the fallback colour no longer shows
                        // behind it.
                        binding.popUpBackground.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                        // Returning false lets Glide set the drawable into the view itself.
                        return false
                    }
                })
                .into(binding.popUpBackground)
        }
        // Runs right after the load starts, not after it finishes, so text and buttons appear
        // without waiting for the image.
        setupViews()
    }

    private fun setupCtaButton() {
        binding.popUpButton.visibility = View.VISIBLE
        val startUpPopUp = getStartUpPopUp()

        // The unfocused colour is the configured colour blended 15% toward black, which scales
        // each RGB channel by 0.85, so a channel of 200 becomes about 170. The focused colour is
        // the configured colour unchanged.
        val lostFocusColor = ColorUtils.blendARGB(
            ColorParser.parse(
                startUpPopUp?.ctaButtonColour
            ),
            Color.BLACK,
            0.15f
        )
        val gainedFocusColor = ColorParser.parse(startUpPopUp?.ctaButtonColour)
        applyButtonTint(
            binding.popUpButton,
            lostFocusColor
        )
        binding.popUpButton.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                applyButtonTint(view, gainedFocusColor)
            } else {
                applyButtonTint(view, lostFocusColor)
            }
        }
        // When no localisation is available or it yields null, the raw key is shown. Every text in
        // this popup uses the same fallback.
        binding.popUpButton.text = getPopUpViewModel()?.getLocalisation()?.translate(startUpPopUp?.ctaButtonLocalisationKeyTv)
            ?: startUpPopUp?.ctaButtonLocalisationKeyTv
        binding.popUpButton.setTextColor(ColorParser.parse(startUpPopUp?.ctaButtonTextColour))
        binding.popUpButton.setOnClickListener {
            // The link is read from the config at click time, not when the button is set up.
            handleDeepLink(getStartUpPopUp()?.ctaButtonDeeplinkTv)
        }
        // Takes the initial D-pad focus. When focus is granted, the listener above switches the
        // button to its focused tint.
        binding.popUpButton.requestFocus()
    }

    private fun setupDescription() {
        val startUpPopUp = getStartUpPopUp()
        if (startUpPopUp?.descriptionEnabled == true) {
            binding.popUpDescription.visibility = View.VISIBLE
            binding.popUpDescription.text = getPopUpViewModel()?.getLocalisation()?.translate(startUpPopUp.descriptionLocalisationKey)
                ?: startUpPopUp.descriptionLocalisationKey
            binding.popUpDescription.setTextColor(
                ColorParser.parse(startUpPopUp.otherTextColours)
            )
            // A configured size such as "18" is applied in sp through the textSize setter. A
            // missing or non-numeric value falls back to the dimension resource, which
            // getDimension returns in pixels, hence the PX unit.
            startUpPopUp.descriptionTextSizeLandscape?.toFloatOrNull()?.let { newSize ->
                binding.popUpDescription.textSize = newSize
            } ?: run {
                binding.popUpDescription.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.start_up_pop_up_description_text_size)
                )
            }
            // A parseable offset positions the description through applyOffset. Otherwise the
            // constraints from applyDescriptionLayout are used.
            startUpPopUp.descriptionOffsetLandscape?.toFloatOrNull()?.let { newOffset ->
                applyOffset(binding.popUpDescription, convertOffset(newOffset))
            } ?: run { applyDescriptionLayout() }
        } else {
            binding.popUpDescription.visibility = View.GONE
        }
    }

    private fun setupSignInButton() {
        val startUpPopUp = getStartUpPopUp()
        // The sign-in variant needs isLoggedIn() to be exactly false. A null view model or config
        // skips it and tries the exit variant.
        if (startUpPopUp?.existingSignInEnabledTv == true &&
            getPopUpViewModel()?.getAppConfig()?.isLoggedIn() == false
        ) {
            binding.popUpSignIn.visibility = View.VISIBLE
            val lostFocusColor = ColorUtils.blendARGB(
                ColorParser.parse(startUpPopUp.ctaButtonColour),
                Color.BLACK,
                0.15f
            )
            val gainedFocusColor = ColorParser.parse(startUpPopUp.ctaButtonColour)
            applyButtonTint(
                binding.popUpSignIn,
                lostFocusColor
            )
            binding.popUpSignIn.setOnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    applyButtonTint(view, gainedFocusColor)
                } else {
                    applyButtonTint(view, lostFocusColor)
                }
            }
            binding.popUpSignIn.text =
                getPopUpViewModel()?.getLocalisation()?.translate(startUpPopUp.signInLocalisationKey)
                    ?: startUpPopUp.signInLocalisationKey
            binding.popUpSignIn.setTextColor(ColorParser.parse(startUpPopUp.ctaButtonTextColour))
            // Uses the same login branch as a login deep link. With auth disabled the link falls
            // through to MainActivity's URI handling.
            binding.popUpSignIn.setOnClickListener {
                handleDeepLink(getString(R.string.deep_link_login))
            }
        } else if (startUpPopUp?.exitOptionEnabled == true) {
            binding.popUpSignIn.visibility = View.VISIBLE
            val lostFocusColor = ColorUtils.blendARGB(
                ColorParser.parse(startUpPopUp.ctaButtonColour),
                Color.BLACK,
                0.15f
            )
            val gainedFocusColor = ColorParser.parse(startUpPopUp.ctaButtonColour)
            applyButtonTint(
                binding.popUpSignIn,
                lostFocusColor
            )
            binding.popUpSignIn.setOnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    applyButtonTint(view, gainedFocusColor)
                } else {
                    applyButtonTint(view, lostFocusColor)
                }
            }
            binding.popUpSignIn.text = getPopUpViewModel()?.getLocalisation()?.translate(startUpPopUp.cancelButtonLocalisationKey)
                ?: startUpPopUp.cancelButtonLocalisationKey
            binding.popUpSignIn.setTextColor(
                ColorParser.parse(startUpPopUp.ctaButtonTextColour)
            )
            binding.popUpSignIn.setOnClickListener {
                dismiss()
            }
        } else {
            // Hidden when neither the sign-in nor the exit option applies.
            binding.popUpSignIn.visibility = View.GONE
        }
    }

    private fun setupTitle() {
        val startUpPopUp = getStartUpPopUp()
        if (startUpPopUp?.titleEnabled == true) {
            binding.popUpTitle.visibility = View.VISIBLE
            binding.popUpTitle.text = getPopUpViewModel()?.getLocalisation()?.translate(startUpPopUp.titleLocalisationKey)
                ?: startUpPopUp.titleLocalisationKey
            binding.popUpTitle.setTextColor(
                ColorParser.parse(startUpPopUp.titleTextColour)
            )
            startUpPopUp.titleTextSizeLandscape?.toFloatOrNull()?.let { newSize ->
                binding.popUpTitle.textSize = newSize
            } ?: run {
                binding.popUpTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.start_up_pop_up_title_text_size)
                )
            }
            // As with the description, a parseable offset goes through applyOffset. Otherwise
            // applyTitleLayout rebuilds the constraints from the XML layout.
            startUpPopUp.titleOffsetLandscape?.toFloatOrNull()?.let { newOffset ->
                applyOffset(binding.popUpTitle, convertOffset(newOffset))
            } ?: run { applyTitleLayout() }
        } else {
            binding.popUpTitle.visibility = View.GONE
        }
    }

    /**
     * The title and description layouts each reapply constraints on the root, so they run
     * before the buttons are configured.
     */
    private fun setupViews() {
        setupTitle()
        setupDescription()
        setupCtaButton()
        setupSignInButton()
    }

    override fun dismiss() {
        // The activity outlives this dialog, and the observer object refers back to this fragment.
        // Removing it means the activity's lifecycle no longer holds the dialog.
        activity?.lifecycle?.removeObserver(activityLifeCycleObserver)
        super.dismiss()
    }

    /**
     * Cancelling through back or an outside touch does not go through the overridden dismiss(), so
     * the observer is removed here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.lifecycle?.removeObserver(activityLifeCycleObserver)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopUpTvBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Registered here, once the view exists, because the observer's callback uses binding and
        // viewLifecycleOwner.
        activity?.lifecycle?.addObserver(activityLifeCycleObserver)
    }

    companion object {

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            popUpListener: BasePopUpDialog.PopUpListener?,
            listener: DialogInterface.OnShowListener?
        ) {
            // Both listeners are set before show so they are in place when the dialog first
            // appears. "popup" is the fragment tag in the manager.
            val popupDialogTv = PopUpDialogTv()
            popupDialogTv.setPopUpListener(popUpListener)
            popupDialogTv.setShowListener(listener)
            popupDialogTv.show(fragmentManager, "popup")
        }
    }
}
