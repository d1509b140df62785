/*
 * Base result pairing an optional ad with an optional list of errors.
 */
package ad.result

import com.ad.core.adFetcher.model.Ad

abstract class AdResult(
  var ad: Ad?,
  var errors: List<String>?
)
