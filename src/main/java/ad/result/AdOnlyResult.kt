/*
 * Wraps a fetched ad as a result that carries no errors.
 */
package ad.result

import com.ad.core.adFetcher.model.Ad

class AdOnlyResult(ad: Ad) : AdResult(ad, null)
