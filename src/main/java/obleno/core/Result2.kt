package obleno.core

/**
 * Outcome holder: Success carries a value with a null failure, and Failure carries a Throwable
 * with a null success.
 */
sealed class Result2(var success:Any?, var failure: Throwable?) {

    class Success(success:Any?):Result2(success, null)

    class Failure(failure: Throwable):Result2(null, failure)

}
