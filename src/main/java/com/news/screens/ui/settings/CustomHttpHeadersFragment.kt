/*
 * Shows an editable list of custom HTTP headers in a dialog and saves it back to the injected
 * CustomHttpSettings. onCreateDialog sets a RecyclerView as the content, and its Adapter is seeded
 * from the stored headers. Each row's text and checkbox edits write straight into the adapter's
 * mutable entries list, looked up by adapter position. Releasing the back key runs
 * applyAndDismiss, which checks that list and replaces the stored headers with it. Injection in
 * onAttach must finish before onCreateDialog reads customHttpSettings.
 */
package com.news.screens.ui.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.settings.CustomHttpSettings
import javax.inject.Inject

open class CustomHttpHeadersFragment : DialogFragment() {

  private val injected = Injected()

  /**
   * If the RecyclerView or the Adapter can't be found, nothing is written but the dialog still
   * dismisses. Duplicates are checked before empty rows are filtered, so two rows both keyed ""
   * also block saving. Entries with an empty key or value are dropped, and the enabled flag is
   * kept, so disabled headers are still stored.
   */
  private fun applyAndDismiss() {
    var skipDismiss = false
    dialog?.findViewById<RecyclerView?>(recyclerViewId)?.let { recyclerView ->
      (recyclerView.adapter as? Adapter)?.let { adapter ->
        val entries = adapter.entries
        if (entries.hasDuplicateKeys()) {
          Toast.makeText(requireContext(), "Remove entries with duplicate keys.", Toast.LENGTH_LONG).show()
          skipDismiss = true // Don't apply the changes if there are duplicate keys
        } else {
          entries
              .filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
              .map { CustomHttpSettings.Header(it.key, it.value, it.enabled) }
              // Convert to map, where _later entries overwrite earlier entries_.
              .associateBy { it.key }
              .let { newHeaders -> injected.customHttpSettings.headers = newHeaders }
        }
      }
    }
    if (!skipDismiss) {
      dismiss()
    }
  }

  /**
   * Generated once per fragment instance so applyAndDismiss can find, by id, the RecyclerView that
   * onCreateDialog set as content.
   */
  private val recyclerViewId = View.generateViewId()

  /**
   * A null header value becomes "". With no stored headers, one blank Entry is added so the list
   * opens with a row to type into.
   */
  private fun createAdapter(): Adapter =
      Adapter().apply {
        entries.addAll(
            customHttpSettings.headers
                .map { (key, value) -> Adapter.Entry(key, value.value ?: "", value.enabled) }
                .ifEmpty { listOf(Adapter.Entry()) }
        )
      }

  /**
   * add returns false when the key is already in the set, and any stops at that first repeat; keys
   * "A", "B", "A" return true on the third.
   */
  private fun Collection<Adapter.Entry>.hasDuplicateKeys(): Boolean {
    val keys = LinkedHashSet<String>()
    return any {
      !keys.add(it.key)
    }
  }

  val customHttpSettings: CustomHttpSettings
    get() = injected.customHttpSettings

  /**
   * The application context must implement HasScreenKitComponent, or the cast throws; this fills
   * the lateinit inside injected.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    (context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(injected)
  }

  /**
   * The dialog can't be cancelled, so the back key goes through the key listener and saves instead
   * of closing without saving.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    dialog.setContentView(RecyclerView(dialog.context)
        .apply {
          id = recyclerViewId
          layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
          adapter = createAdapter()
        })

    dialog.window?.let {
      it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // Only ACTION_UP is acted on, so one press applies once. Returning true consumes the back key;
    // other keys return false and pass on.
    dialog.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
        applyAndDismiss()
        return@setOnKeyListener true
      }
      return@setOnKeyListener false
    }

    return dialog
  }

  /**
   * Holds the injected setting; reading customHttpSettings before onAttach throws
   * UninitializedPropertyAccessException.
   */
  class Injected {
    @Inject lateinit var customHttpSettings: CustomHttpSettings
  }

  open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  /**
   * The footer row at the end of the list; a tap calls whatever onAddClickListener the adapter
   * installed.
   */
  class AddEntryViewHolder private constructor(itemView: View) : ViewHolder(itemView) {
    companion object {
      fun create(context: Context, parent: ViewGroup): AddEntryViewHolder {
        return AddEntryViewHolder(LayoutInflater.from(context).inflate(R.layout.static_headers_footer, parent, false))
      }
    }

    var onAddClickListener: () -> Unit = { /* no-op */ }

    init {
      itemView.findViewById<View>(R.id.static_header_add)
          .setOnClickListener { onAddClickListener() }
    }
  }

