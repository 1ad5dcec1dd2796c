package b3

/**
 * Has no endpoint the app calls yet.
 */
interface ConfigService
