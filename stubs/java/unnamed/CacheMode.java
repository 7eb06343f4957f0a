// Stands for OkGo's CacheMode.
package unnamed;

/**
 * Has only two of OkGo's modes, while OkGo also has DEFAULT, IF_NONE_CACHE_REQUEST and
 * FIRST_CACHE_THEN_REQUEST.
 */
public enum CacheMode {
    /** Never stores nor reads a stored body. */
    NO_CACHE,
    /** Stores each body under its cache key; a failed request answers the last stored body. */
    REQUEST_FAILED_READ_CACHE
}