  /**
   * Every listener reports adapterPosition, which is RecyclerView.NO_POSITION when the row is not
   * bound to an adapter position.
   */
  class EntryViewHolder private constructor(itemView: View) : ViewHolder(itemView) {
    companion object {
      fun create(context: Context, parent: ViewGroup): EntryViewHolder {
        return EntryViewHolder(LayoutInflater.from(context).inflate(R.layout.static_headers_entry, parent, false))
      }
    }

    private val keyTextView = itemView.findViewById<TextView>(R.id.static_header_key)
    private val valueTextView = itemView.findViewById<TextView>(R.id.static_header_value)
    private val enabledCheckbox = itemView.findViewById<CheckBox>(R.id.static_header_toggle)

    var onKeyChangeListener: (CharSequence, Int) -> Unit = { _, _ -> /* no-op */ }
    var onValueChangeListener: (CharSequence, Int) -> Unit = { _, _ -> /* no-op */ }
    var onEnabledChangedListener: (Boolean, Int) -> Unit = { _, _ -> /* no-op */ }
    var onRemoveClickListener: (Int) -> Unit = { _ -> /* no-op */ }

    /**
     * Setting text and isChecked here also fires the watchers and the checkbox listener set in
     * init, which write the same values back to entries.
     */
    fun bind(entry: Adapter.Entry) {
      keyTextView.text = entry.key
      valueTextView.text = entry.value
      enabledCheckbox.isChecked = entry.enabled
    }

    init {
      keyTextView.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          if (editable != null) {
            onKeyChangeListener(editable, adapterPosition)
          }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      })

      valueTextView.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          if (editable != null) {
            onValueChangeListener(editable, adapterPosition)
          }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      })

      enabledCheckbox.setOnCheckedChangeListener { _, checked -> onEnabledChangedListener(checked, adapterPosition) }

      itemView.findViewById<View>(R.id.static_header_remove)
          .setOnClickListener { onRemoveClickListener(adapterPosition) }
    }
  }

  /**
   * Positions 0 to entries.size - 1 are entry rows, and position entries.size is the add footer;
   * with 2 entries, getItemCount is 3 and position 2 is the footer.
   */
  class Adapter : RecyclerView.Adapter<ViewHolder>() {
    companion object {
      private const val ITEM_VIEW_TYPE_ENTRY = 0x00000000
      private const val ITEM_VIEW_TYPE_ADD = 0x00000001
    }

    val entries = mutableListOf<Entry>()

    /**
     * Adds a row only when the list is empty or the last key has non-blank text; if the last key
     * is "  ", a tap adds nothing.
     */
    private fun addNewEntry() {
      if (entries.isEmpty() || entries.last().key.isNotBlank()) {
        entries.add(Entry())
        notifyItemInserted(entries.size - 1)
      }
    }

    override fun getItemCount(): Int = entries.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == entries.size) ITEM_VIEW_TYPE_ADD
        else ITEM_VIEW_TYPE_ENTRY

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      if (holder.itemViewType == ITEM_VIEW_TYPE_ENTRY) {
        (holder as? EntryViewHolder)?.bind(entries[position])
      } else {
        // Don't need to bind the add button
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return when (viewType) {
        ITEM_VIEW_TYPE_ENTRY -> {
          EntryViewHolder.create(parent.context, parent)
              .apply {
                // Updates are applied only when position is below entries.size.
                onKeyChangeListener = { key, position ->
                  if (position < entries.size) {
                    entries[position].key = key.toString()
                  }
                }
                onValueChangeListener = { value, position ->
                  if (position < entries.size) {
                    entries[position].value = value.toString()
                  }
                }
                onEnabledChangedListener = { enabled, position ->
                  if (position < entries.size) {
                    entries[position].enabled = enabled
                  }
                }

                // NO_POSITION is ignored. Removing the only row inserts a fresh blank Entry at 0,
                // so one row is always left to edit.
                onRemoveClickListener = remove@{ position ->
                  if (position == RecyclerView.NO_POSITION) return@remove
                  entries.removeAt(position)
                  notifyItemRemoved(position)
                  if (entries.isEmpty()) {
                    // Always have one entry available for data entry
                    entries.add(Entry())
                    notifyItemInserted(0)
                  }
                }
              }
        }
        ITEM_VIEW_TYPE_ADD -> {
          AddEntryViewHolder.create(parent.context, parent)
              .apply {
                onAddClickListener = {
                  addNewEntry()
                }
              }
        }
        else -> {
          // Only the two view types from getItemViewType are built; any other viewType throws.
          throw IllegalArgumentException("Unrecognized viewType = $viewType")
        }
      }
    }

    /**
     * Rows are mutable so the holders' listeners can edit them in place; new rows start enabled
     * with empty key and value.
     */
    class Entry(var key: String = "", var value: String = "", var enabled: Boolean = true)
  }
}
