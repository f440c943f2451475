package exception

/** The config request failed while the device had no network. */
class NoNetworkException(message: String?, cause: Throwable?) : Exception(message, cause)
