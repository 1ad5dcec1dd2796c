/*
 * An empty interface that declares no endpoints or members.
 */
package b3

interface RtmService
