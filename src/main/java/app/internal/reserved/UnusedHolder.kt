/*
 * Holds one member-free class declaration that carries no state or logic.
 */
package app.internal.reserved

class UnusedHolder
