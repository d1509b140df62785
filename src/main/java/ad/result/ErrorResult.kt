/*
 * A failed result: it carries the errors and leaves the ad null.
 */
package ad.result

class ErrorResult(
  errors: List<String>
) : AdResult(null, errors)
