/*
 * Implements PermissionViewModel.Factory; neither type declares any members of its own.
 */
package app.explanation;

public final class PermissionViewModelAssistedFactory implements PermissionViewModel.Factory {
}
