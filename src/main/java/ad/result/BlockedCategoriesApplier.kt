package ad.result

import com.ad.core.macro.MacroContext
import com.obleno.common.Utils
import ads.vast.linear.Wrapper

internal class BlockedCategoriesApplier {
  // Merges the wrapper's comma-separated blocked categories into a copy of the context;
  // the original context is returned when there is nothing to merge.
  internal fun addBlockedAdCategories(macroContext: MacroContext, wrapper: Wrapper?): MacroContext {
    // A failed deep copy also falls back to the original context.
    return Utils.deepCopy(macroContext)?.let { newContext ->
      wrapper?.blockedAdCategories?.mapNotNull { category ->
        category.value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
      }?.flatten()?.let { categories ->
        newContext.blockedAdCategories = mutableListOf<String>().apply {
          // Existing categories come first and distinct() keeps first occurrences, so [a, b] plus
          // "b, c," gives [a, b, c].
          newContext.blockedAdCategories?.let { addAll(it) }
          addAll(categories)
        }.distinct()
        newContext
      }
    } ?: macroContext
  }
}
