package exception

/** The config arrived but could not be read: a missing key, a wrong type. */
class ConfigError(cause: Exception) : Exception(cause.message, cause)
