package state

/** The states of one request, as observers see them. */
sealed class ScanState<T>

class ScanLoadingState<T> : ScanState<T>()

class ScanSuccessState<T>(val data: T) : ScanState<T>()

class ScanErrorState<T>(val extra: Any?, val throwable: Throwable) : ScanState<T>()

/** A response whose code is not 200. */
class ScanException(val code: Int, message: String?, val data: Any?) : Exception(message)
