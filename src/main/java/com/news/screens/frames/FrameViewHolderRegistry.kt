/*
 * Defines a registry contract that maps string view type ids to integer view types and builds view
 * holders, plus the base view holder that binds a frame to a RecyclerView item view. Building a
 * holder converts the item view's layout params, tags the view and injects style and version
 * helpers through the application context. bind stores the frame, wires its triggers to tap and
 * on-shown actions, applies the layout for the current orientation and applies accessibility
 * settings. unbind and clear undo this by dropping listeners and actions and cancelling image
 * requests, Rx subscriptions and child coroutines. The holder is its own coroutine scope on the
 * main dispatcher, backed by one job that lives as long as the holder.
 */
package com.news.screens.frames

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

import com.news.screens.R
import com.news.screens.annotation.Experimental
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.Event
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.Action
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.Container
import com.news.screens.ui.layoutmanager.FrameLayoutParams
import com.news.screens.ui.misc.AsyncTextView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.tools.TextScale
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.TextStyleHelper

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

import timber.log.Timber

interface FrameViewHolderRegistry {
  fun register(frameViewHolderFactory: FrameViewHolderFactory<*>)

  fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): FrameViewHolder<*>

  fun getViewType(viewTypeId: String): Int

  fun getViewTypeId(viewType: Int): String?

  abstract class FrameViewHolder<K : Frame<*>>(itemView: View) : RecyclerView.ViewHolder(itemView),
      CoroutineScope {

    // A SupervisorJob keeps one failed child coroutine from cancelling its siblings; clear cancels
    // only the children, so the scope can still launch work after a rebind.
    private val job: Job = SupervisorJob()
    open val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    val disposable: CompositeDisposable = CompositeDisposable()

    // Stays null until the first bind, and colorStyles and barStyles throw while it is null.
    var frame: K? = null
      private set
    private val imageRequests: MutableList<ImageLoader.ImageRequest> = ArrayList()
    val triggerHandler: TriggerHandler = TriggerHandler()
    // The lambdas are built while the holder is constructed; "root" applies accessibility settings
    // to the whole item view, and bind passes this map to the frame's accessibility config.
    open val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
      mapOf("root" to assignAccessibility(itemView))
    // The application context is cast to HasScreenKitComponent, so an application that does not
    // implement it fails here with ClassCastException; injecting in the constructor makes
    // versionChecker ready before bind.
    private val injected = FrameViewHolderInjected().apply {
      ((itemView.context.applicationContext) as HasScreenKitComponent).screenKitComponent.inject(this)
    }

    var asyncTextExecutor: Executor? = null
    var textScale: TextScale? = null

    // The change callback runs before the field is written and only when the value really changes,
    // so setting the same value twice fires it once.
    open var isPartiallyVisible = false
      set(value) {
        if (isPartiallyVisible != value) {
          onPartiallyVisibilityChange(value)
        }
        field = value
      }

    open var isVisible = false
      set(value) {
        if (isVisible != value) {
          onVisibilityChange(value)
        }
        field = value
      }

    open val parallaxView: View? = null

    // Runs after the property initializers above, so the layout params are converted once the
    // helpers are injected.
    init {
      ensureFrameLayoutParams()
      itemView.setTag(R.id.frame_view_tag, true)
    }

    internal fun assignFormattedContentDescription(
      accessibilityView: View,
      accessibilityItem: AccessibilityItem,
      replacements: Array<out String?>
    ) {
      // Placeholders are replaced by index. For example, "Story [placeholder-0] by
      // [placeholder-1]" with replacements ("A", null) becomes "Story A by ", because a null
      // replacement becomes an empty string.
      var description = accessibilityItem.description
      replacements.forEachIndexed { index, replacement ->
        description =
            description.replace("[placeholder-$index]", replacement ?: "", ignoreCase = false)
      }
      accessibilityView.contentDescription = description
    }

    // Only plain layout params are replaced; any specialised params are left untouched
    private fun ensureFrameLayoutParams() {
      with(itemView) {
        // Matching is on the exact runtime class, so any subclass not listed here,
        // FrameLayoutParams included, keeps its current params.
        when (layoutParams?.javaClass) {
          null -> layoutParams = FrameLayoutParams()
          RecyclerView.LayoutParams::class.java,
          ViewGroup.MarginLayoutParams::class.java,
          ViewGroup.LayoutParams::class.java -> layoutParams = FrameLayoutParams(layoutParams)
        }
      }
    }

    // Null requests are ignored, and the order in which requests are added gives the indexes that
    // cancelImageRequest uses.
    fun addImageRequest(request: ImageLoader.ImageRequest?) {
      request?.run { imageRequests += request }
    }

    // The view and replacements are captured now and used later, when the returned lambda receives
    // an item. The view is made focusable whenever it is non-null, even if the item is null, and a
    // hint installs a delegate that replaces any earlier one.
    @Experimental
    open fun assignAccessibility(view: View?, vararg replacements: String?): (AccessibilityItem?) -> Unit =
      { accessibilityItem ->
        if (view != null && accessibilityItem != null) {
          assignFormattedContentDescription(view, accessibilityItem, replacements)
          ViewCompat.setAccessibilityHeading(view, accessibilityItem.isHeading)
          accessibilityItem.accessibilityActionHint?.android
              ?.let { accessibilityActionHint ->
                ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                  override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                  ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The hint becomes the label of the click action that accessibility services
                    // announce.
                    val clickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK, accessibilityActionHint
                    )
                    info.addAction(clickAction)
                  }
                })
              }
        }
        view?.isFocusable = true
      }

    @CallSuper
    open fun bind(frame: K) {
      Timber.v("bind")

      this.frame = frame

      // A frame without triggers gets no click handling. Context clicking is only switched off on
      // Marshmallow or newer, where that property exists.
      if (frame.params.triggers.isNullOrEmpty()) {
        with(itemView) {
          isClickable = false
          isLongClickable = false
          if (injected.versionChecker.isMarshmallowOrNewer) {
            isContextClickable = false
          }
        }
      } else {
        // setOnClickListener also makes the view clickable. The action sets keep adding entries
        // across binds until unbind clears them.
        triggerHandler.run {
          setup(itemView)
          bind(frame)
        }
      }

      // An orientation-specific layout is applied only when the params are FrameLayoutParams,
      // which init does not guarantee for specialised params.
      with(itemView.layoutParams) {
        if (this is FrameLayoutParams) {
          val orientation = itemView.resources.configuration.orientation
          bind(frame.getLayoutByOrientation(orientation))
        }
      }

      frame.params.accessibilityConfig?.run {
        bind(viewToAccessibilityMap)
      }
    }

    // A missing TextScale means a scale of 1.0. Async views get their text off the main thread
    // when an executor is set, and other views get it at once before styling. colorStyles throws
    // if no frame is bound.
    open fun bindTextView(textView: TextView, text: Text) {
      val textScale = this.textScale
      val value = textScale?.currentTextScale ?: 1.0f

      if (textView is AsyncTextView && asyncTextExecutor != null) {
        if (this.textScale != null) {
          this.textScale!!.subscribe((textView as AsyncTextView), text, asyncTextExecutor!!, colorStyles)
        } else {
          textView.setTextAsync(text, textStyleHelper, value, asyncTextExecutor!!, colorStyles)
        }
      } else {
        textView.text = text.text
        if (this.textScale != null) {
          this.textScale!!.subscribe(textView, text, colorStyles)
        } else {
          textStyleHelper.applyToTextView(textView, text, value, colorStyles)
        }
      }
    }

    open fun needsEvents() = false

    open fun needsLifeCycle() = false

    open fun needsVisibleObserver() = true

    // Position is the index in add order, and an index out of range throws
    // IndexOutOfBoundsException. The cancelled request stays in the list until clear.
    fun cancelImageRequest(position: Int) {
      imageRequests[position].cancel()
    }

    // Only child coroutines are cancelled, so the job stays active and the holder can be reused
    // after a rebind.
    open fun clear() {
      imageRequests.forEach { it.cancel() }
      imageRequests.clear()
      disposable.clear()
      coroutineContext.cancelChildren()
    }

    open fun onAppear() {
    }

    open fun onDisappear() {
    }

    open fun onVisibilityChange(isVisible: Boolean) {
    }

    open fun onDestroyView() = clear()

    // On-shown actions run each time the view becomes partially visible again, never when it stops
    // being visible.
    open fun onPartiallyVisibilityChange(value: Boolean) {
      if (value) {
        triggerHandler.onVisible()
      }
    }

    open fun onEvent(event: Event) {
      Timber.d("Event received")
    }

    // The layout is requested again so the changed sticky setting takes effect at the next layout
    // pass.
    open fun forceIgnoreStickyBehaviorTop(ignore: Boolean) {
      with(itemView.layoutParams) {
        if (this is FrameLayoutParams) {
          ignoreStickyBehaviorTop(ignore)
          itemView.requestLayout()
        }
      }
    }

    // Clears the trigger actions and the click listener, resets the click flags and background,
    // then runs clear; the frame reference itself is kept.
    @CallSuper
    open fun unbind() {
      Timber.v("unbind")
      triggerHandler.unbind()
      itemView.also {
        it.setOnClickListener(null)
        it.isClickable = false
        it.isLongClickable = false
        it.background = null
        if (injected.versionChecker.isMarshmallowOrNewer) {
          it.isContextClickable = false
        }
      }

      clear()
    }

    // Each read builds a new context from the current main dispatcher and the same single job.
    override val coroutineContext: CoroutineContext
      get() = mainDispatcher + job

    // Throws UnsupportedOperationException until the first bind has set a frame.
    val colorStyles: Map<String, ColorStyle>
      get() = frame?.colorStyles ?: throw UnsupportedOperationException(
          "Getting ColorStyles before Frame binding")

    val barStyles: List<BarStyle>
      get() = frame?.barStyles ?: throw UnsupportedOperationException(
          "Getting BarStyles before Frame binding")

    val colorStyleHelper: ColorStyleHelper
      get() = injected.colorStyleHelper

    val textStyleHelper: TextStyleHelper
      get() = injected.textStyleHelper

    /**
     * Call this method when the frame state should be reloaded with possibly updated data
     */
    @CallSuper
    fun requestLayout() {
      frame?.requestLayout()
    }

    /**
     * Tries to remove the frame from its container
     *
     * @return null if the frame has no container, otherwise the result of submitting the update
     */
    fun removeFromContainer(frame: Frame<*>) = frame.container?.submitFramesUpdate(
        key = frame.params.hashCode().toString(),
        updateSource = object : Container.UpdateSource<Unit> {
          // Fetches nothing; the removal is done by updateTransform, which subtracts this frame's
          // params from the container's frames, and the key is derived from the params' hash code.
          override suspend fun retrieve() {
            /* nothing to do */
          }
        },
        updateTransform = { frames, _ -> frames - frame.params },
        onError = { Timber.e("Error removing frame from Container. Type: ${frame.params.type}") }
    )

    // Triggers whose identifier has no matching action, or whose event is neither "tap" nor
    // "onShown", are skipped. Sets drop duplicate actions, and each action runs with the outer
    // holder.
    inner class TriggerHandler : View.OnClickListener {
      val tapActions: MutableSet<Action> = mutableSetOf()
      val onShownActions: MutableSet<Action> = mutableSetOf()

      fun bind(frame: Frame<*>) {
        frame.params.triggers?.forEach { trigger ->
          frame.actions[trigger.identifier]?.let { action ->
            when (trigger.event) {
              "tap" -> tapActions.add(action)
              "onShown" -> onShownActions.add(action)
            }
          }
        }
      }

      // Each tap runs every collected tap action.
      override fun onClick(v: View) {
        tapActions.forEach { it.execute(this@FrameViewHolder) }
      }

      fun onVisible() {
        onShownActions.forEach { it.execute(this@FrameViewHolder) }
      }

      fun setup(itemView: View) {
        itemView.setOnClickListener(this)
      }

      fun unbind() {
        tapActions.clear()
        onShownActions.clear()
      }
    }
  }
}
