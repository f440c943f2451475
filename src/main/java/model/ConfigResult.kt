package model

/** The state of the config load: Idle, then Loading, then Success or Error. */
sealed class ConfigResult<out T> {
    object Idle : ConfigResult<Nothing>()
    object Loading : ConfigResult<Nothing>()
    class Success<T>(val data: T) : ConfigResult<T>()
    class Error(val error: Exception) : ConfigResult<Nothing>()

    companion object {
        fun <T> initial(): ConfigResult<T> = Idle
        fun <T> loading(): ConfigResult<T> = Loading
        fun <T> success(data: T): ConfigResult<T> = Success(data)
        fun <T> error(error: Exception): ConfigResult<T> = Error(error)
    }
}
