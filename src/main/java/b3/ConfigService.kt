/*
 * Declares a type with no members, so it defines no calls.
 */
package b3

interface ConfigService
