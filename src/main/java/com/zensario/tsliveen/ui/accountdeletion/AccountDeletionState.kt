/*
 * Lists the possible states of the deletion flow as singleton objects; the fragment reacts only to
 * AccountDeleted.
 */
package com.zensario.tsliveen.ui.accountdeletion

/**
 * Sealed class for Account Deletion state.
 */
sealed class AccountDeletionState {

  object Init : AccountDeletionState()

  object InProgress : AccountDeletionState()

  object NoNetwork : AccountDeletionState()

  object AccountDeleted : AccountDeletionState()

  object Error : AccountDeletionState()
}
