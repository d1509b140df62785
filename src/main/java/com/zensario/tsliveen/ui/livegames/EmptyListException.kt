/*
 * Exception with the fixed message "list is empty", for reporting an empty list.
 */
package com.zensario.tsliveen.ui.livegames

class EmptyListException : Exception("list is empty")
